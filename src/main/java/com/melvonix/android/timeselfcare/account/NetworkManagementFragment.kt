/*
 * Hosts a network management page that resolves an account, shows a performance summary child
 * page, and switches to a gateway binding page when the shared activity state calls for it. The
 * account is taken from the argument bundle or the controller's current account in onViewCreated,
 * and onStart passes it to refresh. Activity view-model state changes drive
 * showBindGatewayFragment and removeBindGatewayFragment, which swap pages in the same content
 * container. The binding page reports back through a fragment result on the "bind_gateway" key,
 * which pops it and may open the gateway setup dialog.
 */
package com.melvonix.android.timeselfcare.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.databinding.FragmentNetworkManagementBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import com.melvonix.android.timeselfcare.nce.gateway.NceBindGatewayFragment
import com.melvonix.android.timeselfcare.nce.gateway.NceGatewaySetupDialog
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.launch

class NetworkManagementFragment : FragmentDialog() , AccountDetailFragment.ContentProvider,
    IFragmentResultListenerHelper {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentNetworkManagementBinding
    private val selfcareActivityVM: SelfcareActivityVM by activityViewModels()
    /**
     * Stays null if no account can be resolved in onViewCreated; onStart then skips refresh.
     */
    private var account: Account? = null

    companion object {
        private const val TAG = "NetworkManagementFragment"
        const val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"

        /**
         * Always attaches a bundle, even an empty one, because onViewCreated treats a non-null
         * bundle without the account key as a request for the current account.
         */
        fun newInstance(account: Account? = null): NetworkManagementFragment {
            val bundle = Bundle()

            if(account != null){
                bundle.putString(ARG_ACCOUNT_ACCOUNT_NO, account.accountNo)
            }

            val fragment = NetworkManagementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNetworkManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated: ")
        // A bundle with no account number falls back to the current account. A null bundle, or one
        // with the key, goes to the lookup branch instead.
        if(arguments != null && !arguments!!.containsKey(ARG_ACCOUNT_ACCOUNT_NO)){
            val account = TimeSelfCareAccountController.currentAccount
            if(account!= null){
               this.account = account
            }else{
                AppLog.e(TAG, "onViewCreated: account is null -> abort" )
                // Returning here also skips the result listener, the state observer and the
                // summary page, leaving the container empty.
                return
            }
        }else{
            // If the lookup finds no account, the field stays null, but the rest of the setup
            // still runs.
            val accountNo = arguments?.getSerializable(ARG_ACCOUNT_ACCOUNT_NO) as? String
            if(accountNo != null){
                val account = AccountDataController.getAccountByAccountNo(accountNo)
                if(account != null){
                    this.account = account
                }
            }
        }

        setListener(childFragmentManager, "bind_gateway", this)
        val vmLiveData = selfcareActivityVM.state
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        vmLiveData.observe(viewLifecycleOwner) {
            onNceStateChange(it)
        }

        AppLog.d(TAG, "onViewCreated: add performance child page")
        val childFragment = childFragmentManager.findFragmentByTag(PerformanceSummaryFragment::class.java.name)
        // The tag lookup keeps a recreated fragment from adding a second summary page on top of
        // the one restored by the fragment manager.
        if(childFragment == null){
            val fragment = PerformanceSummaryFragment.newInstance()
            childFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, fragment, PerformanceSummaryFragment::class.java.name)
                .commitNowAllowingStateLoss()
        }

    }


    private fun onNceStateChange(state: SelfcareActivityVM.State?){
        AppLog.d(TAG, "onNceStateChange: $state")
        when(state){
            null -> {
                AppLog.d(TAG, "onNceStateChange: null -> do nothing")
            }
            SelfcareActivityVM.State.NoHuaweiDevice -> {
                AppLog.i(TAG, "onNceStateChange: no huawei feature UI")
                removeBindGatewayFragment()
            }
            SelfcareActivityVM.State.InitNceFailed -> {
                AppLog.e(TAG, "onNceStateChange: init failed")
            }
            SelfcareActivityVM.State.LoginFailed -> {
                AppLog.e(TAG, "onNceStateChange: login failed")
            }
            SelfcareActivityVM.State.FailOnServer -> {
                AppLog.e(TAG, "onNceStateChange: Failed on server")
            }
            SelfcareActivityVM.State.GatewayOffline -> {
                AppLog.e(TAG, "onNceStateChange: gateway offline , all feature unable to used")
            }
            SelfcareActivityVM.State.NoGateway -> {

                // The binding page is shown only while the preference flag is false. Once it is
                // set, a NoGateway state only removes any open binding page.
                if(!AppPref.getShownNceBinding()){
                    showBindGatewayFragment()
                }else{
                    removeBindGatewayFragment()
                }
            }
            SelfcareActivityVM.State.Ready -> {

                removeBindGatewayFragment()

            }
            else -> {
                AppLog.d(TAG, "onNceStateChange: else branch -> $state no handle")
            }
        }
    }

    /**
     * Pops the top back-stack entry rather than one by name. Because showBindGatewayFragment
     * pushes the binding page with addToBackStack, this pop reverses that replace and brings back
     * the summary page.
     */
    private fun removeBindGatewayFragment(){
        val childFragment = childFragmentManager.findFragmentByTag("NceBindGatewayFragment")
        if(childFragment!= null){
            AppLog.d(TAG, "isFirstTimeUseNceChanged: found NceBindGateway -> remove it")
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun onStart() {
        super.onStart()
        val account = this.account
        if(account != null){
            val context = context
            if(context != null){
                // refresh is a no-op here, so this call only has an effect if refresh gains a
                // body.
                refresh(context, account)
            }
        }
    }

    private fun showBindGatewayFragment(){
        val childFragment = childFragmentManager.findFragmentByTag("NceBindGatewayFragment")
        if(childFragment == null){
            // The existence check runs before the coroutine, so the transaction is committed
            // later, on the lifecycle scope.
            lifecycleScope.launch{
                val fragment = NceBindGatewayFragment.newInstance("bind_gateway")
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.contentContainer, fragment, "NceBindGatewayFragment")
                    .addToBackStack("NceBindGatewayFragment")
                    .commit()
            }
        }else{
            AppLog.d(TAG, "showBindGatewayFragment: already exists -> abort")
        }
    }

    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        // Registers on the child fragment manager for the fixed "bind_gateway" key, matching the
        // request key given to NceBindGatewayFragment.newInstance, with this fragment as lifecycle
        // owner.
        childFragmentManager.setFragmentResultListener("bind_gateway", this) {reqKey, bundle->
            onFragmentResult(reqKey, bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")
        val from = bundle.getString("from")

        if(from == "NceBindGatewayFragment"){
            AppLog.d(TAG, "onFragmentResult: received close from NceBindGatewayFragment -> popback")
            try {
                // Failures are logged and not rethrown, so the setup dialog check below still
                // runs.
                childFragmentManager.popBackStackImmediate()
            }catch (e: Exception){
                AppLog.e(TAG, "onFragmentResult: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
            val isCancel = bundle.get("isCancel")
            // Only an explicit Boolean false opens the dialog. A missing key (null) or true does
            // not, so a result without "isCancel" just closes the page.
            if(isCancel == false){
               // Shown through the parent's fragment manager, so the dialog is not owned by this
               // fragment's children.
               NceGatewaySetupDialog.show(parentFragmentManager.beginTransaction())

            }
        }
    }

    override fun refresh(context: Context, account: Account?) {
        // Nothing to refresh on this page
    }
}
