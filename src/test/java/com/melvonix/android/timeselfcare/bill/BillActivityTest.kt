package com.melvonix.android.timeselfcare.bill

import android.app.Application
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.PDFViewerFragment
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillActivityTest {
    @After fun close() = SignedInAccounts.close()

    @Test
    fun listsTheAccountsBillsAndShowsTheChosenBillsPdf() {
        val activity = BillingScreens.open(BillActivity::class.java, icon = R.id.ivBills)
        val list = BillingScreens.find<BillsListFragment>(activity, "BillsListFragment")
        SignedInAccounts.waitUntil { list.billsAdapter.itemCount == 2 }

        list.onBillClick(BillDataController.getBillByInvoiceNo("INV0002")!!)
        BillingScreens.find<PDFViewerFragment>(activity, "PDFViewerFragment")
        val invoices = File(activity.cacheDir, "invoices")
        SignedInAccounts.waitUntil { invoices.listFiles()?.isNotEmpty() == true }
        assertTrue(invoices.listFiles()!!.single().readText().contains("(Invoice INV0002)"))
    }
}
