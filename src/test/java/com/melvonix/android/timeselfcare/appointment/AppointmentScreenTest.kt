package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.widget.Button
import android.widget.ListView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.PerformanceSummaryFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Technician appointment: from a diagnosis the default slot is booked with the contact numbers; a booked one is rescheduled and withdrawn from the performance tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** Withdraws what a test booked, as the stand-in keeps its bookings for the whole run. */
    @After
    fun release() {
        runBlocking {
            val session = ApiHelper.login("demo.user", "Secret#2024") { throw it }!!.data.session_id
            ApiHelper.withdrawAppointment("demo.user", "S1000123456", session) {}
        }
        SignedInAccounts.close()
    }

    @Test
    fun theDefaultSlotIsBookedWithTheContactNumbers() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        SignedInAccounts.loadServices(context, account)

        val activity = Robolectric.buildActivity(AppointmentActivity::class.java, AppointmentActivity.newLaunchIntent(
            context, "set_appointment", "Diagnostic", null, "Hardware Problem", "Router restarts")).setup().get()
        val screen = activity.window.decorView
        SignedInAccounts.waitUntil { screen.shows("Timeslot") && screen.field("Timeslot").editText!!.text.isNotEmpty() }
        // The calendar's arrow to the next month reads "Next" too.
        screen.viewsWithText("Next").filterIsInstance<Button>().single().tap("Next")
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("InputDialog")?.isResumed == true }
        val numbers = ShadowDialog.getLatestDialog().window!!.decorView
        numbers.field("Primary contact number").editText!!.setText("0123456789")
        numbers.tap("Confirm")
        SignedInAccounts.waitUntil { screen.shows("Confirm appointment") }
        assertTrue(screen.shows("0123456789"))

        shadowOf(activity).clickMenuItem(R.id.menu_edit)
        SignedInAccounts.waitUntil { screen.shows("Edit appointment") }
        screen.field("Secondary contact number").editText!!.setText("0198765432")
        screen.tap("Save")
        SignedInAccounts.waitUntil { screen.shows("Confirm appointment") }
        assertTrue(screen.shows("0198765432"))
        screen.tap("Confirm")
        SignedInAccounts.waitUntil { screen.shows("Appointment scheduled") }
        screen.tap("Back To Home")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** The performance tab shows a booked appointment: Reschedule moves it to another slot; once withdrawn, neither Reschedule nor Withdraw shows. */
    @Test
    fun reschedulingThenWithdrawingFromThePerformanceTab() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        SignedInAccounts.loadServices(context, account)
        // The first day from a week ahead that has a free slot (closed weekdays and holidays have none).
        var day = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur")).plusDays(6)
        runBlocking {
            val session = ApiHelper.login("demo.user", "Secret#2024") { throw it }!!.data.session_id
            var slots: List<String>
            do {
                day = day.plusDays(1)
                slots = ApiHelper.getAvailableTimeslot("demo.user", "S1000123456", session, day.year, day.monthValue,
                    day.dayOfMonth) { throw it }?.data?.available_timeslots.orEmpty()
            } while (slots.isEmpty())
            val slot = slots.first()
            ApiHelper.postAppointment("demo.user", "1000123456", "S1000123456", session, 4, day.toString(), slot,
                "0123456789", "", "1 Jalan Contoh", "Hardware Problem", "Fibre") { throw it }
        }
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PerformanceSummaryFragment.newInstance(account)).commitNow()
        val tab = home.window.decorView
        SignedInAccounts.waitUntil { tab.shows("Withdraw") }

        tab.tap("Reschedule")
        var started = shadowOf(home).nextStartedActivityForResult
        val reschedule = Robolectric.buildActivity(AppointmentActivity::class.java, started.intent).setup().get()
        val screen = reschedule.window.decorView
        SignedInAccounts.waitUntil { screen.shows("Timeslot") && screen.field("Timeslot").editText!!.text.isNotEmpty() }
        // The booked day again, on its month's page as a user swipes to it, whose slots load afresh: the slot field opens their list.
        screen.findViewById<MaterialCalendarView>(R.id.calendarView)!!.setCurrentDate(CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth), false)
        screen.viewsWithText(day.dayOfMonth.toString()).first { it.getGlobalVisibleRect(Rect()) }.tap(day.dayOfMonth.toString())
        SignedInAccounts.waitUntil { screen.field("Timeslot").editText!!.text.isEmpty() }
        screen.field("Timeslot").editText!!.run { tap(text.toString()) }
        SignedInAccounts.waitUntil { shadowOf(context).latestPopupWindow?.contentView?.shows("Afternoon (2:00 PM)") == true }
        val slots = shadowOf(context).latestPopupWindow.contentView as ListView
        val afternoon = slots.viewsWithText("Afternoon (2:00 PM)").single()
        slots.performItemClick(afternoon, slots.getPositionForView(afternoon), 0)
        screen.tap("Submit")
        SignedInAccounts.waitUntil { screen.shows("Appointment rescheduled") }
        assertTrue(screen.shows(day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")) + " | 2:00 PM"))
        screen.tap("Back To Home")
        shadowOf(home).receiveResult(started.intent, shadowOf(reschedule).resultCode, null)

        SignedInAccounts.waitUntil { tab.shows("Reschedule :" + day.format(DateTimeFormatter.ofPattern("d MMM yyyy")) + " | 02:00 PM") }
        tab.tap("Withdraw")
        started = shadowOf(home).nextStartedActivityForResult
        val withdraw = Robolectric.buildActivity(AppointmentActivity::class.java, started.intent).setup().get()
        withdraw.window.decorView.tap("Withdraw")
        SignedInAccounts.waitUntil { shadowOf(withdraw).resultCode == Activity.RESULT_OK }
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        SignedInAccounts.waitUntil { !tab.shows("Withdraw") }
        assertFalse(tab.shows("Reschedule"))
    }
}
