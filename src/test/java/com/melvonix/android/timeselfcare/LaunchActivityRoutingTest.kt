package com.melvonix.android.timeselfcare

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
}
