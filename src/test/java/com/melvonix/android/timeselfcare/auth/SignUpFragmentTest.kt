/*
 * Tests registration through AuthenticationActivity, launched with SIGN_UP, against BackendServer.
 * fill starts the server, builds the activity, fills the form by its labels and taps the terms
 * text. signUp then taps Sign up and polls the main looper until its predicate holds or 15 seconds
 * pass, returning the activity either way so each test asserts on the final state. The tests cover
 * an accepted registration, what is saved to shared preferences, an account that is already taken,
 * and an account number that is too short.
 */
package com.melvonix.android.timeselfcare.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Register: AuthenticationActivity(SIGN_UP) → SignUpFragment → `register` on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpFragmentTest {

    @After
    fun close() = SignedInAccounts.close()

    /** Fills the form as a user does. */
    private fun fill(accountNo: String, user: String): AuthenticationActivity {
        BackendServer.start()
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.SIGN_UP
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val form = activity.window.decorView
        form.field("Account number").editText!!.setText(accountNo)
        form.field("Username").editText!!.setText(user)
        form.field("Password").editText!!.setText("NewPass#123")
        form.field("Confirm password").editText!!.setText("NewPass#123")
        // The terms checkbox is reached by its label text, as a user would tap it.
        form.tap("I agree to the Terms and Conditions.")
        // Idling lets the form's listeners update the sign-up button's state before the activity
        // is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Fills the form as a user does and taps sign up; the main looper runs until [done] holds. */
    private fun signUp(accountNo: String, user: String, done: (AuthenticationActivity) -> Boolean): AuthenticationActivity {
        val activity = fill(accountNo, user)
        activity.window.decorView.tap("Sign up")

        val end = System.currentTimeMillis() + 15_000
        // The predicate is checked before the first idle. On timeout the loop simply ends, and the
        // caller's assertions report the failure.
        while (!done(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun registeringAnUnclaimedAccountFinishesWithOk() {
        // Finishing marks success here, and the activity's result code must be RESULT_OK.
        val activity = signUp("1000888888", "new.user") { it.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** The new identity is saved on the device without its password. */
    @Test
    fun registeringSavesTheIdentityWithoutItsPassword() {
        // The stand-in's data afresh before and after, so the account is unclaimed for each registration.
        BackendServer.start().stop()
        // The finally block resets the server data even when an assertion fails, so later tests
        // find the account unclaimed again.
        try {
            val activity = signUp("1000888888", "new.user") { it.isFinishing }
            // The preferences file is named after the package and opened in private mode 0. The
            // identities entry is a JSON string, and !! fails if it was never written.
            val saved = activity.getSharedPreferences("com.melvonix.android.timeselfcare", 0).getString("identities", null)!!
            // Matches the JSON key and value text exactly, with no spaces around the colon.
            assertTrue(saved.contains("\"identifier\":\"new.user\""))
            assertFalse(saved.contains("NewPass#123"))
        } finally {
            BackendServer.start().stop()
        }
    }

    @Test
    fun registeringATakenAccountShowsTheServersMessage() {
        // A local function that reads the body of the dialog tagged showSimpleDialog. It returns
        // null until the dialog exists, which makes it signUp's stop condition.
        fun message(activity: AuthenticationActivity) = (activity.supportFragmentManager.findFragmentByTag("showSimpleDialog") as? DialogFragment)
            ?.dialog?.findViewById<TextView>(R.id.bodyMessage)?.text?.toString()
        val activity = signUp("1000123456", "second.user") { message(it) != null }
        assertEquals("This account is already registered.", message(activity))
        // A rejected registration leaves the form open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSevenCharacterAccountNumberLeavesSignUpDisabled() {
        // Seven digits, three short of the ten-digit numbers accepted above. Only fill runs, so
        // the button's state is read without tapping it.
        val activity = fill("1000888", "new.user")
        assertFalse(activity.requireViewById<View>(R.id.signUpButton).isEnabled)
    }
}
