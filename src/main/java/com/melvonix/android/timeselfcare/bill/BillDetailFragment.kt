/*
 * Looks up one past bill by invoice number in onCreate and hands it to the data-bound layout once
 * the view exists. The bill stays on the fragment, so a view recreated while the fragment lives
 * rebinds the same bill without a second lookup.
 */
package com.melvonix.android.timeselfcare.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills
import com.melvonix.android.timeselfcare.databinding.FragmentBillDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

/**
 * Shows a bill that has no PDF, looked up by its invoice number among the loaded past bills.
 */
class BillDetailFragment : FragmentDialog() {

    companion object Key {
        const val ARG_BILL_INVOICE_NO = "Bill.invoiceNo"

        fun newInstance(billInvoiceNo: String): BillDetailFragment {
            return BillDetailFragment().apply {
                arguments = Bundle().apply {
                    // Written as a Serializable and read back with a safe cast to String, so any
                    // other type under this key leaves the bill null.
                    putSerializable(ARG_BILL_INVOICE_NO, billInvoiceNo)
                }
            }
        }
    }

    private var dataBinding: FragmentBillDetailBinding? = null

    private var bill: ResGetAccountPastBills.Bill? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An invoice number that is not among the loaded bills leaves bill null.
        (arguments?.getSerializable(ARG_BILL_INVOICE_NO) as? String)?.let {
            bill = BillDataController.getBillByInvoiceNo(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_bill_detail, container, false)
        // DataBindingUtil.bind can yield null, which is why the binding is nullable and
        // initializeView does nothing in that case.
        dataBinding = DataBindingUtil.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    private fun initializeView() {
        dataBinding?.bill = bill
    }
}
