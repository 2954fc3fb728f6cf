package com.melvonix.android.timeselfcare.activity

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Activity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Activity log: the notification centre lists newest first, and a tapped item comes back read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationCenterTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun load(account: Account): List<Activity> {
        var done = false
        ActivityDataController.loadNotificationCenter("demo.user", account) { _, _ -> done = true }
        SignedInAccounts.waitUntil { done }
        return ActivityDataController.getActivities()
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun tappedItemIsReadOnTheNextLoad() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val items = load(account)
        assertEquals(listOf("2", "1"), items.map { it.id })
        assertEquals("unread", items.first().status)

        ActivityDataController.markActivityAsRead(context, items.first(), account)
        SignedInAccounts.waitUntil { load(account).first().status == "read" }
    }
}
