/*
 * Opens AuthenticationActivity with the CHANGE_PASSWORD action for a user signed in with the old
 * password. It fills the three fields, saves, confirms the result dialog, then logs in again
 * through ApiHelper with the new password to check the back end's answer.
 */
package com.melvonix.android.timeselfcare.profile

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.readsTopToBottom
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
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

/** Change password: the screen the start flow opens for a password task → `change_password` → OK finishes it. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {

    @After
    fun close() = SignedInAccounts.close()

    @Test
    fun newPasswordIsSavedAndTheScreenFinishes() {
        val app = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(app, "renew.user", "Renew#Pass1")
        // The action in the launch intent decides which flow AuthenticationActivity opens, here
        // the change-password form.
        val intent = AuthenticationActivity.newLaunchIntent(app, AuthenticationActivity.AuthenticationAction.CHANGE_PASSWORD)
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val form = activity.window.decorView
        // The labels must appear in this order, with Save last.
        form.readsTopToBottom("Current password", "New password", "Confirm new password", "Save")
        // The current password must match the one passed to signIn above.
        form.field("Current password").editText!!.setText("Renew#Pass1")
        form.field("New password").editText!!.setText("Renew#Pass2")
        // The confirmation repeats the new password exactly.
        form.field("Confirm new password").editText!!.setText("Renew#Pass2")
        form.tap("Save")

        // The result dialog is found under the tag commonDialog, and its title and body are
        // checked before confirming.
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("commonDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("commonDialog") as DialogFragment).requireView()
        assertTrue(dialog.shows("Password changed") && dialog.shows("Your password has been changed."))
        dialog.tap("Ok")
        SignedInAccounts.waitUntil { true }

        // Confirming the dialog ends the screen with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Signed in again, the forced change is done.
        val again = runBlocking { ApiHelper.login("renew.user", "Renew#Pass2") { throw it } }!!
        assertEquals("ok", again.status)
        assertNull(again.data.todo)
    }
}
