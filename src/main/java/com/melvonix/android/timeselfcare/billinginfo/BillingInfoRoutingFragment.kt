/*
 * Loads billing info and routes to a child screen that shows it. On creation it resolves an
 * account number from its arguments into a cached BillingInfo. Once the view exists, refresh asks
 * BillingInfoDataController to load billing info for the current account, shows a progress bar
 * while waiting, and takes the first result. With a result, displayFragment places either an edit
 * form (when the host activity's intent action is ACTION_EDIT) or a detail view into the routing
 * container; with none, a dialog offers a retry or closes the activity. A saved-state flag, set on
 * pause and save and cleared on resume, blocks fragment transactions while the fragment is not
 * resumed.
 */
package com.melvonix.android.timeselfcare.billinginfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillingInfoDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.BillingInfo
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

class BillingInfoRoutingFragment : FragmentDialog() {
    /**
     * Filled in onCreate from the account number argument, then overwritten by each completed load
     * in refresh.
     */
    private var billingInfo: BillingInfo? = null
    private var accountAccountNo: String? = null
    private lateinit var binding: FragmentBaseRoutingBinding

    /**
     * True from onPause or onSaveInstanceState until the next onResume; displayFragment checks it
     * so a load that finishes while the screen is in the background does not replace the child
     * fragment.
     */
    private var mIsStateInstanceSaved = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mIsStateInstanceSaved = true
        AppLog.i(TAG, "onSaveInstanceState")
    }

    override fun onPause() {
        super.onPause()
        mIsStateInstanceSaved = true
        AppLog.i(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        mIsStateInstanceSaved = false
        AppLog.i(TAG, "onResume")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The account number comes from the arguments written by newInstance; with no such
        // argument, no matching account or no billing info, billingInfo stays null here.
        accountAccountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
        accountAccountNo?.let { accounNo->
            val account = AccountDataController.getAccountByAccountNo(accounNo)
            account?.let {
                billingInfo = BillingInfoDataController.getBillingInfoByAccount(account)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    private fun refresh() {
        // Returns without loading when the fragment is no longer attached, since both the load and
        // the error dialog need a context.
        val context: Context = context ?: return
        showProgressBar(true)
        BillingInfoDataController.loadBillingInfo(context,  TimeSelfCareAccountController.currentAccount,
            listener =  object : TimeSelfCareRestClient.LoadListListener<BillingInfo>{
                override fun onComplete(
                    list: List<BillingInfo>?,
                    nextOffset: Int,
                    totalEntries: Int,
                    error: Error?
                ) {
                    showProgressBar(false)
                    // Only the first loaded entry is used; a null or empty list leaves billingInfo
                    // null and leads to the retry dialog.
                    billingInfo = list?.firstOrNull()
                    billingInfo?.let {
                        displayFragment(it)
                    } ?: run {
                        // Retry calls refresh again, starting a new load with its own progress
                        // bar; closing finishes the whole host activity rather than only this
                        // fragment.
                        NewCommonDialog.showDialogWithActionsWithCloseButton(activity, "Load Error", "Unable to retrieve billing info", positiveButtonMessage = "Retry", positiveButtonListener = { refresh() }, closeListener = {  activity?.finish()})
                    }

                }
            })

    }

    private fun displayFragment(billingInfo:BillingInfo) {
        if (!mIsStateInstanceSaved) {
            val action = activity?.intent?.action
            val fragment : FragmentDialog? = when(action) {
                // The host activity is passed as the form's listener only when it implements
                // BillingInfoFormFragmentListener; otherwise the safe cast yields null.
                Intent.ACTION_EDIT -> BillingInfoFormFragment.Key.newInstance(
                    billingInfo, activity as? BillingInfoFormFragment.BillingInfoFormFragmentListener
                )
                else -> {
                    // Reads the field, not the parameter; when called from refresh the field was
                    // just set to the same non-null value, so the detail view is chosen.
                    if (this.billingInfo != null) {
                        BillingInfoDetailFragment.Key.newInstance(
                            billingInfo
                        )
                    } else {
                        null
                    }
                }
            }

            fragment?.let {
                try {
                    // Replacing rather than adding keeps a single child in the routing container
                    // across repeated loads, tagged by the child's class simple name;
                    // commitAllowingStateLoss lets the commit go through even after state has been
                    // saved.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(binding.routingContainer.id, it, it::class.java.simpleName)
                        ?.commitAllowingStateLoss()


                } catch (e: Exception) {
                    AppLog.e(TAG, "displayFragment: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
                    AppLog.ex(TAG, e)
                }
            }


        }
    }


    companion object {
        val TAG = BillingInfoRoutingFragment::class.java.simpleName

        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "BillingInfo.accountAccountno"

        /**
         * Both parameters write the same argument key, and accountAccountNo is written last, so it
         * wins when both are given: an info with accountNo "A" plus accountAccountNo "B" stores
         * "B".
         */
        fun newInstance(billingInfo: BillingInfo? = null, accountAccountNo: String? = null) =
            BillingInfoRoutingFragment().apply {
                arguments = Bundle().apply {
                    billingInfo?.let {
                        putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO,
                            billingInfo.accountNo
                        )
                    }
                    accountAccountNo?.let {
                        putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO,
                            accountAccountNo
                        )
                    }

                }
            }
    }
}
