/*
 * Shows a list of add-ons with an optional FTTR service card, pull-to-refresh and a shop button.
 * onCreate picks the account from the fragment argument, and onViewCreated wires the adapter and
 * shop button, then fills the list from data AddOnDataController already holds. refreshFromServer
 * loads on an IO coroutine, and its callback re-reads the controller through updateVAS and
 * updateDataSet. Both of those use the lateinit binding and addOnsAdapter, so they must only run
 * after onViewCreated. Shop launches are throttled through lastNavigateToShop.
 */
package com.melvonix.android.timeselfcare.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.AddOnDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns
import com.melvonix.android.timeselfcare.databinding.FragmentAddOnsListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.shop.ShopActivity
import com.melvonix.android.timeselfcare.storage.AppPref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddOnsListFragment : FragmentDialog(), AddOnsListListener {
    private var account: Account? = null

    lateinit var binding: FragmentAddOnsListRecyclerviewBinding

    lateinit var addOnsAdapter: AddOnsRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The number is stored with putSerializable, so the safe cast gives null when the argument
        // is missing or not a String, and account then stays null.
        val argAccount = arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String
        argAccount?.also {
            account = AccountDataController.getAccountByAccountNo(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment framework adds the
        // returned root itself.
        binding = FragmentAddOnsListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addOnsAdapter = AddOnsRecyclerViewAdapter(this)
        with(binding.addOnsRecyclerView) {
            adapter = addOnsAdapter

            emptyStateView = binding.emptyStateViewGroup
        }

        // Load add ons
        if (addOnsAdapter.itemCount == 0) {
            refreshFromServer()
        }

        with(binding) {
            swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
            swipeRefreshLayout.setOnRefreshListener {
                // The spinner is cleared at once; the load callback also clears it if it was set
                // again.
                swipeRefreshLayout.isRefreshing = false
                refreshFromServer()
            }

            binding.btnShop.setOnClickListener {
                navigateToShop()
            }

            val currentAccount = TimeSelfCareAccountController.currentAccount
            // With null services, size is null rather than 0, so this branch only hides the button
            // for a non-null empty list together with that exact username.
            if (currentAccount != null && currentAccount.services?.size == 0 && currentAccount.profileUsername == "000000000000") {
                binding.btnShop.visibility = View.GONE
            } else if (currentAccount != null && currentAccount.allowShop == false) {
                binding.btnShop.visibility = View.GONE
            } else {
                binding.btnShop.visibility = View.VISIBLE
            }
        }

        // Shows whatever add-ons are already cached, before any server response arrives.
        updateDataSet()
    }

    override fun onResume() {
        super.onResume()
        (activity as? AddOnActivity)?.changeTitle(getString(R.string.title_add_ons))
    }

    override fun onAddOnClick(addOn: ResAccountAddOns.HistoryData) {
        // A detached fragment ignores the click; the detail screen is identified only by the
        // add-on's timestamp.
        val context = context ?: return
        startActivity(AddOnActivity.newLaunchIntent(context, addOn.timestamp))
    }

    internal fun updateDataSet() {
        // When the controller has no add-ons, the adapter keeps its current items.
        val addOns = AddOnDataController.getAddOns() ?: return
        addOnsAdapter.updateDataSet(addOns)
    }

    companion object {
        internal const val TAG = "AddOnsListFragment"

        // Arguments
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"

        const val ADD_ON_DETAIL_REQUEST = 1

        // Create a new instance of the fragment
        fun newInstance(
            accountAccountNo: String? = null
        ): AddOnsListFragment {
            val fragment = AddOnsListFragment()
            fragment.arguments = Bundle().apply {
                // A null number is stored as null, so onCreate leaves account unset and the
                // refresh uses the current account.
                putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, accountAccountNo)
            }
            return fragment
        }
    }

    private fun refreshFromServer() {
        // Without a context the fragment is detached, so no load is started.
        if (context == null) {
            return
        }
        AppLog.d(TAG, "refreshFromServer: addon")
        CoroutineScope(Dispatchers.IO).launch {

            // The argument account takes priority over the current account, and the profile
            // username over the stored preference user. If neither username exists, nothing loads.
            val currentAccount = account ?: TimeSelfCareAccountController.currentAccount
            val username = currentAccount?.profile?.username ?: AppPref.getUser()

            username?.let {
                // An empty account number is sent when no account could be resolved.
                val accountNo = currentAccount?.accountNo ?: ""
                AddOnDataController.loadAddOns(it, accountNo) { addons, exception ->

                    try {
                        AppLog.d(TAG, "refresh: $addons, $exception")
                        // addons and exception are only logged; the views are rebuilt from the
                        // controller's stored data instead.
                        updateVAS()
                        updateDataSet()
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    } catch (e: Exception) {
                        // Any exception while updating the views is logged and swallowed, so the
                        // coroutine does not fail.
                        AppLog.e(TAG, "refreshFromServer: exception: ${e.message}")
                        AppLog.ex(TAG, e)
                    }
                }
            }

        }
    }

    internal fun updateVAS() {
        // Only the first service whose type is "FTTR" is shown; a null or unmatched list takes the
        // run branch below.
        AddOnDataController.getServices()?.firstOrNull{it.type=="FTTR"}?.apply {
            AppLog.d(TAG, "updateVAS: found FTTR")

            // Hide empty state view
            binding.emptyStateViewGroup.visibility = View.GONE

            // The empty state view is hidden here even when the add-on list itself is empty.
            binding.tvServices.visibility = View.VISIBLE
            binding.layoutItemAddonFttr.root.visibility = View.VISIBLE
            with(binding.layoutItemAddonFttr) {

                // Load FTTR data to view
                tvStatus.text = status
                tvPlanValue.text = plan
                tvInstalmentPaymentValue.text = instalment_payment
                tvInstalmentDurationValue.text = instalment_duration
                tvDeviceWarrantyValue.text = device_warranty

                // Instalment fields are only shown when there is an instalment payment
                val visibility = if (instalment_payment != null) View.VISIBLE else View.GONE
                if (visibility == View.GONE) {
                    AppLog.d(TAG, "updateVAS: update visibility -> GONE")
                } else {
                    AppLog.d(TAG, "updateVAS: update visibility -> visible")
                }
                // All four instalment views share one visibility, so a null instalment_payment
                // hides the duration too, even if it is set.
                tvInstalmentDuration.visibility = visibility
                tvInstalmentDurationValue.visibility = visibility
                tvInstalmentPayment.visibility = visibility
                tvInstalmentPaymentValue.visibility = visibility
            }

        } ?: run {
            AppLog.d(TAG, "updateVAS: no vas")
            binding.tvServices.visibility = View.GONE
                    // This branch does not make the empty state view visible again after an
                    // earlier FTTR result hid it.
                    binding.layoutItemAddonFttr.root.visibility = View.GONE

        }
    }

    /**
     * Time in milliseconds of the last shop launch; starting at 0 lets the first click through.
     */
    var lastNavigateToShop: Long = 0

    private fun navigateToShop() {
        // A launch at 10000 stores 10000. A click at 11500 is ignored because 10000 < 9500 is
        // false, while one at 12001 launches because 10000 < 10001.
        if (lastNavigateToShop < System.currentTimeMillis() - 2000) {
            lastNavigateToShop = System.currentTimeMillis()
            // When no activity is attached, the click is dropped, but the timestamp is still
            // updated.
            activity?.also {
                startActivity(ShopActivity.newLaunchIntent(it))
            }
        }
    }


}
