/*
 * Decides which notification setting to show and then swaps in the form fragment that edits it.
 * onCreate reads an account number from the arguments and looks up the account and its setting
 * synchronously through the data controllers. If a setting is found, onViewCreated shows the form
 * at once; otherwise refresh loads the settings of the controller's current account from the
 * server and uses the first one. A failed or empty load shows a dialog with retry and close
 * actions, and closing finishes the activity.
 */
package com.melvonix.android.timeselfcare.notificationsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

class NotificationSettingRoutingFragment : FragmentDialog() {

    companion object {
        private const val TAG = "NotificationSettingRoutingFragment"

        const val ARG_NOTIFICATION_SETTING_ = "NotificationSetting."
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "${ARG_NOTIFICATION_SETTING_}accountAccountno"

        fun newInstance(
            notificationSetting: NotificationSetting? = null,
            accountAccountNo: String? = null
        ) = NotificationSettingRoutingFragment().apply {
            arguments = Bundle().apply {
                // Both lines write the same key, so when both arguments are given, the explicit
                // accountAccountNo written second wins; the setting object itself is not stored,
                // only its account number.
                notificationSetting?.let { putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it.accountAccountNo) }
                accountAccountNo?.let { putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it) }
            }
        }
    }

    private lateinit var binding: FragmentBaseRoutingBinding
    private var notificationSetting: NotificationSetting? = null
    private var accountAccountNo :String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")
        // The value is stored with putSerializable, so it is read back the same way and kept only
        // if it is a String; anything else leaves the field null.
        accountAccountNo = when( val stringAccount = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO)) {
            is String -> stringAccount
            else -> null
        }

        // If either the account or its setting is not found, notificationSetting stays null and
        // onViewCreated falls back to refresh.
        accountAccountNo?.let {
            AccountDataController.getAccountByAccountNo(it)?.let {
                notificationSetting = NotificationSettingDataController.getNotificationSettingByAccount(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationSetting?.let { displayFragment(it) } ?: run { refresh() }
    }

    // Refresh

    fun refresh() {
        // With no context the fragment is detached, and requireContext below would throw, so it
        // returns early.
        context ?: return
        // This load uses the controller's current account, not the account number passed in the
        // arguments.
        TimeSelfCareAccountController.currentAccount?.let { currentAccount ->
            showProgressBar(true)
            NotificationSettingDataController.loadNotificationSettings(this@NotificationSettingRoutingFragment.requireContext(), currentAccount, object : TimeSelfCareRestClient.LoadListListener<NotificationSetting> {
                override fun onComplete(list: List<NotificationSetting>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    // The callback can arrive after the fragment is removed or the activity is
                    // closing, so UI work is skipped in those cases.
                    if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
                        showProgressBar(false)
                        // Only the first setting in the list is used; a null or empty list takes
                        // the dialog branch.
                        notificationSetting = list?.firstOrNull()
                        notificationSetting?.let {
                            displayFragment(it)
                        } ?: "".run {
                            // Retry calls refresh again, which shows the progress bar and repeats
                            // the load; the close action finishes the activity.
                            NewCommonDialog.showDialogWithActionsWithCloseButton(activity, R.string.message_load_error, R.string.message_unable_to_load_notifications, R.string.title_action_retry, {
                                refresh()
                            }) {
                                activity?.finish()
                            }
                        }
                    }
                }
            })
        } ?: "".run {
            // Any exception raised while showing the dialog is logged rather than propagated.
            try {
                AppLog.d(TAG, "refresh: currentAccount is null ->  dialog with action")
                NewCommonDialog.showSimpleDialog(activity, getString(R.string.message_load_error), getString(R.string.message_unable_to_load_notifications), R.string.ok, {
                    activity?.finish()
                })

            } catch (e: Exception) {
                AppLog.e(TAG, "refresh: Exception-cause[${e.cause}] msg[${e.message}]" )
                AppLog.ex(TAG, e)
            }
        }
    }

    fun displayFragment(notificationSetting: NotificationSetting) {
        // The hosting activity is passed as the listener only when it implements the interface;
        // otherwise the form receives null.
        var formFragment : NotificationSettingFormFragment = NotificationSettingFormFragment.Key.newInstance(notificationSetting, if (activity is NotificationSettingFormFragment.NotificationSettingFormFragmentListener) { activity as NotificationSettingFormFragment.NotificationSettingFormFragmentListener } else { null })
        try {
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, which can happen when the load callback arrives late; such a transaction
            // is not kept in the saved state.
            activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(binding.routingContainer.id, formFragment, formFragment::class.java.simpleName)
                    ?.commitAllowingStateLoss()

        } catch (e: Exception) {
            AppLog.e(TAG, "displayFragment: Exception-cause[${e.cause}] msg[${e.message}]" )
            AppLog.ex(TAG, e)
        }
    }
}
