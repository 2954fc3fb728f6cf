/*
 * Runs the forgot-password path from the login screen of AuthenticationActivity against
 * BackendServer. The first test enters a user id, waits for the e-mail list, picks the second
 * address, and checks that ResetPasswordResultFragment names the user and that address. The second
 * test fails three lookups and waits for the live chat dialog. It then tears the activity down,
 * clears the dialog class's non-final static fields by reflection, and restores a new activity
 * from the saved bundle to check that the dialog is rebuilt from saved state.
 * SignedInAccounts.close runs after each test.
 */
package com.melvonix.android.timeselfcare.auth

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.lang.reflect.Modifier

/** Forgot password: login screen → ResetPasswordFragment → `forgot_password` → ResetPasswordResultFragment. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFragmentTest {

    @After
    fun close() = SignedInAccounts.close()

    /** A user with two addresses picks one; the result page names the address the link went to. */
    @Test
    fun forgotPasswordSendsTheLinkToTheChosenAddress() {
        BackendServer.start()
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.LOGIN
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.forgotPasswordButton)!!.performClick()
        // Idling lets the fragment transaction to the reset form finish, so its input field exists
        // before text is set.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.customerIdTextInput)!!.setText("demo.user")
        activity.findViewById<View>(R.id.resetPasswordButton)!!.performClick()

        val emails = activity.findViewById<RecyclerView>(R.id.rvEmail)!!
        // Waits for at least two rows, because the row at index 1 is the one chosen.
        SignedInAccounts.waitUntil { emails.childCount >= 2 }
        val chosen = emails.getChildAt(1).findViewById<RadioButton>(R.id.rbEmail)!!
        chosen.performClick()
        activity.findViewById<View>(R.id.resetPasswordButton)!!.performClick()

        SignedInAccounts.waitUntil { activity.supportFragmentManager.fragments.any { it is ResetPasswordResultFragment } }
        val result = activity.supportFragmentManager.fragments.filterIsInstance<ResetPasswordResultFragment>().single()
        assertEquals("Username: demo.user", result.requireView().findViewById<TextView>(R.id.tvIdType)!!.text.toString())
        // The description must contain the chosen radio button's own text, so it names the picked
        // address rather than whichever address came first.
        assertTrue(result.requireView().findViewById<TextView>(R.id.tvDescription)!!.text.contains(chosen.text))
    }

    /** After three unknown ids live chat is offered, and the offer shows again when the system restores the screen in a new process. */
    @Test
    fun liveChatOfferComesBackAfterARestoreInANewProcess() {
        BackendServer.start()
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.LOGIN
        )
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup()
        val activity = screen.get()
        activity.findViewById<View>(R.id.forgotPasswordButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.customerIdTextInput)!!.setText("no.such.user")
        // The fragment's own failure counter is what paces the three taps below.
        val reset = activity.supportFragmentManager.fragments.filterIsInstance<ResetPasswordFragment>().single()
        repeat(3) { n ->
            activity.findViewById<View>(R.id.resetPasswordButton)!!.performClick()
            // Each tap is awaited until resetFailedCounter reaches n + 1 (1, 2, then 3), so no tap
            // lands while the previous request is still pending.
            SignedInAccounts.waitUntil { reset.resetFailedCounter == n + 1 }
        }
        // One lookup serves both the original and the restored activity, finding the dialog
        // fragment by its tag.
        val offer = { a: AuthenticationActivity -> a.supportFragmentManager.findFragmentByTag("LiveChatContentDlg") as DialogFragment? }
        SignedInAccounts.waitUntil { offer(activity)?.dialog?.isShowing == true }

        val saved = Bundle()
        // Runs pause, stop, save and destroy in the order the system uses before the process goes;
        // the bundle keeps the fragment manager's state.
        screen.pause().stop().saveInstanceState(saved).destroy()
        // A new process: the dialog class's static fields start unset.
        LiveChatContentDlg::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // setup(saved) passes the bundle to onCreate, so the fragment manager recreates the dialog
        // fragment under its tag.
        val restored = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup(saved).get()
        val dialog = offer(restored)!!.requireDialog()
        // Header and description are read from the restored dialog, so its content must come back
        // even with the static fields cleared.
        assertEquals("Error", dialog.findViewById<TextView>(R.id.tvHeader)!!.text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tvDescription)!!.text.contains("Live Chat"))
    }
}
