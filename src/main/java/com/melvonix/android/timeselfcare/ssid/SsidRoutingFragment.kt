/*
 * Shows an SSID form inside this dialog by resolving the account named in its arguments, then
 * choosing what to display once the view exists. onCreate looks up that account, takes the SSID
 * that SsidDataController returns for it, and keeps the account's first broadband service.
 * onViewCreated shows that SSID at once if there is one; otherwise refresh loads the SSID status
 * for the current account and that service. A null or empty load result opens a dialog: Retry
 * calls refresh again, and close finishes the activity.
 */
package com.melvonix.android.timeselfcare.ssid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.SsidDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.model.Ssid
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

class SsidRoutingFragment : FragmentDialog() {

    companion object {

        const val ARG_BELONGS_TO_SERVICE_SERVICE_ID = "Ssid.serviceServiceid"
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Ssid.accountAccountno"

        /**
         * Values taken from ssid are written first, so an explicit accountAccountNo or
         * serviceServiceId overwrites them under the same key. With every argument null the bundle
         * is empty, and onCreate then finds no account.
         */
        fun newInstance(ssid: Ssid? = null, accountAccountNo: String? = null, serviceServiceId: String? = null): SsidRoutingFragment {

            val fragment = SsidRoutingFragment()

            val argument = Bundle()

            ssid?.let {
                argument.putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, ssid.accountAccountNo)
                argument.putSerializable(ARG_BELONGS_TO_SERVICE_SERVICE_ID, ssid.serviceServiceId)
            }

            accountAccountNo?.let {
                argument.putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountAccountNo)
            }

            serviceServiceId?.let {
                argument.putSerializable(ARG_BELONGS_TO_SERVICE_SERVICE_ID, serviceServiceId)
            }

            fragment.arguments = argument

            return fragment
        }
    }

    /**
     * Set in onCreateView and null before then; displayFragment needs it to find the routing
     * container.
     */
    private var binding: FragmentBaseRoutingBinding? = null

    private var accountAccountNo: String? = null

    private var ssid: Ssid? = null
    private var service: Service? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The safe cast gives null when the key is missing or holds a non-String, and in that case
        // ssid and service both stay null.
        accountAccountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String

        accountAccountNo?.let { accountAccountNo ->

            AccountDataController.getAccountByAccountNo(accountNo = accountAccountNo)?.let {
                ssid = SsidDataController.getSsidByAccount(account = it)
                // Only the first broadband service is kept. If the account has none, service stays
                // null and refresh returns before loading anything.
                service = it.services.firstOrNull { service -> service.category == Service.Category.broadband }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The ssid set in onCreate decides the path: with a value the form is shown at once, and
        // with null a load is started.
        ssid?.let {

            displayFragment(it)

        } ?: run {

            refresh()
        }
    }

    fun refresh() {

        // Without a context, a current account or a service, this returns quietly and shows no progress.
        context ?: return
        TimeSelfCareAccountController.currentAccount ?: return
        val broadbandService = service ?: return
        // Progress is shown only after every guard has passed, so each shown bar is hidden again
        // in onComplete.
        showProgressBar(show = true)

        SsidDataController.loadSsidStatus(
            context!!,
            TimeSelfCareAccountController.currentAccount!!,
            broadbandService,
            object : TimeSelfCareRestClient.LoadListListener<Ssid> {
                override fun onComplete(list: List<Ssid>?, nextOffset: Int, totalCount: Int, error: Error?) {

                    showProgressBar(show = false)

                    // Only the first element of list matters. For example, a null list and an
                    // empty list both leave ssid null and lead to the retry dialog.
                    ssid = list?.firstOrNull()
                    ssid?.let { displayFragment(ssidInfo = it) } ?: run {
                        NewCommonDialog.showDialogWithActionsWithCloseButton(
                        activity,
                        "Load Error",
                        "Unable to retrieve SSID info",
                        "Retry",
                        positiveButtonListener = {
                            refresh()
                        },
                        closeListener = {
                            activity?.finish()
                        })
                    }
                }
            })
    }

    private fun displayFragment(ssidInfo: Ssid) {

        // The activity is passed as the listener only if it implements SsidFormFragmentListener;
        // otherwise null is passed.
        val fragment = SsidFormFragment.newInstance(ssidInfo, activity as? SsidFormFragment.SsidFormFragmentListener)
        // replace swaps out any form already in the container. The !! on the container id throws
        // if binding is still null, so this must run after onCreateView.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(binding?.routingContainer?.id!!, fragment, fragment::class.java.simpleName)
            ?.commit()
    }
}
