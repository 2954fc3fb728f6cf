package com.melvonix.android.timeselfcare.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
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

/** Register (issue job 4): AuthenticationActivity(SIGN_UP) → SignUpFragment → `register` on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpFragmentTest {

    @After
    fun close() = SignedInAccounts.close()

    @Test
    fun registeringAnUnclaimedAccountFinishesWithOk() {
        BackendServer.start()
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.SIGN_UP
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.accountNumberTextInput)!!.setText("1000888888")
        activity.findViewById<EditText>(R.id.usernameTextInput)!!.setText("new.user")
        activity.findViewById<EditText>(R.id.passwordTextInput)!!.setText("NewPass#123")
        activity.findViewById<EditText>(R.id.confirmPasswordTextInput)!!.setText("NewPass#123")
        activity.findViewById<CheckBox>(R.id.termsAndConditionsCheckBox)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.signUpButton)!!.performClick()

        val end = System.currentTimeMillis() + 15_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
