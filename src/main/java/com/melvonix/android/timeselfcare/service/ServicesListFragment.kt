/*
 * Shows a list of services, optionally narrowed to one category and one account, in a
 * swipe-to-refresh RecyclerView. The arguments built by newInstance are resolved in onCreate into
 * a Category and an Account. These then feed both the local read in updateDataSet and the server
 * load in refreshFromServer. The server callback passes no data to the adapter itself; it only
 * triggers updateDataSet to re-read ServiceDataController. Row clicks arrive through
 * ServicesListListener and open Time Home Forward details for voice lines.
 */
package com.melvonix.android.timeselfcare.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.FragmentServicesListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

class ServicesListFragment : FragmentDialog(), ServicesListListener {
    companion object {
        const val ARG_CATEGORY_VALUE = "Filter.Service.Category"
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"
        const val SERVICE_DETAIL_REQUEST = 1

        /**
         * The category is stored as its raw string value and the account by its number, both
         * through putSerializable; a null for either leaves the matching field null after
         * onCreate.
         */
        fun newInstance(
            category: Service.Category? = null,
            accountAccountNo: String? = null
        ): ServicesListFragment {
            val fragment = ServicesListFragment()

            val args = Bundle()
            args.putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, accountAccountNo)
            args.putSerializable(ARG_CATEGORY_VALUE, category?.category)
            fragment.arguments = args

            return fragment
        }
    }

    private var category: Service.Category? = null
    private var account: Account? = null

    private lateinit var binding: FragmentServicesListRecyclerviewBinding
    lateinit var servicesAdapter: ServicesRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Maps the stored string back to the enum by comparing it with each value's category
        // property; a string that matches no value leaves category null.
        arguments?.getSerializable(ARG_CATEGORY_VALUE)?.let {
            val value = it as? String ?: return@let
            category = Service.Category.values().firstOrNull { values -> values.category == value }
        }

        arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG)?.let {
            val accountNo = it as? String ?: return@let
            // The account number is resolved through AccountDataController here, and the resulting
            // Account, possibly null, is what both the local read and the server load receive.
            account = AccountDataController.getAccountByAccountNo(accountNo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentServicesListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the voice category changes the host activity's title; other categories keep the
        // current title.
        if (category == Service.Category.voice) {
            activity?.title = getString(R.string.title_voice_lines)
        }

        servicesAdapter = ServicesRecyclerViewAdapter(this)
        binding.servicesRecyclerView.adapter = servicesAdapter

        binding.servicesRecyclerView.emptyStateView = binding.emptyStateViewGroup

        // The adapter created just above starts with an empty list, so this server load runs every
        // time the view is created, while updateDataSet below shows the locally held data in the
        // meantime.
        if (servicesAdapter.itemCount == 0) refreshFromServer()

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.primary_pink
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the load finishes, so no progress
            // indicator stays visible during the request.
            binding.swipeRefreshLayout.isRefreshing = false
            refreshFromServer()
        }

        updateDataSet()
    }

    private fun updateDataSet() {
        val services: List<Service> =
            ServiceDataController.getServices(category,
                account).toMutableList().let { services ->
                // Voice lines only list services with Time Home Forward
                if (category == Service.Category.voice) {
                    // isThf is nullable, so services where it is null are dropped along with those
                    // where it is false.
                    services.filter { it.isThf == true }
                }
                else services
            }

        servicesAdapter.updateDataSet(services)
    }

    private fun refreshFromServer() {
        // Without an attached context no load is started.
        val context = context ?: return

        ServiceDataController.loadServices(context,
            account = account,
            listener = object : TimeSelfCareRestClient.LoadListListener<Service> {
                override fun onComplete(
                    list: List<Service>?,
                    nextOffset: Int,
                    totalCount: Int,
                    error: Error?
                ) {
                    // Results that arrive after the fragment stops being visible are dropped, so
                    // neither the error dialog nor an adapter update touches a hidden view.
                    if (!isVisible) return

                    if (error != null) {
                        showErrorDialog(Exception(error.message))
                    } else {
                        // The list, offset and count passed to this callback are not used;
                        // updateDataSet reads the refreshed data from ServiceDataController with
                        // the same category and account.
                        updateDataSet()
                    }
                }
            })
    }

    override fun onServiceClick(service: Service) {
        // Clicks on services outside the voice category do nothing. The non-THF branch below can
        // only be reached when the list is not narrowed to voice, because the voice filter in
        // updateDataSet already removes those lines.
        if (service.category == Service.Category.voice) {
            if (service.isThf == true) {
                // The detail fragment replaces the routing container and is pushed onto the back
                // stack under its class name, so Back returns to this list.
                val detailFragment = TimeHomeForwardDetailFragment.Key.newInstance(service.serviceId)
                (activity?:return).supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.routingContainer,
                        detailFragment,
                        detailFragment.javaClass.simpleName
                    )
                    .addToBackStack(detailFragment.javaClass.simpleName).commit()
            } else {
                NewCommonDialog.showSimpleDialog(
                    activity,
                    "",
                    "Time Home Forward not available for this voice line.",
                    R.string.ok,
                    null
                )
            }
        }
    }
}
