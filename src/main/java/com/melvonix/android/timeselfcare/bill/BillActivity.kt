/*
 * Builds a launch intent from up to four optional identifiers. On a fresh start it reads them back
 * to create one routing fragment in the toolbar template's container. The activity also implements
 * the PDF viewer's listener: it logs a load, and on an error it logs and shows a generic dialog.
 */
package com.melvonix.android.timeselfcare.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.common.PDFViewerFragment
import com.melvonix.android.timeselfcare.databinding.ActivityToolbarTemplateBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

/**
 * Hosts a [BillRoutingFragment] for the bill, account, payment type or PDF passed in the launch
 * intent. The PDF viewer sets the title shown in the toolbar.
 */
class BillActivity : BaseActivity(), PDFViewerFragment.PDFListener {

    companion object {
        private const val TAG = "BillActivity"
        /**
         * These keys are private to this class, so the intent must come from newLaunchIntent for
         * the routing fragment to receive its values.
         */
        private const val EXTRA_BILL_INVOICE_NO = "Bill.invoiceNo"
        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Bill.account.accountNo"
        private const val EXTRA_BELONGS_TO_PAYMENT_TYPE_TYPE_ID = "Bill.paymentType.typeId"
        private const val EXTRA_BELONGS_TO_PDF_URL = "Bill.pdfUrl"

        /**
         * Only non-null values are written as extras, so an omitted value reads back as null in
         * onCreate.
         */
        fun newLaunchIntent(
            context: Context,
            billInvoiceNo: String? = null,
            accountAccountNo: String? = null,
            paymentTypeTypeId: String? = null,
            pdfUrl: String? = null
        ): Intent {
            return Intent(context, BillActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                billInvoiceNo?.let { putExtra(EXTRA_BILL_INVOICE_NO, it) }
                accountAccountNo?.let { putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it) }
                paymentTypeTypeId?.let { putExtra(EXTRA_BELONGS_TO_PAYMENT_TYPE_TYPE_ID, it) }
                pdfUrl?.let { putExtra(EXTRA_BELONGS_TO_PDF_URL, it) }
            }
        }
    }

    private lateinit var binding: ActivityToolbarTemplateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityToolbarTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // After recreation the fragment manager restores the routing fragment itself.
        if (savedInstanceState == null) {
            // Any extra left out of the intent reads back as null, so the routing fragment can
            // receive all four as null.
            val fragment = BillRoutingFragment.newInstance(
                intent.getStringExtra(EXTRA_BILL_INVOICE_NO),
                intent.getStringExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO),
                intent.getStringExtra(EXTRA_BELONGS_TO_PAYMENT_TYPE_TYPE_ID),
                intent.getStringExtra(EXTRA_BELONGS_TO_PDF_URL)
            )
            // The tag is the fragment's simple class name, which lets it be found later with
            // findFragmentByTag; replace removes whatever the container already held.
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

    // PDFViewerFragment.PDFListener
    override fun onPdfLoad() {
        AppLog.d(TAG, "onPdfLoad: ")
    }

    override fun onError() {
        AppLog.e(TAG, "onError: unable to show the PDF")
        // A dialog can't be shown from an activity that is finishing or destroyed, so a late error
        // is only logged.
        if (!isFinishing && !isDestroyed) {
            NewCommonDialog.showSimpleDialog(this, "Error", "Something unexpected has occurred. Please try again later.")
        }
    }
}
