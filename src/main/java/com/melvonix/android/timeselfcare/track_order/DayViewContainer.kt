/*
 * Holds one day cell of the calendar view and forwards debounced taps to dayOnClicked.
 */
package com.melvonix.android.timeselfcare.track_order

import android.view.View
import android.widget.TextView
import com.melvonix.android.timeselfcare.clickWithDebounce
import com.melvonix.android.timeselfcare.databinding.ItemCalendarDayBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer

class DayViewContainer(
    private val dayOnClicked: (CalendarDay) -> Unit,
    view: View
) : ViewContainer(view) {

    /**
     * The day binder must assign this before the cell is tapped, or the click handler fails on an
     * uninitialised lateinit.
     */
    lateinit var day: CalendarDay

    // With ViewBinding
    val textView: TextView = ItemCalendarDayBinding.bind(view).calendarDayText

    init {
        view.clickWithDebounce {
            // Cells showing days of the neighbouring months ignore taps.
            if(day.position == DayPosition.MonthDate) {
                dayOnClicked(day)
            }
        }
    }

}
