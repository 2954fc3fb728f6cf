/*
 * Marks calendar days as disabled and puts a close icon behind them in a MaterialCalendarView.
 * setDisableList replaces the held set of days. The calendar then asks shouldDecorate for each day
 * and calls decorate for each match.
 */
package com.melvonix.android.timeselfcare.appointment

import android.content.Context
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class DisabledDaysDecorator(private val context: Context): DayViewDecorator {

    private val disabledDates = HashSet<CalendarDay>()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return disabledDates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.apply {
            setDaysDisabled(true)
            ContextCompat.getDrawable(context, R.drawable.ic_close)
                ?.let{ view.setBackgroundDrawable(it) }
        }
    }

    fun setDisableList(unavailableList: List<String>) {
        // Each string is parsed with the pattern yyyy-MM-dd by Util.toCalenderDay.
        val dates = unavailableList.map { Util.toCalenderDay(it, "yyyy-MM-dd") }
        disabledDates.apply {
            // Clearing first makes each call replace the earlier list, and the HashSet folds
            // duplicate dates into one.
            clear()
            addAll(dates)
        }
    }

}
