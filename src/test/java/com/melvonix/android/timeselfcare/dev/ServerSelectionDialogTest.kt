package com.melvonix.android.timeselfcare.dev

import android.view.View
import android.widget.RadioButton
import com.google.android.material.textfield.TextInputLayout
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.material.R as MaterialR
import com.melvonix.android.timeselfcare.commonlib.ApiServer as Environment

/** Developer server switch (issue job 9): the login screen's hidden icon sequence opens ServerSelectionDialog; Staging + Change sets ApiHelper's server. */
@RunWith(RobolectricTestRunner::class)
class ServerSelectionDialogTest {

    @After
    fun backToProduction() {
        ApiHelper.server = ApiServer.PROD
        Environment.isStaging = false
        Environment.environment = Environment.PRODUCTION
    }

    @Test
    fun choosingStagingSetsApiHelpersServer() {
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(), AuthenticationActivity.AuthenticationAction.LOGIN
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val user = activity.findViewById<TextInputLayout>(R.id.usernameTextInputLayout)!!.findViewById<View>(MaterialR.id.text_input_start_icon)!!
        val password = activity.findViewById<TextInputLayout>(R.id.passwordLayout)!!
        val question = password.findViewById<View>(MaterialR.id.text_input_start_icon)!!
        val hideShow = password.findViewById<View>(MaterialR.id.text_input_end_icon)!!
        // The username field takes focus as the screen opens, which counts as the first "user" step.
        listOf(question, user, hideShow, question, hideShow, hideShow, user).forEach { it.performClick() }

        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ServerSelectionDialog>().firstOrNull()
        SignedInAccounts.waitUntil { dialog()?.view != null }
        dialog()!!.requireView().findViewById<RadioButton>(R.id.rbStaging)!!.isChecked = true
        dialog()!!.requireView().findViewById<View>(R.id.btnChange)!!.performClick()

        assertEquals(ApiServer.STAG, ApiHelper.server)
    }
}
