package com.melvonix.android.timeselfcare.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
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
import stubs.backend.BackendServer

/** Forced e-mail update: a login whose reply asks for `update_email_address` → UpdateEmailFragment → `change_email_address` → relaunch. */
@RunWith(RobolectricTestRunner::class)
class UpdateEmailFragmentTest {

    @After
    fun close() = SignedInAccounts.close()

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun loginAskingForANewEmailShowsTheFormThenRelaunches() {
        BackendServer.start()
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.LOGIN
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.usernameTextInput)!!.setText("mail.user")
        activity.findViewById<EditText>(R.id.passwordTextInput)!!.setText("Mail#Pass11")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()

        // The update form takes the place of the login form only after the login reply arrives, so
        // the test waits for the fragment before typing.
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is UpdateEmailFragment } })
        activity.findViewById<EditText>(R.id.emailTextInput)!!.setText("new.mail@isp.example")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()

        var next: Intent? = null
        // The lambda stores the started intent in next, so its target class can be checked below.
        assertTrue(waitFor { next = shadowOf(activity).nextStartedActivity; next != null })
        assertEquals(LaunchActivity::class.java.name, next!!.component!!.className)
        // Signed in again, the forced update is done.
        assertNull(runBlocking { ApiHelper.login("mail.user", "Mail#Pass11") { throw it } }!!.data.todo)
    }
}
