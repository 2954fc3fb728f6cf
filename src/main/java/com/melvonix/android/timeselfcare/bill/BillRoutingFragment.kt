/*
 * Reads up to four optional string arguments in onCreate and, once the view exists, places one
 * child screen into its routing container. The choice follows a fixed priority: invoice number,
 * then account number, then payment type id, then PDF URL, else an unfiltered bills list. The
 * companion factory writes the same keys onCreate reads, so the two must change together. Whether
 * the current account has a credit card is passed to the PDF viewer as its auto-debit flag.
 */
package com.melvonix.android.timeselfcare.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.common.PDFViewerFragment
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class BillRoutingFragment : FragmentDialog() {

    private var billInvoiceNo: String? = null
    private var accountAccountNo: String? = null
    private var paymentTypeTypeId: String? = null
    private var pdfUrl: String? = null

    private lateinit var binding: FragmentBaseRoutingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The as? cast turns a missing key or a non-string value into null, which the routing
            // in onViewCreated treats as "not given".
            billInvoiceNo = it.getSerializable(ARG_BILL_INVOICE_NO) as? String
            accountAccountNo = it.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
            paymentTypeTypeId = it.getSerializable(ARG_BELONGS_TO_PAYMENT_TYPE_TYPE_ID) as? String
            pdfUrl = it.getSerializable(ARG_BELONGS_TO_PDF_URL) as? String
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

        // Whether the current account has a credit card registered
        val currentAccount = TimeSelfCareAccountController.currentAccount
        // Ends up false when there is no current account, no credit card record, or a null
        // cc_exist.
        val hasCreditCard = currentAccount?.let {
            CreditCardDataController.creditCard()?.cc_exist
        } ?: false

        // Local copies of the mutable properties let the when branches below smart-cast them to
        // non-null String.
        val billInvoiceNo = billInvoiceNo
        val accountAccountNo = accountAccountNo
        val paymentTypeTypeId = paymentTypeTypeId
        val pdfUrl = pdfUrl
        // Only the first matching branch applies; for example, given both an invoice number and a
        // pdfUrl, the bill's own pdf_url is shown and the pdfUrl argument is ignored.
        val routingFragment: Fragment? = when {
            billInvoiceNo != null -> {
                val bill = BillDataController.getBillByInvoiceNo(billInvoiceNo)
                val hasPdf = bill?.pdf_url?.isNotBlank() ?: false
                when {
                    // An invoice number with no matching bill yields null, so no child fragment is
                    // added and the container stays empty.
                    bill == null -> null
                    // The !! holds because hasPdf is true only when pdf_url is non-null and not
                    // blank.
                    hasPdf -> PDFViewerFragment.newInstance(pdfUrl = bill.pdf_url!!, billStatus = bill.getInvoiceStatus(), isAutoDebit = hasCreditCard)
                    else -> BillDetailFragment.Key.newInstance(billInvoiceNo)
                }
            }
            accountAccountNo != null -> BillsListFragment.newInstance(accountAccountNo)
            paymentTypeTypeId != null -> BillsListFragment.newInstance(null, paymentTypeTypeId)
            pdfUrl != null -> PDFViewerFragment.newInstance(pdfUrl = pdfUrl, isAutoDebit = hasCreditCard)
            else -> BillsListFragment()
        }

        // Add first routing fragment
        if (routingFragment != null) activity?.let {
            // Uses the activity's fragment manager, so the child replaces whatever sits in that
            // container id. commitAllowingStateLoss does not throw if the activity state was
            // already saved.
            it.supportFragmentManager.beginTransaction()
                .replace(binding.routingContainer.id, routingFragment, routingFragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this Routing fragment using the provided parameters.
         * @param billInvoiceNo: String identifying the bill to be shown
         * @param accountAccountNo: String identifying account, used to load bills
         * @param paymentTypeTypeId: String identifying payment type, used to load bills
         * @param pdfUrl: String pdf file to be loaded in @see [PDFViewerFragment]
         * @return A new instance of BillRoutingFragment
         */
        fun newInstance(
            billInvoiceNo: String? = null,
            accountAccountNo: String? = null,
            paymentTypeTypeId: String? = null,
            pdfUrl: String? = null
        ): BillRoutingFragment =
            BillRoutingFragment().apply {
                arguments = Bundle().also {
                    // Null arguments are left out of the bundle entirely, so onCreate reads them
                    // back as null.
                    billInvoiceNo?.let { x -> it.putSerializable(ARG_BILL_INVOICE_NO, x) }
                    accountAccountNo?.let { x -> it.putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, x) }
                    paymentTypeTypeId?.let { x -> it.putSerializable(ARG_BELONGS_TO_PAYMENT_TYPE_TYPE_ID, x) }
                    pdfUrl?.let { x -> it.putSerializable(ARG_BELONGS_TO_PDF_URL, x) }
                }
            }

        const val ARG_BILL_INVOICE_NO= "Bill.invoiceNo"
        /**
         * These two keys hold the same strings as BillsListFragment's argument keys.
         */
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "accountAccountno"
        const val ARG_BELONGS_TO_PAYMENT_TYPE_TYPE_ID = "paymentTypeTypeid"
        const val ARG_BELONGS_TO_PDF_URL = "pdfUrl"
    }
}
