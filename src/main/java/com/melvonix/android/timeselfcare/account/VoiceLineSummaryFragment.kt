/*
 * Lists the voice-category services of one account in a swipe-to-refresh list, where the user can
 * open a service's THF panel, get a store link, regenerate a QR code or open a promo dialog. The
 * account comes from the account number in the arguments when that key is present, and otherwise
 * from the controller's current account. After that, each rebuild of the list switches to the
 * current account whenever one is set. The fragment listens to the controller from onViewCreated
 * until onDestroyView. A pull-to-refresh reload comes back through onVoiceServiceInfoReady, which
 * stops the spinner and rebuilds the list.
 */
package com.melvonix.android.timeselfcare.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.console.AppServiceHelper
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.FragmentVoiceLineSummaryBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.service.VoiceServicesListListener

class VoiceLineSummaryFragment : FragmentDialog(),
    AccountDetailFragment.ContentProvider,
    VoiceServicesListListener,
    TimeSelfCareAccountController.Listener {

    companion object {
        private val TAG = VoiceLineSummaryFragment::class.java.simpleName

        /**
         * The account number is stored only when an account is given; without one, the bundle
         * lacks the key and onViewCreated falls back to the controller's current account.
         */
        fun newInstance(account: Account?=null): VoiceLineSummaryFragment {
            return VoiceLineSummaryFragment().apply {
                val bundle = Bundle()
                account?.let {
                    bundle.putString(AccountSummaryFragment.ARG_ACCOUNT_ACCOUNT_NO, account.accountNo)
                }
                this.arguments = bundle
            }
        }
    }

    private lateinit var binding: FragmentVoiceLineSummaryBinding


    /**
     * Stays null when neither the arguments nor the controller yield an account; updateDataSet
     * then aborts and refreshPage only stops the spinner.
     */
    private var account: Account? = null

    private lateinit var voiceServicesAdapter: VoiceServicesRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoiceLineSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration happens before the early return below, so callbacks can arrive even when
        // setup aborted; updateDataSet's null check stops them before they reach the adapter,
        // which was never assigned.
        TimeSelfCareAccountController.addListener(this)

        // Comparing with false means the key is absent; null arguments take the else branch, where
        // the safe calls leave the account null.
        if (arguments?.containsKey(AccountSummaryFragment.ARG_ACCOUNT_ACCOUNT_NO) == false) {
            val currentAccount = TimeSelfCareAccountController.currentAccount
            if (currentAccount == null) {
                AppLog.e(TAG, "onViewCreated: failed to get account -> abort")
                return
            }
            account = currentAccount
        } else {
            (arguments?.getSerializable(AccountSummaryFragment.ARG_ACCOUNT_ACCOUNT_NO) as? String)?.let {
                // An unknown account number leaves the account null, and the list is not filled.
                AccountDataController.getAccountByAccountNo(it)?.let {
                    account = it
                }
            }
        }

        voiceServicesAdapter = VoiceServicesRecyclerViewAdapter(this@VoiceLineSummaryFragment)
        binding.voiceServicesRecyclerView.adapter = voiceServicesAdapter


        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.primary_pink)
            setOnRefreshListener {
                refreshPage()
            }
        }
        // Fills the list once at setup; later rebuilds come from refresh or
        // onVoiceServiceInfoReady.
        updateDataSet()

    }

    override fun onDestroyView() {
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroyView()
    }


    override fun onServiceClick(service: Service) {
        onVoiceServiceClick(service)
    }

    override fun onVoiceServiceClick(service: Service) {
        // Clicks on non-voice services are ignored, and only voice services open a THF panel.
        if (service.category == Service.Category.voice) {
            voiceServicesAdapter.showThfForService(service)
        }
    }


    override fun onVoiceServiceDownloadTHF(service: Service) {
        downloadApp()
    }

    override fun onVoiceServiceRegenerateTHF(service: Service) {
        context?.let { ctx -> regenerateQRCode(ctx, service) }
    }

    override fun onVoicePromoBannerClick(service: Service) {
        AppLog.d(TAG, "onVoicePromoBannerClick: ")
        service.promo?.let { promo -> activity?.let {
            VoicePromoDetailDlg.show(it.supportFragmentManager, promo)
        } }
    }

    private fun downloadApp() {
        activity?.let {
            // The store page is picked by whether Google Mobile Services are available on the
            // device.
            val url: String = if(AppServiceHelper.isGMSAvailable(it))
                "https://play.google.com/store/apps/details?id=com.time.cloudcomms.android"
            else
                "https://appgallery.huawei.com/#/app/C102493355"
            openWebUrl(url)
        }
    }

    private fun regenerateQRCode(context: Context, service: Service) {
        if (account == null) {
            AppLog.ex(TAG, Exception("regenerateQRCode: account is not initialize -> abort"))
        }
        showProgressBar(true)
        // The callback hides the progress bar in both outcomes but redraws the list only on
        // success.
        ServiceDataController.regenerateQRCode(context,  account!!, service, object: TimeSelfCareRestClient.SimpleRequestListener {
            override fun onComplete(error: Error?) {
                showProgressBar(false)
                if (error != null) return
                voiceServicesAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * A null account is ignored, and the account already shown stays.
     */
    override fun refresh(context: Context, account: Account?) {
        account?.let {
            this.account = it
            updateDataSet()
        }
    }


    private fun refreshPage() {
        if (account != null) {
            // The reload result is not handled here; it arrives in onVoiceServiceInfoReady, which
            // clears the spinner and rebuilds the list.
            TimeSelfCareAccountController.currentAccount?.let { account = it }
            TimeSelfCareAccountController.reloadServiceInfo(account!!)
        } else {
            // With no account, nothing reloads and no callback would stop the spinner, so it is
            // cleared here.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun updateDataSet() {
        AppLog.d(TAG, "updateDataSet: ")

        if (account == null) {
            AppLog.ex(TAG, Exception("updateDataSet: account is not initialised -> abort"))
            return
        }

        // The controller's current account takes precedence. For example, a fragment opened for
        // account A while B is current lists B's services.
        TimeSelfCareAccountController.currentAccount?.let { account = it }

        val services = ServiceDataController.getServices(account = account!!)
        val filteredList = services.filter { it.category == Service.Category.voice }
        voiceServicesAdapter.updateDataSet(filteredList)
        // Exactly one voice service gets its THF panel opened automatically, while zero or several
        // open none here.
        if(filteredList.size == 1) {
            val service = filteredList.first()
            voiceServicesAdapter.showThfForService(service)
        }
    }

    /**
     *  TimeSelfCareAccountController.Listener
     */

    override fun onVoiceServiceInfoReady(
        src: IAccountRepoListener.Source,
        account: Account
    ) {
        AppLog.d(TAG, "onVoiceServiceInfoReady:[${src}] account:${account.accountNo}")
        // The spinner is only running after a swipe, so updates from other sources leave it
        // untouched.
        if(binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        updateDataSet()
    }
}
