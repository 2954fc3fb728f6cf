package com.melvonix.android.timeselfcare

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.melvonix.android.timeselfcare.account.AddOnsSummaryFragment
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.account.AccountSummaryFragment
import com.melvonix.android.timeselfcare.account.AccountDetailFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import androidx.viewpager.widget.ViewPager
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.payment.PaymentActivity
import com.melvonix.android.timeselfcare.profile.ProfileActivity
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.ssid.SsidActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.graphics.Rect
import android.os.SystemClock
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melvonix.android.timeselfcare.commonlib.AppLog
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate
import java.time.ZoneId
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
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.nce.NceStubServer
import java.nio.file.Paths
import java.time.Duration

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

/** Books demo.user a technician visit on [serviceId] a week ahead, as the appointment screen does; returns the session to withdraw it with. */
internal fun bookAppointment(accountNo: String, serviceId: String): String = runBlocking {
    val session = ApiHelper.login("demo.user", "Secret#2024") { throw it }!!.data.session_id
    // The first day from a week ahead that has a free slot (closed weekdays and holidays have none).
    var day = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur")).plusDays(6)
    var slots: List<String>
    do {
        day = day.plusDays(1)
        slots = ApiHelper.getAvailableTimeslot("demo.user", serviceId, session, day.year, day.monthValue,
            day.dayOfMonth) { throw it }!!.data?.available_timeslots.orEmpty()
    } while (slots.isEmpty())
    val slot = slots.first()
    ApiHelper.postAppointment("demo.user", accountNo, serviceId, session, 4, day.toString(), slot,
        "0123456789", "", "1 Jalan Contoh", "Hardware Problem", "Fibre") { throw it }
    session
}

internal fun withdrawAppointment(serviceId: String, session: String) =
    runBlocking { ApiHelper.withdrawAppointment("demo.user", serviceId, session) { throw it } }

/** The main screen: its drawer, its gateway sign-in and a tapped redirect push. */
@RunWith(RobolectricTestRunner::class)
class SelfCareActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        // The session that a sign-in from the start stored, which the next test's user would inherit.
        MyDb.singleton().SessionDao().removeAllSession()
        SignedInAccounts.close()
    }

    /**
     * Signed in with the accounts loaded, as LaunchActivity leaves things before it starts the main
     * screen with [intent].
     */
    private fun openMainScreen(accountNo: String, intent: () -> Intent = { SelfCareActivity.newLaunchIntent(app) }): SelfCareActivity {
        SignedInAccounts.signIn(app)
        SignedInAccounts.use(app, accountNo)
        TimeSelfCareAccountController.setRepo(AccountRepo(AuthUser.current().session, TimeSelfCareAccountController))
        return Robolectric.buildActivity(SelfCareActivity::class.java, intent()).setup().get()
    }

    /** Signed in as [user] from the app's start: LaunchActivity loads the account list, and only the first account's details, and starts the main screen. */
    private fun openMainScreenFromTheStart(user: String = "demo.user", password: String = "Secret#2024"): SelfCareActivity {
        TimeSelfCareAccountController.resetController() // as in a new process, nothing is loaded
        val login = runBlocking { ApiHelper.login(user, password) { throw it } }!!
        MyDb.singleton().SessionDao().add(user, login.data.session_id, login)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).create(Bundle()).start().resume().get()
        launch.showNextActivity()
        var next: Intent? = null
        SignedInAccounts.waitUntil { shadowOf(launch).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(SelfCareActivity::class.java, next).setup().get()
    }

    private fun SelfCareActivity.summary(): AccountSummaryFragment? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AccountSummaryFragment>().firstOrNull()

    /** The other account, chosen in the drawer, shows on the summary, and its Pay there opens the payment screen. */
    @Test
    fun choosingTheOtherAccountShowsIt() {
        val activity = openMainScreen("1000123456")
        activity.tapDrawerRow("1000654321")

        fun shownAccountNo() = activity.summary()?.view?.findViewById<TextView>(R.id.accountNumberTextView)?.text?.toString()
        val screen = activity.window.decorView
        SignedInAccounts.waitUntil { shownAccountNo() == "1000654321" && screen.shows("Pay") }
        assertEquals("1000654321", TimeSelfCareAccountController.currentAccount?.accountNo)
        screen.tap("Pay")
        assertEquals(PaymentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The user's gateway (demo.user's back-end session, the stand-in's gateway) signs in: the network tab's state is Ready. */
    @Test
    fun mainScreenSignsInToTheGateway() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            val activity = openMainScreen("1000123456")
            SignedInAccounts.waitUntil { activity.viewModel.state.value == SelfcareActivityVM.State.Ready }
        } finally {
            nce.stop()
        }
    }

    /** Swipes the account's pages to its network tab. */
    private fun SelfCareActivity.showNetworkTab() {
        val pager = findViewById<ViewPager>(R.id.contentViewPager)!!
        fun position() = (pager.adapter as? AccountDetailFragment.SummaryViewPagerAdapter)
            ?.getPositionByPage(AccountDetailFragment.Page.PAGE_PERFORMANCE) ?: -1
        SignedInAccounts.waitUntil { position() >= 0 }
        pager.setCurrentItem(position(), false)
    }

    /**
     * Signed in from the start and switched from the gateway line (with a booked visit) to demo.user's
     * line without a gateway, whose details are not loaded yet, the network tab offers that line's
     * "Change network name" and PPPoE credentials, shows no visit of the other line, and the header
     * names the account; switched back, the gateway's tiles show again.
     */
    @Test
    fun switchingFromTheGatewayLineShowsTheNewLinesOwnNetworkTab() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        SignedInAccounts.signIn(app)
        val session = bookAppointment("1000123456", "S1000123456")
        try {
            val activity = openMainScreenFromTheStart()
            val screen = activity.window.decorView
            activity.showNetworkTab()
            // At once: the gateway line's sign-in may still be running.
            SignedInAccounts.waitUntil { screen.shows("Withdraw") }

            activity.tapDrawerRow("1000654321")
            SignedInAccounts.waitUntil { screen.shows("Demo Trading") }
            activity.showNetworkTab()
            SignedInAccounts.waitUntil { screen.shows("Change network name") && screen.shows("PPPoE Credentials") && screen.shows("Your connection is down.") }
            // On the page that the swipe shows, not on one left off the screen.
            assertTrue(screen.viewsWithText("Change network name").single().getGlobalVisibleRect(Rect()))
            assertFalse(screen.shows("Withdraw"))
            screen.tap("Change network name")
            SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(SsidActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            activity.tapDrawerRow("1000123456")
            SignedInAccounts.waitUntil { activity.summary()?.view?.findViewById<TextView>(R.id.accountNumberTextView)?.text?.toString() == "1000123456" }
            activity.showNetworkTab()
            SignedInAccounts.waitUntil { activity.viewModel.state.value == SelfcareActivityVM.State.Ready && screen.shows("Wi-Fi configuration") }
            assertFalse(screen.shows("Change network name"))
        } finally {
            withdrawAppointment("S1000123456", session)
            nce.stop()
        }
    }

    /**
     * Signed in from the start with a line without a gateway, whose services arrive before its network tab is made:
     * the tab reads that the line is down without a pull, and a finger pulling the tab down asks again.
     */
    @Test
    fun networkTabOfALineWithoutAGatewayReadsItsStatusAndAPullAsksAgain() {
        AppLog.isUnitTest = false // the app's log, where each request it posts shows
        SignedInAccounts.signIn(app, "solo.user", "Solo#Pass99")
        val activity = openMainScreenFromTheStart("solo.user", "Solo#Pass99")
        val screen = activity.window.decorView
        activity.showNetworkTab()
        // On the tab that the swipe shows, not on the summary page left off the screen.
        fun status() = screen.viewsWithText("Your connection is down.").singleOrNull { it.getGlobalVisibleRect(Rect()) }
        SignedInAccounts.waitUntil { status() != null }
        fun asked() = ShadowLog.getLogsForTag("TimeSelfCareRestClient").count { it.msg == "POST: path=check_conn_status" }
        val before = asked()

        val status = status()!!
        val at = IntArray(2).also { status.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Int) = screen.dispatchTouchEvent(
            MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + 10f, at[1] + 5f + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (dy in 20..200 step 20) touch(MotionEvent.ACTION_MOVE, dy)
        touch(MotionEvent.ACTION_UP, 200)
        // The swipe sets the tab's spinner going; the frame that ends the spinner's animation starts the refresh.
        val pull = generateSequence(status) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        assertTrue(pull.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
            .get(pull) as Animation.AnimationListener).onAnimationEnd(null)
        SignedInAccounts.waitUntil { asked() > before }
    }

    /** A tapped "Redirect Msg" push (the shop's redirect to add-ons) opens the main screen on the add-ons page. */
    @Test
    fun tappedRedirectPushOpensTheAddOns() {
        Robolectric.buildService(TimeSelfCareMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage(Bundle().apply { putString("activity", """{"activity":"Redirect Msg","click":"AddOnSummaryPage"}""") }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val tapped = shadowOf(notifications.last().contentIntent).savedIntent
        val activity = openMainScreen("1000123456") {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).create(Bundle()).start().resume()
            launch.newIntent(tapped)
            shadowOf(launch.get()).nextStartedActivity
        }
        SignedInAccounts.waitUntil {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .any { it is AddOnsSummaryFragment && it.isResumed }
        }
        assertFalse(activity.window.decorView.shows(app.getString(R.string.placeholder_empty_add_ons)))
    }

    /**
     * Signed in from the start, where the account's info arrives before the main screen builds its pages:
     * paged to, the add-ons page lists the account's add-ons without a pull.
     */
    @Test
    fun afterSignInTheAddOnsPageListsTheAddOns() {
        val activity = openMainScreen("1000123456") {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).create(Bundle()).start().resume().get()
            launch.beforeStartSelfCareFlow()
            SignedInAccounts.waitUntil {
                shadowOf(launch).peekNextStartedActivity() != null && TimeSelfCareAccountController.isLatestAccountInfo
            }
            shadowOf(launch).nextStartedActivity
        }
        val pager = activity.findViewById<ViewPager>(R.id.contentViewPager)!!
        fun position() = (pager.adapter as? AccountDetailFragment.SummaryViewPagerAdapter)
            ?.getPositionByPage(AccountDetailFragment.Page.PAGE_ADD_ONS) ?: -1
        SignedInAccounts.waitUntil { position() >= 0 }
        pager.setCurrentItem(position(), false)
        SignedInAccounts.waitUntil { activity.window.decorView.shows("Router Upgrade") }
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

    /**
     * Back on the main screen from the profile (another screen with the tab), the live-chat tab at the bottom left,
     * touched as a finger does: the small tab opens the big one, and that the chat's choices (or the offline notice).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a phone, the small tab's size comes from its measured text
    fun liveChatTabOpensTheChoice() {
        SignedInAccounts.signIn(app)
        SignedInAccounts.use(app, "1000123456")
        TimeSelfCareAccountController.setRepo(AccountRepo(AuthUser.current().session, TimeSelfCareAccountController))
        val main = Robolectric.buildActivity(SelfCareActivity::class.java, SelfCareActivity.newLaunchIntent(app)).setup()
        val activity = main.get()
        activity.window.decorView.tap("View Profile")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity)
        main.pause()
        profile.setup()
        main.stop()
        profile.pause()
        main.restart().start().resume()
        profile.stop().destroy()
        val tab = activity.findViewById<View>(R.id.layoutLiveChat)!!
        fun touch(view: View) {
            val at = Rect()
            assertTrue(view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(at))
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(300))
        }
        SignedInAccounts.waitUntil { tab.viewsWithText("Live Chat").size == 1 }
        touch(tab.viewsWithText("Live Chat").single())
        SignedInAccounts.waitUntil { tab.viewsWithText("Live Chat").size == 2 }
        touch(tab.viewsWithText("Live Chat").maxBy { it.width })
        SignedInAccounts.waitUntil {
            listOf("LiveChatSelectionDlg", "LiveChatOfflineDlg").any { activity.supportFragmentManager.findFragmentByTag(it) != null }
        }
    }
}
