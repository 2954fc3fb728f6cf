package com.melvonix.android.timeselfcare.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.bill.BillActivity
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountNotificationCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Activity log as the main screen opens it: the notification centre of the signed-in account lists, newest first. */
@RunWith(RobolectricTestRunner::class)
class ActivityActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    /** Whether the back end still counts the bill's entry as new, read through the app's client. */
    private fun billEntryIsNew(account: Account): Boolean {
        var item: ResGetAccountNotificationCenter.ActivityItem? = null
        ActivityDataController.loadNotificationCenter("demo.user", account) { reply, _ -> item = reply?.data?.notification_center?.get("2") }
        SignedInAccounts.waitUntil { item != null }
        return item!!.is_new
    }

    /** The new bill stays new through the log's fetches; a tap opens the bill and marks it seen. */
    @Test
    fun listsTheCentreNewestFirstAndATapOpensTheBill() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val activity = Robolectric.buildActivity(ActivityActivity::class.java,
            ActivityActivity.newLaunchIntent(context, "demo.user", account.accountNo)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
        SignedInAccounts.waitUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }
        assertTrue(billEntryIsNew(account))
        assertEquals(listOf("2", "1"), ActivityDataController.getActivities().map { it.id })

        val row = list.getChildAt(0)
        assertEquals("New Bill", row.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        row.performClick()
        assertEquals(BillActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The tap's click_notification_center reaches the back end.
        SignedInAccounts.waitUntil { !billEntryIsNew(account) }
    }
}
