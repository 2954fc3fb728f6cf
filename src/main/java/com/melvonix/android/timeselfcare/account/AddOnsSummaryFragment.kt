/*
 * Shows one account's add-ons in a list, plus an FTTR service card and a shop button.
 * onViewCreated picks the account and wires up the adapter, the shop button and pull-to-refresh.
 * Loading is started by a swipe, by the account controller's onAccountInfoReady callback, or by an
 * outside refresh call. refresh loads on an IO coroutine, and its callback redraws the card and
 * the list from AddOnDataController's stored data. The controller listener is added in
 * onViewCreated and removed in onDestroyView.
 */
package com.melvonix.android.timeselfcare.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.addon.AddOnActivity
import com.melvonix.android.timeselfcare.addon.AddOnsListListener
import com.melvonix.android.timeselfcare.addon.AddOnsRecyclerViewAdapter
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.AddOnDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns
import com.melvonix.android.timeselfcare.databinding.FragmentAddOnsSummaryBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.shop.ShopActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * refresh comes from ContentProvider, onAddOnClick from AddOnsListListener and onAccountInfoReady
 * from the controller Listener.
 */
class AddOnsSummaryFragment: FragmentDialog(), AccountDetailFragment.ContentProvider
    , AddOnsListListener, TimeSelfCareAccountController.Listener {

    private lateinit var binding: FragmentAddOnsSummaryBinding
    private lateinit var addOnsAdapter: AddOnsRecyclerViewAdapter
    // Time in milliseconds of the last shop launch, used by navigateToShop to ignore repeat taps;
    // starting at 0 lets the first tap through.
    var lastNavigateToShop = 0L
    // May stay unset when no account is found; the swipe handler checks for this, but onAddOnClick
    // reads it directly.
    private lateinit var account: Account

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddOnsSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return
        // Added before any early return below, so the listener is always paired with the removal
        // in onDestroyView.
        TimeSelfCareAccountController.addListener(this)
        AppLog.d(TAG,"onViewCreated: addon")
        // without an account number argument, fall back to the current account
        if (arguments?.containsKey(ARG_ACCOUNT_ACCOUNT_NO) == false) {
            // Reached only when arguments exist without the key; null arguments make the check
            // above not false, so the else branch runs and account stays unset.
            TimeSelfCareAccountController.currentAccount?.let {
                account = it
            } ?: run {
                AppLog.e(TAG,"onViewCreated: failed to get account -> skip")
                return
            }
        } else {
            (arguments?.getSerializable(ARG_ACCOUNT_ACCOUNT_NO) as? String)?.let {
                // An unknown account number leaves account unset, and the view is still set up
                // without it.
                AccountDataController.getAccountByAccountNo(it)?.let { found ->
                    account = found
                }
            }
        }

        addOnsAdapter = AddOnsRecyclerViewAdapter(this)
        binding.addOnsRecyclerView.adapter = addOnsAdapter
        binding.addOnsRecyclerView.emptyStateView = null
        binding.btnShop.setOnClickListener {
            navigateToShop()
        }
        // the shop is hidden for this account when it has no services, and whenever shopping isn't allowed
        val currentAccount = TimeSelfCareAccountController.currentAccount
        if (currentAccount?.services?.size == 0
            && currentAccount?.profileUsername == "000000000000"
        ) {
            binding.btnShop.visibility = View.GONE
        } else if (currentAccount?.allowShop != true) {
            binding.btnShop.visibility = View.GONE
        } else {
            binding.btnShop.visibility = View.VISIBLE
        }

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.primary_pink
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // account is lateinit, and reading it unset would throw, so the spinner is just
            // stopped instead.
            if (this@AddOnsSummaryFragment::account.isInitialized) {
                refresh(context, account)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // The button is enabled only once the controller reports readiness level 100; being
        // public, this can be called again later to update it.
        adjustShopButton()
    }

    override fun onResume() {
        super.onResume()
        AppLog.d(TAG,"onResume: addOnSummary")
    }

    override fun onStop() {
        AppLog.d(TAG,"onStop: addOnSummary")
        super.onStop()
    }

    override fun onDestroyView() {
        AppLog.d(TAG,"onDestroyView: addOnSummary")
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroyView()
    }

    // Saves the account so later add-on clicks open the right one. If neither the profile nor
    // AppPref gives a username, nothing loads and the spinner is left as it is.
    override fun refresh(context: Context, account: Account?) {
        if (account == null) {
            AppLog.w(TAG,"refresh: account is null => abort refresh addon")
            return
        }
        AppLog.d(TAG,"refresh: addon")
        this.account = account
        CoroutineScope(Dispatchers.IO).launch {
            val username = account.profile?.username ?: AppPref.getUser()
            username?.let {
                // The callback runs whether or not there is an error. Both updates read the
                // controller's stored results, not the callback's arguments.
                AddOnDataController.loadAddOns(it,account.accountNo) { addOns, error ->
                    AppLog.d(TAG,"refresh: $addOns, $error")
                    updateVAS()
                    updateDataSet()
                    if (binding.swipeRefreshLayout.isRefreshing()) {
                        binding.swipeRefreshLayout.setRefreshing(false)
                    }
                }
            }
        }
    }


    private fun updateVAS() {
        // Only the first service of type FTTR is shown; a null list or no match hides the whole
        // services section.
        val fttr = AddOnDataController.getServices()?.firstOrNull { it.type == "FTTR" }
        if (fttr != null) {
            AppLog.d(TAG,"updateVAS: found FTTR")
            binding.addOnsEmptyStateView.visibility = View.GONE
            binding.tvServices.visibility = View.VISIBLE
            binding.layoutItemAddonFttr.root.visibility = View.VISIBLE
            val ui = binding.layoutItemAddonFttr
            ui.tvStatus.text = fttr.status
            ui.tvPlanValue.text = fttr.plan
            // A null value leaves the text from an earlier refresh in place.
            fttr.instalment_payment?.let {
                ui.tvInstalmentPaymentValue.text = it
            }
            fttr.instalment_duration?.let {
                ui.tvInstalmentDurationValue.text = it
            }
            ui.tvDeviceWarrantyValue.text = fttr.device_warranty
            // The duration rows follow whether payment exists. For example, a payment with a null
            // duration still shows both pairs of rows.
            val visibility = if (fttr.instalment_payment != null) View.VISIBLE else View.GONE
            if (visibility == View.GONE) {
                AppLog.d(TAG,"updateVAS: update visibility -> GONE" )

            } else {
                AppLog.d(TAG,"updateVAS: update visibility -> visible" )
            }
            ui.tvInstalmentDuration.visibility = visibility
            ui.tvInstalmentDurationValue.visibility = visibility
            ui.tvInstalmentPayment.visibility = visibility
            ui.tvInstalmentPaymentValue.visibility = visibility

        } else {
            AppLog.d(TAG,"updateVAS: no vas")
            binding.tvServices.visibility = View.GONE
            binding.layoutItemAddonFttr.root.visibility = View.GONE
        }
    }

    private fun updateDataSet() {
        // refresh can run before onViewCreated has created the adapter. A null add-on list leaves
        // the current rows unchanged.
        if (this::addOnsAdapter.isInitialized) {
            AddOnDataController.getAddOns()?.let {
                addOnsAdapter.updateDataSet(it)
            }
        }
    }

    override fun onAddOnClick(addOn: ResAccountAddOns.HistoryData) {
        val context = context ?: return
        // The add-on's timestamp and the current account number are what identify the add-on to
        // AddOnActivity.
        val intent = AddOnActivity.newLaunchIntent(context,addOn.timestamp,account.accountNo)
        AppLog.d(TAG,"onAddOnClick: $addOn")
        startActivity(intent)
    }

    private fun navigateToShop() {
        // With a last launch at 10,000 ms, a tap at 11,500 gives 9,500, which is not greater than
        // 10,000, so it is ignored; a tap at 12,500 gives 10,500 and goes through.
        if (lastNavigateToShop <  System.currentTimeMillis() - 2000) {
            lastNavigateToShop = System.currentTimeMillis()
            activity?.let {
                startActivity(ShopActivity.newLaunchIntent(it))
            }
        }
    }

    override fun onAccountInfoReady(
        src: IAccountRepoListener.Source,
        account: Account
    ) {
        AppLog.d(TAG,"onAccountInfoReady: -> refresh")
        // Refreshes only while the fragment is attached and so has a context.
        context?.let {
            refresh(it,account)
        }
    }

    fun adjustShopButton() {
        binding.btnShop.isEnabled =TimeSelfCareAccountController.readinessLevel100()
    }

    companion object {
        const val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"
        internal val TAG = AddOnsSummaryFragment::class.java.simpleName
        /**
         * With no account the bundle is empty, so onViewCreated falls back to the controller's
         * current account.
         */
        fun newInstance(account: Account? = null) = AddOnsSummaryFragment().apply {
            arguments = Bundle().apply {
                account?.let {
                    putString(AccountSummaryFragment.ARG_ACCOUNT_ACCOUNT_NO,it.accountNo)
                }
            }
        }
    }
}
