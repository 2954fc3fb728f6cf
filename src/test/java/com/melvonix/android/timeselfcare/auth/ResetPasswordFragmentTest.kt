package com.melvonix.android.timeselfcare.auth

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Forgot password (issue job 5): login screen → ResetPasswordFragment → `forgot_password` → ResetPasswordResultFragment. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFragmentTest {

    @After
    fun close() = SignedInAccounts.close()

    @Test
    fun forgotPasswordReachesTheResultPage() {
        BackendServer.start()
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.LOGIN
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.forgotPasswordButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.customerIdTextInput)!!.setText("demo.user")
        activity.findViewById<View>(R.id.resetPasswordButton)!!.performClick()

        val end = System.currentTimeMillis() + 15_000
        fun shown() = activity.supportFragmentManager.fragments.any { it is ResetPasswordResultFragment }
        while (!shown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(shown())
    }
}
