package com.melvonix.android.timeselfcare.appointment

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

/** Technician appointment from a diagnosis: the default slot is offered, and Next asks for the contact numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun defaultSlotIsOfferedThenContactNumbersAsked() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        SignedInAccounts.loadServices(context, account)

        val activity = Robolectric.buildActivity(AppointmentActivity::class.java, AppointmentActivity.newLaunchIntent(
            context, "set_appointment", "Diagnostic", null, "Hardware Problem", "Router restarts")).setup().get()
        val next = activity.findViewById<TextView>(R.id.btnNext)!!
        SignedInAccounts.waitUntil { next.isEnabled }
        SignedInAccounts.waitUntil { activity.findViewById<TextView>(R.id.etTimeslot)!!.text.isNotEmpty() }
        next.performClick()
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("InputDialog")?.isResumed == true }
    }
}
