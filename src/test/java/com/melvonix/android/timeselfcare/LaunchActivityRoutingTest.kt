package com.melvonix.android.timeselfcare

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.activity.ActivityActivity
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.data.controller.SettingsDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.landing.LandingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import com.melvonix.android.timeselfcare.commonlib.AppLog
import stubs.backend.BackendServer

/**
 * The routing rules of the start flow: no stored session → landing; a stored
 * session → accounts load, then the main screen; a password-change task → change password.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityRoutingTest {

    @Before
    fun setUp() {
        BackendServer.start()
        MyDb.singleton().SessionDao().removeAllSession()
        TimeSelfCareAccountController.profile = null
        // What earlier tests left: their accounts' cache, and their screens, which the system would have ended.
        MyDb.singleton().RepoCacheDao().clearCache()
        TimeSelfCareAccountController.listeners.clear()
    }

    @After
    fun close() = SignedInAccounts.close()

    /** A recreated LaunchActivity (saved state) skips the server check, so each rule is driven on its own. */
    private fun launch(): LaunchActivity =
        Robolectric.buildActivity(LaunchActivity::class.java).create(Bundle()).start().resume().get()

    private fun nextStarted(activity: LaunchActivity): Intent? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun noSessionGoesToLanding() {
        val activity = launch()
        activity.showNextActivity()
        assertEquals(LandingActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    /** The back end's minimum build: one that this build (6.9.4 #8694) meets lets the start go on. */
    @Test
    fun minimumBuildThisVersionMeetsGoesOn() {
        SettingsDataController.minimumVersion = 8694
        val activity = launch()
        activity.showNextActivity()
        assertEquals(LandingActivity::class.java.name, nextStarted(activity)?.component?.className)
        SettingsDataController.minimumVersion = null
    }

    @Test
    fun storedSessionGoesToTheMainScreen() {
        val login = runBlocking { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        MyDb.singleton().SessionDao().add("demo.user", login.data.session_id, login)

        val activity = launch()
        activity.showNextActivity()
        assertEquals(SelfCareActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun passwordChangeTaskGoesToChangePassword() {
        TimeSelfCareAccountController.profile = Profile("demo.user")
        AuthUser.current().task = "update_password"

        val activity = launch()
        activity.beforeStartSelfCareFlow()
        val next = nextStarted(activity)!!
        assertEquals(AuthenticationActivity::class.java.name, next.component?.className)
        assertEquals(
            AuthenticationActivity.AuthenticationAction.CHANGE_PASSWORD,
            next.getSerializableExtra("AuthenticationActivity.action")
        )
    }

    /** A pushed message tapped twice while signed in: each tap opens the activity list, neither the login screen. */
    @Test
    fun aSecondPushTapKeepsTheUserSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        // Signed in as the login screen leaves things: the session stored, the accounts loaded.
        SignedInAccounts.signIn(app)
        SignedInAccounts.use(app, "1000123456")
        val login = runBlocking { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        MyDb.singleton().SessionDao().add("demo.user", login.data.session_id, login)
        Robolectric.buildService(TimeSelfCareMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage(Bundle().apply { putString("title", "Hello"); putString("body", "A message for you") }))
        val tapped = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent
        repeat(2) {
            val started = mutableListOf<String?>()
            Robolectric.buildActivity(LaunchActivity::class.java, tapped).setup()
            // Both of the start's ways end: the tapped message's list, and the main screen or the login screen.
            SignedInAccounts.waitUntil {
                generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
                ActivityActivity::class.java.name in started &&
                    started.any { it == SelfCareActivity::class.java.name || it == AuthenticationActivity::class.java.name }
            }
            assertFalse(AuthenticationActivity::class.java.name in started)
        }
        assertNotNull(TimeSelfCareAccountController.profile)
    }

    /** A message tapped while the launch screen is still up opens that message's activity list. */
    @Test
    fun aPushTapOnTheRunningLaunchScreenOpensItsActivityList() {
        val app = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(app)
        SignedInAccounts.use(app, "1000123456")
        Robolectric.buildService(TimeSelfCareMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage(Bundle().apply { putString("title", "Hello"); putString("body", "A message for you") }))
        val tapped = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent
        Robolectric.buildActivity(LaunchActivity::class.java).create(Bundle()).start().resume().newIntent(tapped)
        val started = mutableListOf<String?>()
        SignedInAccounts.waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
            started.any { it != LaunchActivity::class.java.name }
        }
        assertTrue(started.toString(), ActivityActivity::class.java.name in started)
    }

    /** The next screen of this app that it starts, waited for; requests to other apps (permissions) are passed over. */
    private fun nextScreen(): Intent {
        var next: Intent? = null
        SignedInAccounts.waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.component != null }
        return next!!
    }

    /** The screens that [follow] started and the system has not ended yet. */
    private val screens = mutableListOf<ActivityController<Activity>>()

    /**
     * Starts [intent]'s screen, then each screen that the app starts, as the system does, until a [T]
     * is up; a screen that has finished is ended once the next one is up.
     */
    private inline fun <reified T : Activity> follow(intent: Intent): T {
        var next = intent
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            screens.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); screens.remove(it) }
            screens += screen
            if (screen.get() is T) return screen.get() as T
            next = nextScreen()
        }
    }

    /** Runs the main looper for [millis], as the app runs while the user waits. */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        SignedInAccounts.waitUntil { System.currentTimeMillis() > end }
    }

    /** Signs in on the login screen that the landing page's Self care opens, up to the main screen. */
    private fun signIn(landing: LandingActivity): SelfCareActivity {
        landing.window.decorView.tap("Self care")
        val login = follow<AuthenticationActivity>(nextScreen())
        login.window.decorView.field("Username").editText!!.setText("demo.user")
        login.window.decorView.field("Password").editText!!.setText("Secret#2024")
        login.window.decorView.tap("Log in")
        return follow(nextScreen())
    }

    /**
     * A session that the server has forgotten, as it does when one expires: from the launcher, one
     * logout leads to the landing page, and signing in again reaches the main screen, which stays.
     */
    @Test
    fun expiredSessionLandsWithOneLogoutAndSignsInAgain() {
        AppLog.isUnitTest = false // the app's log, where each request it posts shows
        val app = RuntimeEnvironment.getApplication()
        // Signed in as the login screen leaves things, with a session that the server no longer holds.
        val login = runBlocking { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        MyDb.singleton().SessionDao().add("demo.user", "expired-session", login)

        val landing = follow<LandingActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleFor(3000)
        assertEquals(1, ShadowLog.getLogsForTag("TimeSelfCareRestClient").count { it.msg == "POST: path=logout" })

        val main = signIn(landing)
        idleFor(3000)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component != null })
        assertFalse(main.isFinishing)
        assertTrue(main.window.decorView.shows("Demo User"))
    }
}
