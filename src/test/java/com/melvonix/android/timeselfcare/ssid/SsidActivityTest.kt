/*
 * Opens SsidActivity for account 1000654321 and waits for SsidFormFragment. The test then types
 * into the form one field at a time, checking each error as it appears, and finally saves and
 * reads the name back through SsidDataController. type focuses a field before setting its text,
 * the way a user types into it. release closes the signed-in accounts after the test.
 */
package com.melvonix.android.timeselfcare.ssid

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationFragment
import com.melvonix.android.timeselfcare.data.controller.SsidDataController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Change SSID on a router that is not the gateway: check_ssid opens the form, change_ssid saves it. */
@RunWith(RobolectricTestRunner::class)
class SsidActivityTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun formRefusesBadNamesAndSavesAGoodOne() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000654321")

        val activity = Robolectric.buildActivity(SsidActivity::class.java,
            SsidActivity.newLaunchIntent(context, account.accountNo)).setup().get()
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("SsidFormFragment") != null }

        val name = activity.findViewById<TextInputLayout>(R.id.nameTextInputLayout)!!
        val password = activity.findViewById<EditText>(R.id.passwordEditText)!!
        val confirm = activity.findViewById<EditText>(R.id.confirmPasswordEditText)!!
        val confirmLayout = activity.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!
        fun type(field: EditText, text: String) { field.requestFocus(); field.setText(text) }

        // A name that is too short gets the length error, a name with a comma gets the comma
        // error, and HomeNet01 clears the error.
        type(name.editText!!, "short")
        assertEquals(activity.getString(R.string.message_ssid_name_length_error), name.error)
        type(name.editText!!, "Home,Net01")
        assertEquals(activity.getString(R.string.message_ssid_name_comma_error), name.error)
        type(name.editText!!, "HomeNet01")
        assertNull(name.error)
        type(password, "Secret#123")
        // A confirmation that differs by one character puts the mismatch error on the confirmation
        // layout.
        type(confirm, "Secret#124")
        assertEquals(activity.getString(R.string.error_password_pairs_mismatch), confirmLayout.error)
        type(confirm, "Secret#123")
        assertNull(confirmLayout.error)

        activity.findViewById<android.view.View>(R.id.saveButton)!!.performClick()
        // Success shows the confirmation fragment, tagged with its simple class name.
        SignedInAccounts.waitUntil {
            activity.supportFragmentManager.findFragmentByTag("CompletionConfirmationFragment") != null
        }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(CompletionConfirmationFragment::class.java.simpleName))
        // The saved name is read back from the controller for the account.
        assertEquals("HomeNet01", SsidDataController.getSsidByAccount(account)!!.name)
    }
}
