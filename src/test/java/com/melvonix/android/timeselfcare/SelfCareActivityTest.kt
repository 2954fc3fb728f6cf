package com.melvonix.android.timeselfcare

import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.account.AccountSummaryFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.repo.AccountRepo
import org.junit.After
import com.melvonix.android.timeselfcare.reward.RewardActivity
import com.melvonix.android.timeselfcare.reward.huae.HUAEActivity
import com.melvonix.android.timeselfcare.setting.SettingActivity
import com.melvonix.android.timeselfcare.shop.ShopActivity
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.melvonix.android.timeselfcare.track_order.TrackOrderListActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opens the drawer as a swipe from the edge does and taps the row reading [title], scrolled into view. */
internal fun SelfCareActivity.tapDrawerRow(title: String) {
    findViewById<DrawerLayout>(R.id.drawerLayout)!!.openDrawer(GravityCompat.START, false)
    val list = findViewById<RecyclerView>(R.id.accountsRecyclerView)!!
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        SignedInAccounts.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        if (list.shows(title)) return list.tap(title)
    }
    throw AssertionError("no drawer row \"$title\"")
}

/** The main screen's drawer (issue jobs 7 and 8): switching account, and each menu row's screen. */
@RunWith(RobolectricTestRunner::class)
class SelfCareActivityTest {

    @After
    fun close() = SignedInAccounts.close()

    /** Signed in with the accounts loaded, as LaunchActivity leaves things before it starts the main screen. */
    private fun openMainScreen(accountNo: String): SelfCareActivity {
        val app = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(app)
        SignedInAccounts.use(app, accountNo)
        TimeSelfCareAccountController.setRepo(AccountRepo(AuthUser.current().session, TimeSelfCareAccountController))
        return Robolectric.buildActivity(SelfCareActivity::class.java, SelfCareActivity.newLaunchIntent(app)).setup().get()
    }

    private fun SelfCareActivity.summary(): AccountSummaryFragment? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AccountSummaryFragment>().firstOrNull()

    @Test
    fun choosingTheOtherAccountShowsIt() {
        val activity = openMainScreen("1000123456")
        activity.tapDrawerRow("1000654321")

        fun shownAccountNo() = activity.summary()?.view?.findViewById<TextView>(R.id.accountNumberTextView)?.text?.toString()
        SignedInAccounts.waitUntil { shownAccountNo() == "1000654321" }
        assertEquals("1000654321", TimeSelfCareAccountController.currentAccount?.accountNo)
    }

    /** A fully ready residential account with the shop allowed has the eight-row menu, every row answering. */
    @Test
    fun eachMenuRowOpensItsScreen() {
        val activity = openMainScreen("1000123456")
        TimeSelfCareAccountController.currentReadiness = 100
        fun started(title: String): String? {
            activity.tapDrawerRow(title)
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(RewardActivity::class.java.name, started("Rewards"))
        assertEquals(HUAEActivity::class.java.name, started("Referral"))
        assertEquals(ShopActivity::class.java.name, started("Shop"))
        assertEquals(SettingActivity::class.java.name, started("Settings"))
        assertEquals(TicketActivity::class.java.name, started("Support"))
        assertEquals(TrackOrderListActivity::class.java.name, started("Track application"))

        activity.tapDrawerRow("Live Chat")
        SignedInAccounts.waitUntil {
            listOf("LiveChatSelectionDlg", "LiveChatOfflineDlg").any { activity.supportFragmentManager.findFragmentByTag(it) != null }
        }
        activity.tapDrawerRow("Log out")
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("commonDialog") != null }
    }
}
