package com.melvonix.android.timeselfcare.activity

import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Activity log as the main screen opens it: the notification centre of the signed-in account lists, newest first. */
@RunWith(RobolectricTestRunner::class)
class ActivityActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun listsTheCentreNewestFirst() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val activity = Robolectric.buildActivity(ActivityActivity::class.java,
            ActivityActivity.newLaunchIntent(context, "demo.user", account.accountNo)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
        SignedInAccounts.waitUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }

        assertEquals(listOf("2", "1"), ActivityDataController.getActivities().map { it.id })
    }
}
