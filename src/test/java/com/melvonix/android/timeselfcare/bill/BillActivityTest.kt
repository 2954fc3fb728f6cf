package com.melvonix.android.timeselfcare.bill

import android.app.Application
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.PDFViewerFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
        // Each row shows its bill's date as the list formats it.
        val rows = list.binding.billsRecyclerView
        val dates = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .associateBy { it.requireViewById<TextView>(R.id.invoiceDateTextView).text.toString() }
        assertEquals(setOf("1/11/2023", "1/12/2023"), dates.keys)

        dates.getValue("1/12/2023").performClick()
        BillingScreens.find<PDFViewerFragment>(activity, "PDFViewerFragment")
        val invoices = File(activity.cacheDir, "invoices")
        SignedInAccounts.waitUntil { invoices.listFiles()?.isNotEmpty() == true }
        assertTrue(invoices.listFiles()!!.single().readText().contains("(Invoice INV0002)"))
    }
}
