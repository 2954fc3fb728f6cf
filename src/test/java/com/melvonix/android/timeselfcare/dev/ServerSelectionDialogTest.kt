package com.melvonix.android.timeselfcare.dev

import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ApiServer
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.melvonix.android.timeselfcare.commonlib.ApiServer as Environment

/** Developer server switch: the login screen's hidden icon sequence opens ServerSelectionDialog; Staging + Change sets ApiHelper's server. */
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
        // The user icon, the question icon and the show-password eye, as a screen reader names them.
        val user = "Username help"
        val question = "Password help"
        val hideShow = "Show password"
        // The username field takes focus as the screen opens, which counts as the first "user" step.
        listOf(question, user, hideShow, question, hideShow, hideShow, user).forEach { activity.window.decorView.tap(it) }

        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ServerSelectionDialog>().firstOrNull()
        SignedInAccounts.waitUntil { dialog()?.view != null }
        SignedInAccounts.waitUntil { dialog()!!.requireView().viewsWithText("Staging").any { it.height > 0 } }
        dialog()!!.requireView().tap("Staging")
        dialog()!!.requireView().tap("Change")

        assertEquals(ApiServer.STAG, ApiHelper.server)
    }
}
