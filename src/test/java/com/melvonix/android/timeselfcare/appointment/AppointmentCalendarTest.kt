package com.melvonix.android.timeselfcare.appointment

import android.app.Application
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.LocalDate
import java.time.ZoneId

/** Technician appointment: unavailable days reach the calendar, and a booked slot leaves the day's list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentCalendarTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start()
        ApiHelper.appContext = context
    }

    @Test
    fun unavailableDatesDisableTheirCalendarDays() {
        // The served calendar counts months from 0, the server's dates from 1.
        val decorator = DisabledDaysDecorator(context)
        decorator.setDisableList(listOf("2027-03-07"))
        assertTrue(decorator.shouldDecorate(CalendarDay.from(2027, 2, 7)))
        assertFalse(decorator.shouldDecorate(CalendarDay.from(2027, 3, 7)))
        assertEquals("07 March 2027", Util.getFormattedDate(CalendarDay.from(2027, 2, 7)))
    }

    @Test
    fun bookingASlotTakesItOffTheDayAndWithdrawingFreesIt() = runBlocking {
        val failures = mutableListOf<Exception>()
        val session = ApiHelper.login("demo.user", "Secret#2024") { failures.add(it) }!!.data.session_id
        val service = "S1000123456"
        val today = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur"))
        // The first day from a week ahead that has a free slot (closed weekdays and holidays have none).
        var day = today.plusDays(6)
        var slots: List<String>
        do {
            day = day.plusDays(1)
            slots = ApiHelper.getAvailableTimeslot("demo.user", service, session, day.year, day.monthValue,
                day.dayOfMonth) { failures.add(it) }?.data?.available_timeslots.orEmpty()
        } while (slots.isEmpty())
        val sunday = day.plusDays((7 - day.dayOfWeek.value).toLong())

        val unavailable = ApiHelper.getAppointmentUnavailableDates("demo.user", service, session, sunday.year,
            sunday.monthValue, 4) { failures.add(it) }!!.data.unavailable_dates!!
        assertTrue(unavailable.contains(sunday.toString()))
        assertFalse(unavailable.contains(day.toString()) && day.month == sunday.month)

        val booked = ApiHelper.postAppointment("demo.user", "1000123456", service, session, 4, day.toString(),
            slots.first(), "0123456789", "", "1 Jalan Contoh", "Hardware Problem", "Fibre") { failures.add(it) }
        assertEquals(1, booked!!.status)
        val after = ApiHelper.getAvailableTimeslot("demo.user", service, session, day.year, day.monthValue,
            day.dayOfMonth) { failures.add(it) }!!.data!!.available_timeslots!!
        assertFalse(after.contains(slots.first()))
        assertEquals(day.toString(), ApiHelper.getAppointment("demo.user", service, session) { failures.add(it) }!!.data!!.date)

        assertEquals(1, ApiHelper.withdrawAppointment("demo.user", service, session) { failures.add(it) }!!.status)
        assertTrue(ApiHelper.getAvailableTimeslot("demo.user", service, session, day.year, day.monthValue,
            day.dayOfMonth) { failures.add(it) }!!.data!!.available_timeslots!!.contains(slots.first()))
        assertTrue(failures.toString(), failures.isEmpty())
    }
}
