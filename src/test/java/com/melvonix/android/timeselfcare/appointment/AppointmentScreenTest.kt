package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.PerformanceSummaryFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/** Technician appointment: from a diagnosis the default slot is offered and Next asks for the contact numbers; a booked one is withdrawn from the performance tab. */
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

    /** The performance tab shows a booked appointment with Reschedule and Withdraw; once withdrawn, neither shows. */
    @Test
    fun withdrawingFromThePerformanceTabHidesTheAppointment() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        SignedInAccounts.loadServices(context, account)
        runBlocking {
            val session = ApiHelper.login("demo.user", "Secret#2024") { throw it }!!.data.session_id
            var day = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur")).plusDays(7)
            if (day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
            val slot = ApiHelper.getAvailableTimeslot("demo.user", "S1000123456", session, day.year, day.monthValue,
                day.dayOfMonth) { throw it }!!.data!!.available_timeslots!!.first()
            ApiHelper.postAppointment("demo.user", "1000123456", "S1000123456", session, 4, day.toString(), slot,
                "0123456789", "", "1 Jalan Contoh", "Hardware Problem", "Fibre") { throw it }
        }
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PerformanceSummaryFragment.newInstance(account)).commitNow()
        val tab = home.window.decorView
        SignedInAccounts.waitUntil { tab.shows("Withdraw") }
        assertTrue(tab.shows("Reschedule"))

        tab.tap("Withdraw")
        val started = shadowOf(home).nextStartedActivityForResult
        val withdraw = Robolectric.buildActivity(AppointmentActivity::class.java, started.intent).setup().get()
        withdraw.window.decorView.tap("Withdraw")
        SignedInAccounts.waitUntil { shadowOf(withdraw).resultCode == Activity.RESULT_OK }
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        SignedInAccounts.waitUntil { !tab.shows("Withdraw") }
        assertFalse(tab.shows("Reschedule"))
    }
}
