package com.melvonix.android.timeselfcare.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.PDFViewerFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.PaymentTypeDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.PaymentType
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills
import com.melvonix.android.timeselfcare.databinding.FragmentBillsListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Lists stored bills filtered by account and/or payment type, and reloads them from the server on
 * open and on swipe.
 */
class BillsListFragment :  FragmentDialog(), BillsListListener {
    private var account: Account? = null
    private var paymentType: PaymentType? = null

    lateinit var billsAdapter: BillsRecyclerViewAdapter

    lateinit var binding: FragmentBillsListRecyclerviewBinding


    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An account number that is not found locally leaves account null, so refreshFromServer
        // loads nothing.
        arguments?.let {
            (it.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String)?.let { accountNo ->
                account = AccountDataController.getAccountByAccountNo(accountNo)
            }
            (it.getSerializable(BELONGS_TO_PAYMENT_TYPE_TYPE_ID_ARG) as? String)?.let { typeId ->
                paymentType = PaymentTypeDataController.getPaymentTypeByTypeId(typeId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillsListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the adapter
        billsAdapter = BillsRecyclerViewAdapter(this)
        binding.billsRecyclerView.adapter = billsAdapter
        // Configure empty state on bills recycler view
        binding.billsRecyclerView.emptyStateView = binding.emptyStateViewGroup

        // Fetch data from server
        if (billsAdapter.itemCount == 0) refreshFromServer()

        // Configure swipe refresh layout
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshFromServer()
        }

        // Shows the bills already held locally straight away; the server callback calls this again
        // when loading ends.
        updateDataSet()
    }

    override fun onPause() {
        // The load callback only clears the spinner while visible, so it is cleared here when
        // leaving.
        super.onPause()
        // stop swipe refresh
        binding.swipeRefreshLayout.isRefreshing = false
    }

    // BillsListListener

    override fun onBillClick(bill: ResGetAccountPastBills.Bill) {
        AppLog.d("LatestBill", "$TAG::onBillClick: ")

        // navigate into PDF Fragment only if the account has pdfurl and showbill = true, otherwise is disabled
        if(account?.showBill == true) {
            // Bills without a pdf_url do nothing on click.
            bill.pdf_url?.let { bill_pdf_url ->
                val hasCreditCard = TimeSelfCareAccountController.currentAccount?.let {
                    CreditCardDataController.creditCard()?.cc_exist ?: false
                } ?: false
                val pdfFragment = PDFViewerFragment.newInstance(bill_pdf_url, bill.getInvoiceStatus(), hasCreditCard)
                activity?.let {
                    // Added on top of the list rather than replacing it, with a back stack entry,
                    // so Back returns to the list.
                    it.supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.routingContainer,
                            pdfFragment,
                            pdfFragment.javaClass.simpleName
                        )
                        .addToBackStack(pdfFragment.javaClass.simpleName)
                        .commit()
                }
            }
        }
    }

    // Local Func

    fun updateDataSet() {
        // Either filter may be null when its argument was missing or not found.
        billsAdapter.updateDataSet(BillDataController.getBills(account, paymentType))
    }

    /**
     * Loads the account's past bills from the API and refreshes the list.
     */
    private fun refreshFromServer() {
        AppLog.d("LatestBill", "$TAG::refreshFromServer: called")
        // Started before the checks below; the load callback, the early exits below or onPause turn it off.
        binding.swipeRefreshLayout.setRefreshing(true)
        account?.let { currentAccount ->
            val username = AppPref.getUser()
            if (username == null) {
                AppLog.e(TAG, "refreshFromServer: missing username -> abort loadPastBills")
                binding.swipeRefreshLayout.setRefreshing(false)
                // Inside the inline let, this returns from refreshFromServer itself.
                return
            }
            BillDataController.loadPastBills(currentAccount, username) { errorMessage ->
                MainScope().launch {
                    // Results arriving while not visible are dropped; the next onViewCreated reads
                    // the stored bills again.
                    if (isVisible) {
                        binding.swipeRefreshLayout.setRefreshing(false)
                        // On error, the dialog is shown and the list still refreshes with whatever
                        // is stored.
                        errorMessage?.let { showErrorDialog(Exception(it.message)) }
                        updateDataSet()
                    }
                }
            }
        } ?: run {
            AppLog.e("LatestBill", "$TAG::refreshFromServer: account is null -> unable to load past bill")
            binding.swipeRefreshLayout.setRefreshing(false)
        }
    }


    // Nav Func

    companion object {


        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"
        const val BELONGS_TO_PAYMENT_TYPE_TYPE_ID_ARG = "paymentTypeTypeid"

        private const val TAG = "BillsListFragment"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param accountAccountNo identifying the account whose past bills are to be loaded into this fragment
         * @param paymentTypeTypeId identifying the payment type whose past bills are to be loaded into this fragment
         * @return A new instance of fragment BillsListFragment.
         */
        fun newInstance(accountAccountNo: String? = null, paymentTypeTypeId: String? = null): BillsListFragment =
            BillsListFragment().apply {
                // Null values are stored as well. They read back as null, so no lookup is made in
                // onCreate.
                arguments = Bundle().apply {
                    putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, accountAccountNo)
                    putSerializable(BELONGS_TO_PAYMENT_TYPE_TYPE_ID_ARG, paymentTypeTypeId)
                }
            }

        const val BILL_DETAIL_REQUEST = 1
    }
}
