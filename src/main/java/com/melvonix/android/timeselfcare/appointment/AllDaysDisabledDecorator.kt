/*
 * Disables every day of a calendar view: shouldDecorate returns true for each day, so decorate
 * applies setDaysDisabled to all of them.
 */
package com.melvonix.android.timeselfcare.appointment

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class AllDaysDisabledDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return true
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }
