package com.melvonix.android.timeselfcare.framework.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Sets the timestamp as per the hour, minute, second
 * This function is non-mutating
 *
 * @return the new time
 */

fun Date.withTime(hour: Int, minute: Int, second: Int): Date {
    // Uses the default time zone, so the start of day is local midnight.
    val cal: Calendar = Calendar.getInstance()
    cal.setTime(this)
    cal.set(Calendar.HOUR_OF_DAY, hour)
    cal.set(Calendar.MINUTE, minute)
    cal.set(Calendar.SECOND, second)
    // Milliseconds are zeroed so two instants on the same day compare equal.
    cal.set(Calendar.MILLISECOND, 0)

    return cal.time
}

/**
 * Gets the beginning of the day, 12:00am, 00.00.00, on the given date
 *
 * @return start of day based on a date
 */
fun Date.startOfDay(): Date = withTime(0, 0, 0)

/** A helper function to check if the date is today */
fun Date.isToday(): Boolean {
    return this.startOfDay().time == Date().startOfDay().time
}

fun Date.daysSince(anotherDate: Date): Int {

    val diff = (this.startOfDay().time - anotherDate.startOfDay().time)

    // Milliseconds divided by 1000, then by 86400. For example, midnights 3 days apart give
    // 259,200,000 ms, which is 3. The result is negative when this date is earlier.
    return Math.round(diff / 1000.0 / 86400.0).toInt()
}

fun Date.stringWithFormat(format: String, locale: Locale = Locale.getDefault()): String {
    return SimpleDateFormat(format, locale).format(this)
}

fun Date.UTCStringWithFormat(format: String, locale: Locale = Locale.getDefault()): String {
    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(format, locale)
    // Formats in UTC whatever the device zone is.
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(this)
}
