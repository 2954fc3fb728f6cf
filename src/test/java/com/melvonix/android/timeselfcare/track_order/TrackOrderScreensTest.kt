package com.melvonix.android.timeselfcare.track_order

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendar.view.CalendarView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Track order: from the order list, an installation date and slot are chosen on the calendar, confirmed, and the order shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackOrderScreensTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun release() = SignedInAccounts.close()

    private fun days(view: View): List<TextView> = if (view.id == R.id.calendarDayText) listOf(view as TextView)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { days(group.getChildAt(it)) } } ?: listOf()

    /** From the order list, the first free day of next month and its first slot, up to the confirmation page. */
    private fun confirmFirstFreeSlot(): Triple<TrackOrderListActivity, ScheduleAppointmentActivity, OrderAppointmentVm> {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000654321")
        val orders = Robolectric.buildActivity(TrackOrderListActivity::class.java,
            Intent(context, TrackOrderListActivity::class.java)).setup().get()
        SignedInAccounts.waitUntil { orders.findViewById<View>(R.id.tvRescheduleBtn)?.isShown == true }
        // Taps within half a second of the clock's start are taken for double taps.
        looper.idleFor(Duration.ofSeconds(1))
        orders.findViewById<View>(R.id.tvRescheduleBtn)!!.performClick()

        val schedule = Robolectric.buildActivity(ScheduleAppointmentActivity::class.java,
            shadowOf(orders).nextStartedActivity).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        // Next month: its working days are all open, Sundays are not.
        schedule.findViewById<View>(R.id.imgSelectDateNext)!!.performClick()
        val calendar = schedule.findViewById<CalendarView>(R.id.calendarView)!!
        val black = ContextCompat.getColor(context, R.color.primary_black)
        val nextMonth = {
            (calendar.layoutManager as LinearLayoutManager).findViewByPosition(1)
                ?.let { month -> days(month).filter { it.visibility == View.VISIBLE } } ?: listOf()
        }
        SignedInAccounts.waitUntil {
            looper.idleFor(Duration.ofMillis(200))
            nextMonth().any { it.currentTextColor != black }
        }
        looper.idleFor(Duration.ofSeconds(1))
        nextMonth().first { it.currentTextColor == black }.performClick()

        val vm = ViewModelProvider(schedule)[OrderAppointmentVm::class.java]
        SignedInAccounts.waitUntil { vm.timeSlotList.value?.isNotEmpty() == true }
        looper.idleFor(Duration.ofSeconds(1))
        // The Timeslot field, below the calendar, opens the day's slots; the first is picked and confirmed.
        val page = schedule.window.decorView
        page.field("Timeslot").editText!!.run { tap(text.toString()) }
        val first = vm.timeSlotList.value!!.first()
        SignedInAccounts.waitUntil { shadowOf(context).latestPopupWindow?.contentView?.shows(first) == true }
        val slots = shadowOf(context).latestPopupWindow.contentView as ListView
        val row = slots.viewsWithText(first).single()
        slots.performItemClick(row, slots.getPositionForView(row), 0)
        SignedInAccounts.waitUntil { schedule.findViewById<View>(R.id.btnConfirm)!!.isEnabled }
        page.tap("Confirm")
        SignedInAccounts.waitUntil { schedule.findViewById<View>(R.id.tvConfirmationValue) != null }
        return Triple(orders, schedule, vm)
    }

    @Test
    fun anInstallationIsScheduledFromTheOrderList() {
        val (orders, schedule, vm) = confirmFirstFreeSlot()
        // The order names its package and the new monthly fee.
        assertTrue(orders.window.decorView.shows("Fibre 300Mbps: your new monthly fee is RM 129.00."))
        schedule.findViewById<View>(R.id.btnConfirm)!!.performClick()
        SignedInAccounts.waitUntil { schedule.findViewById<View>(R.id.textInstallationValue) != null }
        // The requested page names the signed-in user's address.
        assertEquals(context.getString(R.string.send_email_after_request, "demo.user@isp.example"),
            schedule.findViewById<TextView>(R.id.textDesc)!!.text.toString())

        val slot = LocalTime.parse(vm.selectedTimeSlot, DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
        val booked = "${vm.selectedDate} $slot:00"
        val orderList = ViewModelProvider(orders)[TrackOrderListVm::class.java].trackOrderList
        SignedInAccounts.waitUntil { orderList.value?.singleOrNull()?.installation_time == booked }
    }

    /** On a phone set to Malay, a slot confirmed after going back from the confirmation page to the calendar is booked. */
    @Test
    @Config(qualifiers = "ms")
    fun aSlotConfirmedAfterGoingBackIsBooked() {
        val (_, schedule, _) = confirmFirstFreeSlot()
        val page = schedule.window.decorView
        // The toolbar's back arrow returns to the calendar, then Confirm leads on to the confirmation page again.
        shadowOf(schedule).clickMenuItem(android.R.id.home)
        SignedInAccounts.waitUntil { schedule.findViewById<View>(R.id.tvConfirmationValue) == null }
        page.tap("Confirm")
        SignedInAccounts.waitUntil { schedule.findViewById<View>(R.id.tvConfirmationValue) != null }
        schedule.findViewById<View>(R.id.btnConfirm)!!.performClick()
        SignedInAccounts.waitUntil { schedule.findViewById<View>(R.id.textInstallationValue) != null }
    }
}
