/*
 * Shows a form where the user turns push, SMS and e-mail notifications on or off for one account,
 * then saves the choice. onCreate finds the account and its stored setting from the account-number
 * argument, and initializeView copies the stored methods onto the toggles before it attaches their
 * listeners. The save button is enabled only while the toggles differ from the stored methods.
 * Saving writes the checked methods into the loaded setting and sends it through
 * NotificationSettingDataController. The callback then replaces the host's routing container with
 * a success or failure screen, unless the companion-level mIsStateInstanceSaved flag says the
 * state is already saved.
 */
package com.melvonix.android.timeselfcare.notificationsetting

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.CompletionConfirmationFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import com.melvonix.android.timeselfcare.databinding.FragmentNotificationSettingFormBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.gateway.AppPermissionController
import com.melvonix.android.timeselfcare.nce.gateway.NcePopupDialog
import com.melvonix.android.timeselfcare.restartApp
import com.melvonix.android.timeselfcare.storage.AppPref

private const val TAG = "NotificationSettingFormFragment"
/**
 * A simple [Fragment] subclass.
 * Use the [NotificationSettingFormFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NotificationSettingFormFragment : FragmentDialog(),TextWatcher {
    /**
     * Handles the outcomes of the POST_NOTIFICATIONS request; it is an inner class so it can reach
     * binding and the fragment's strings.
     */
    inner class MyAppPermissionController(fragment: Fragment) : AppPermissionController(fragment) {
        override fun showRequestPermissionRationale() {
            // Clearing the push toggle runs its checked-change listener, which refreshes the save
            // button; since the toggle is now off, no new permission check starts.
            binding.tbPushNotification.isChecked = false
            AppLog.d(TAG, "showRequestPermissionRationale: show popup dialog ")
            // Fragment's activity can be null here; the local value is passed to
            // NewCommonDialog.show unchanged.
            val activity = activity
            NewCommonDialog.show(
                activity,
                getString(R.string.post_notification_permission_header),
                getString(R.string.post_notification_permission_desc),
                false,
                getString(R.string.ok),
                {
                    // Pressing OK asks for the same permission again through the launcher held by
                    // the base controller.
                    requestPermissionLauncher.launch(permission)
                },
                null,
                null,
                false,
                null
            )
        }

        override fun showPopupForOpenSystemSetting() {
            AppLog.d(TAG, "showPopupForOpenSystemSetting: show popup dialog 2")
            binding.tbPushNotification.isChecked = false
            // The popup is built only while the fragment is still attached to an activity.
            activity?.let {activity->
                 NcePopupDialog().apply {
                        this.activityTitle = ""
                        this.header = activity.getString(R.string.post_notification_permission_header)
                        this.description = activity.getString(R.string.post_notification_permission_desc)
                        // The push toggle was already cleared above, so after coming back from
                        // settings the user has to check it again before onResume checks the
                        // permission again.
                        this.onOkClick = {
                            openAppSetting(
                                activity
                            )
                        }
                        this.onCancelClick = {
                            AppLog.d(
                                TAG,
                                "showPopupForOpenSystemSetting: onCancel"
                            )
                        }
                        this.buttonText = activity.getString(R.string.nce_open_setting)
                        this.show(
                                activity.supportFragmentManager.beginTransaction(),
                            "NotificationSettingFormFragment"
                        )
                    }
            }
        }

        /**
         * Only logs; the toggles are left as they are.
         */
        override fun onNullContext() {
            AppLog.e(TAG, "onNoContext: error, fragment context is null -> unable to proceed")
        }
    }

    // You can use Fragment listener to interact with this Fragment on
    // Activity or another Fragment.
    var fragmentListener: NotificationSettingFormFragmentListener? = null

    // Observe permission
    private lateinit var myAppPermissionChecker: MyAppPermissionController

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNotificationSettingFormBinding


    /**
     * Both stay null when the argument is missing or no account matches it; the setting can also
     * be null for an account that exists.
     */
    private var account : Account? = null
    private var notificationSetting: NotificationSetting? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //register the options menu (multi-fragments)
        setHasOptionsMenu(true)


        val fragmentArgs = this.arguments
        // The argument is stored as a Serializable and cast back safely, so a missing or
        // non-String value leaves accountNo null.
        val accountNo = fragmentArgs?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String

        accountNo?.let {
            AccountDataController.getAccountByAccountNo(it)?.let {
                this.account = it
                // The not-null assertion holds because account was assigned on the line above.
                notificationSetting = NotificationSettingDataController.getNotificationSettingByAccount(account!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here so that it exists before any toggle listener or onResume can call
        // checkPostNotificationPermission.
        myAppPermissionChecker = MyAppPermissionController(this)
        binding = FragmentNotificationSettingFormBinding.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an account there is nothing to edit, so the app is restarted instead of building
        // the form.
        if (account != null) {
            initializeView()
        } else {
            //An error message needs to show here before quit
            restartApp(activity, TAG)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks that fragment transactions are no longer allowed; committing one after the state
        // is saved throws IllegalStateException.
        mIsStateInstanceSaved = true
    }

    override fun onPause() {
        super.onPause()
        mIsStateInstanceSaved = true
    }

    override fun onResume() {
        super.onResume()
        // Cleared only here, so a save result that arrives while the fragment is paused is not
        // shown.
        mIsStateInstanceSaved = false

        //it could be back from setting menu
        if(binding.tbPushNotification.isChecked){
                checkPostNotificationPermission()
        }
    }

    private fun checkPostNotificationPermission(){
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The grant callback only logs; a refusal reaches the controller's rationale or
            // settings popups, which clear the toggle.
            myAppPermissionChecker.getPermission(Manifest.permission.POST_NOTIFICATIONS){
                    AppLog.i(TAG, "onResume: POST_NOTIFICATIONS permission granted")
            }
        }
    }

    /**
     * Compares each toggle with whether the stored methods contain that method's raw value; a null
     * setting counts as having no methods. Example: stored [Push, Email] with toggles Push on,
     * Email on, SMS off gives false; turning SMS on makes smsChanged true.
     */
    private fun hasChanges(): Boolean {
        val emailChanged = binding.tbEmailNotification.isChecked !=
                (notificationSetting?.methods?.contains(NotificationSetting.MethodType.Email.rawValue) == true)

        val pushChanged = binding.tbPushNotification.isChecked !=
                (notificationSetting?.methods?.contains(NotificationSetting.MethodType.Push.rawValue) == true)

        val smsChanged = binding.tbSmsNotification.isChecked !=
                (notificationSetting?.methods?.contains(NotificationSetting.MethodType.SMS.rawValue) == true)

        return emailChanged || pushChanged || smsChanged
    }
    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // No implementation required.
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        formInputUpdated()
    }

    /**
     * The toggles are set before any listener is attached, so loading the stored values neither
     * runs a permission check nor enables the save button.
     */
    private fun initializeView() {
        notificationSetting?.let {
            binding.tbPushNotification.isChecked = it.methods.contains(NotificationSetting.MethodType.Push.rawValue)
            binding.tbSmsNotification.isChecked = it.methods.contains(NotificationSetting.MethodType.SMS.rawValue)
            binding.tbEmailNotification.isChecked = it.methods.contains(NotificationSetting.MethodType.Email.rawValue)
        }

        binding.tbPushNotification.setOnCheckedChangeListener { _, isChecked ->
            binding.saveButton.isEnabled = hasChanges()

            //POST_NOTIFICATIONS
            if(binding.tbPushNotification.isChecked){
                checkPostNotificationPermission()
            }
        }

        // At least one of SMS and e-mail stays enabled
        binding.tbSmsNotification.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && !binding.tbEmailNotification.isChecked) {
                // This runs the e-mail listener with isChecked true, which only refreshes the save
                // button.
                binding.tbEmailNotification.isChecked = true
            }
            // Sets the value the toggle already has, so CompoundButton does not call the listener
            // again.
            binding.tbSmsNotification.isChecked = isChecked
            binding.saveButton.isEnabled = hasChanges()
        }

        // Mirror of the SMS rule: turning e-mail off while SMS is off forces SMS on.
        binding.tbEmailNotification.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && !binding.tbSmsNotification.isChecked) {
                binding.tbSmsNotification.isChecked = true
            }
            binding.tbEmailNotification.isChecked = isChecked
            binding.saveButton.isEnabled = hasChanges()
        }

        binding.saveButton.setOnClickListener {
            // Records the last user action as a custom key in the app log.
            AppLog.setCustomKey("User Action", "NotificationSettingFormFragment: click save button")
            saveChanges()
        }
    }

    /**
     * handle the case if form input are updated
     */
    private fun formInputUpdated() {
    }

    /**
     * Check form is in valid state or not
     */
    private fun isFormValid(): Boolean {
        return true
    }

    /**
     * Does nothing when no setting was loaded.
     */
    private fun saveChanges() {
        if (!isFormValid()) {
            return
        }

        notificationSetting?.let{
            // The list is built in the fixed order Push, Email, SMS; hasChanges uses contains, so
            // order does not matter there.
            val methods = ArrayList<String>()
            if (binding.tbPushNotification.isChecked) methods.add(NotificationSetting.MethodType.Push.rawValue)
            if (binding.tbEmailNotification.isChecked) methods.add(NotificationSetting.MethodType.Email.rawValue)
            if (binding.tbSmsNotification.isChecked) methods.add(NotificationSetting.MethodType.SMS.rawValue)

            // The loaded setting object is changed in place before the request is sent, whatever
            // the request's result.
            it.methods = methods
            it.app_version = Util.appVersionWithoutFeatureName(AppPref.getAppVersion())

            updateNotificationSetting(it)
        }
    }

    /**
     * The progress bar shown here is hidden only in onComplete.
     */
    private fun updateNotificationSetting(notificationSetting : NotificationSetting) {
        showProgressBar(true)
        NotificationSettingDataController.updateNotificationSetting(context = requireContext(),
            notificationSetting,
            object : TimeSelfCareRestClient.SimpleAuthRequestListener {
                override fun onComplete(message: String?, error: Error?) {
                    AppLog.d(TAG, "onComplete: progressDialog hide called")
                    try {
                        showProgressBar(false)
                        // requireActivity throws when the fragment is detached; the catch below
                        // logs this and shows no result.
                        if (!requireActivity().isFinishing &&
                            !requireActivity().isDestroyed &&
                            !mIsStateInstanceSaved
                        ) {
                            // Skipped when the activity is finishing or destroyed, or the state is
                            // saved; in that case the user sees no result screen.
                            showCompletionDialog(
                                notificationSetting = notificationSetting,
                                error = error
                            )

                        }
                    } catch (ex: Exception) {
                        AppLog.e(
                            TAG,
                            "onComplete: Exception-cause[${ex.cause}] msg[${ex.message}]"
                        )
                    }
                }
            })
    }

    fun showCompletionDialog(notificationSetting: NotificationSetting, error: Error?){
        AppLog.d(
            TAG, "showCompletionDialog: setting:${
                notificationSetting
            }, error:$error"
        )
        // A non-null error selects the failure texts and icon; a null error selects the success
        // set.
        val content = error?.run {
            CompletionConfirmationFragment.newInstance(
                R.string.message_unable_to_update,
                R.string.button_text_back,
                R.string.message_changes_unsuccessful,
                R.drawable.ic_status_failed
            )
        } ?: run {
            CompletionConfirmationFragment.newInstance(
                R.string.message_information_updated,
                R.string.button_text_close,
                R.string.message_changes_saved,
                R.drawable.ic_status_success
            )
        }



        try {
            var result = false
            val fragmentActivity = activity

            fragmentActivity?.run {
                // Replaces whatever the routing container holds, tagged with the content class's
                // simple name. result is false only when the activity, its manager or the
                // transaction chain is null, because commit returns an Int.
                result =
                    this.supportFragmentManager?.beginTransaction()?.replace(
                        R.id.routingContainer /* Route container id */,
                        content,
                        content::class.java.simpleName
                    )?.commit() != null
            }


            if (!result) {
                AppLog.e(
                    TAG,
                    "showCompletionDialog: null object detected -> abort show "
                )
            }


        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Callbacks for changes made in this form.
     */
    interface NotificationSettingFormFragmentListener {

        /**
         * Each callback has an empty default body, so a listener overrides only the ones it needs.
         */
        fun onNotificationSettingCreated(notificationSetting: NotificationSetting) {}

        fun onNotificationSettingUpdated(notificationSetting: NotificationSetting) {}

        fun onNotificationSettingFormCancelled() {}
    }

    companion object Key {
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"
        /**
         * Kept in the companion, so every instance of this fragment shares one flag rather than
         * one per instance.
         */
        private var mIsStateInstanceSaved = false

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment NotificationSettingFormFragment.
         */
        fun newInstance(
            notificationSetting: NotificationSetting,
            fragmentListener: NotificationSettingFormFragmentListener? = null
        ): NotificationSettingFormFragment {
            // Only the account number goes into the arguments, and onCreate reloads the setting
            // from it. The listener is a plain field, so it is null after the system recreates the
            // fragment.
            return NotificationSettingFormFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, notificationSetting.accountAccountNo)
                }
                this.fragmentListener = fragmentListener
            }
        }
    }

}
