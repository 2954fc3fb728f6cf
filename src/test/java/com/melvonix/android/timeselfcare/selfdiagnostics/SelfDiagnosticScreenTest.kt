package com.melvonix.android.timeselfcare.selfdiagnostics

import android.app.Application
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Self-diagnosis screen: the account's line is diagnosed on opening and the firmware upgrade is offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfDiagnosticScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun openingDiagnosesTheLine() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        SignedInAccounts.loadServices(context, account)

        val activity = Robolectric.buildActivity(SelfDiagnosticActivity::class.java,
            SelfDiagnosticActivity.newLaunchIntent(context, "1000123456")).setup().get()
        SignedInAccounts.waitUntil { activity.findViewById<TextView>(R.id.tvDiagnosticsDescription)!!.text.isNotEmpty() }
    }
}
