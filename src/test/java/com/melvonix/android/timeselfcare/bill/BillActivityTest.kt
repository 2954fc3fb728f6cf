/*
 * Each test opens BillActivity through BillingScreens.open from the bills icon, finds
 * BillsListFragment by its tag, and waits for its adapter to hold two bills before acting. Tapping
 * a row opens PDFViewerFragment, which writes the fetched invoice into an invoices folder under
 * the cache directory. The tests then check the file's content, that one account's bills are not
 * returned for another account, that a touch on the open viewer opens no second viewer, and that
 * Download queues one download-manager request once the storage permission is granted.
 * SignedInAccounts.close runs after each test.
 */
package com.melvonix.android.timeselfcare.bill

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.PDFViewerFragment
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // Rows are keyed by their date text. Positions 0 and 1 must both be laid out, otherwise
        // findViewHolderForAdapterPosition returns null and the !! fails.
        val dates = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .associateBy { it.requireViewById<TextView>(R.id.invoiceDateTextView).text.toString() }
        // Comparing sets ignores order, so the test does not fix which bill is listed first.
        assertEquals(setOf("1/11/2023", "1/12/2023"), dates.keys)

        dates.getValue("1/12/2023").performClick()
        BillingScreens.find<PDFViewerFragment>(activity, "PDFViewerFragment")
        val invoices = File(activity.cacheDir, "invoices")
        // The viewer saves the PDF asynchronously, and listFiles returns null while the folder
        // does not yet exist.
        SignedInAccounts.waitUntil { invoices.listFiles()?.isNotEmpty() == true }
        // single() requires exactly one file, and the PDF text must carry the invoice number of
        // the bill that was tapped.
        assertTrue(invoices.listFiles()!!.single().readText().contains("(Invoice INV0002)"))
    }

    /** The bills listed for one account are not given for the user's other account before its own are loaded. */
    @Test
    fun oneAccountsBillsAreNotGivenForAnother() {
        val activity = BillingScreens.open(BillActivity::class.java, icon = R.id.ivBills)
        val list = BillingScreens.find<BillsListFragment>(activity, "BillsListFragment")
        SignedInAccounts.waitUntil { list.billsAdapter.itemCount == 2 }
        val other = AccountDataController.getAccountByAccountNo("1000654321")!!
        // Until the other account's own bills are loaded, the controller must return an empty list
        // rather than the first account's bills.
        assertEquals(emptyList<Any>(), BillDataController.getBills(other))
    }

    @Test
    fun aTapOnTheOpenViewerOpensNoSecondViewer() {
        val activity = BillingScreens.open(BillActivity::class.java, icon = R.id.ivBills)
        val list = BillingScreens.find<BillsListFragment>(activity, "BillsListFragment")
        SignedInAccounts.waitUntil { list.billsAdapter.itemCount == 2 }
        val row = list.binding.billsRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // The row's position in the window is recorded before the viewer covers it, because the
        // touch below must land where that row lies.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        activity.window.decorView.tap("1/12/2023")
        BillingScreens.find<PDFViewerFragment>(activity, "PDFViewerFragment")

        // A finger on the viewer's white page (below Pay Now), where the second row lies beneath it.
        val x = at[0] + row.width / 2f
        val y = at[1] + row.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up event at the same point and time form a tap, delivered to the
            // window through dispatchTouchEvent.
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        SignedInAccounts.waitUntil { true }
        // Exactly one viewer fragment may exist after the touch.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is PDFViewerFragment })
    }

    /** With the storage permission already granted, Download hands the shown bill to the download manager. */
    @Test
    fun downloadWithThePermissionGrantedStartsTheDownload() {
        val activity = BillingScreens.open(BillActivity::class.java, icon = R.id.ivBills)
        val list = BillingScreens.find<BillsListFragment>(activity, "BillsListFragment")
        SignedInAccounts.waitUntil { list.billsAdapter.itemCount == 2 }
        activity.window.decorView.tap("1/12/2023")
        BillingScreens.find<PDFViewerFragment>(activity, "PDFViewerFragment")
        // The permission is granted after the viewer shows and before Download is tapped, so no
        // permission request is needed.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        activity.window.decorView.tap("Download")
        // requestCount counts the requests handed to the shadow DownloadManager; exactly one is
        // expected.
        assertEquals(1, shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount)
    }
}
