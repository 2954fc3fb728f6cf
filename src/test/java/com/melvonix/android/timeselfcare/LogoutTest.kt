/*
 * Two tests of sign-out, each signing in through SignedInAccounts, with SignedInAccounts.close run
 * after each test. The first drives the drawer row and the confirmation dialog on a real main
 * screen, then checks the stored session, the next screen and that the main screen finishes. The
 * second calls AuthUser's logout directly and waits on its callback before checking that no
 * session remains.
 */
package com.melvonix.android.timeselfcare

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareSessionProvider
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logout: the drawer's Logout, confirmed, wipes the session and shows the completion screen over a fresh launch. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @After
    fun close() = SignedInAccounts.close()

    @Test
    fun logoutWipesTheSessionAndShowsCompletion() {
        val app = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(app)
        val login = runBlocking { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        // Stores a live session so that the logout has one to wipe; the null from getLastSession
        // below proves it was removed.
        MyDb.singleton().SessionDao().add("demo.user", login.data.session_id, login)

        val activity = Robolectric.buildActivity(SelfCareActivity::class.java, SelfCareActivity.newLaunchIntent(app)).setup().get()
        activity.tapDrawerRow("Log out")
        // Runs the posted work, so the dialog's fragment is added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("commonDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        // Idles again so the work that the confirm button posts has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(MyDb.singleton().SessionDao().getLastSession())
        assertEquals(CompletionConfirmationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun logoutLeavesNoSessionBehind() {
        SignedInAccounts.signIn(RuntimeEnvironment.getApplication())
        // The session provider that the application sets up, which the sign-in above replaced.
        AuthFramework.shared().enableSessions(TimeSelfCareSessionProvider)
        // Logout below then runs with this provider in place; the last assert reads that
        // provider's cached session.
        AuthUser.becomeUser(AuthUser.current().session)
        var done = false
        AuthUser.current().logout { done = true }
        // The callback sets done, so this returns only once logout has reported that it finished.
        SignedInAccounts.waitUntil { done }

        assertNull(AuthUser.current().session)
        assertNull(TimeSelfCareSessionProvider.getCachedSession())
    }
}
