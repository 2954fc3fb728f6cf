package com.melvonix.android.timeselfcare.track_order

import android.app.Application
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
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
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/** Track order: the order list, its installation calendar, and scheduling the installation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackOrderScheduleTest {

    @Before
    fun setUp() {
        BackendServer.start()
        ApiHelper.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun schedulingAnInstallationRecordsItOnTheOrder() = runBlocking {
        val failures = mutableListOf<Exception>()
        val session = ApiHelper.login("demo.user", "Secret#2024") { failures.add(it) }!!.data.session_id
        val order = ApiHelper.getTrackOrderList("demo.user", "1000654321", session) { failures.add(it) }!!
            .data!!.orders!!.single()
        val salesOrderNo = order.service_order_no!!
        val niscode = order.attributeActivation()!!.niscode!!

        var day = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur")).plusDays(10)
        while (day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val y = day.year.toString()
        val m = day.monthValue.toString()
        val d = day.dayOfMonth.toString()
        val unavailable = ApiHelper.getScheduleUnavailableDate("demo.user", "1000654321", session, salesOrderNo,
            niscode, y, m) { failures.add(it) }!!.data!!.unavailable_appointment_dates!!
        assertFalse(unavailable.contains(day.toString()))
        val slots = ApiHelper.getScheduleAvailableTimeSlot("demo.user", "1000654321", session, salesOrderNo,
            niscode, y, m, d) { failures.add(it) }!!.data!!.available_timeslots!!
        val (hour, minute) = slots.first().split(":")

        val scheduled = ApiHelper.setScheduleAppointment("demo.user", "1000654321", session, false, salesOrderNo,
            niscode, y, m, d, hour.toInt().toString(), minute.toInt().toString()) { failures.add(it) }
        assertEquals("$day ${slots.first()}", scheduled!!.data!!.appointment!!.appointment_start_at)
        val again = ApiHelper.getTrackOrderList("demo.user", "1000654321", session) { failures.add(it) }!!
            .data!!.orders!!.single()
        assertEquals("$day ${slots.first()}", again.installation_time)
        assertTrue(ApiHelper.getScheduleAvailableTimeSlot("demo.user", "1000654321", session, salesOrderNo,
            niscode, y, m, d) { failures.add(it) }!!.data!!.available_timeslots!!.none { it == slots.first() })
        assertTrue(failures.toString(), failures.isEmpty())
    }
}
