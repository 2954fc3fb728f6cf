package com.melvonix.android.timeselfcare.framework.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The HTML markup of this string as styled text. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Where substring first stands in this string at or after startIndex (start -1 when absent). */
fun String.substringRange(substring: String, startIndex: Int = 0): StringUtils.Range =
    StringUtils.Range(indexOf(substring, startIndex), substring.length)

/** The digits of this string alone, so "RM 1,200" becomes "1200". */
fun String.extractDigits(): String = StringUtils.digitsOnlyFrom(this)

fun String.isEmail(): Boolean = StringUtils.isEmail(this)

fun String.isPhone(): Boolean = StringUtils.isPhone(this)

/** This string read as a date in the given format and the device's time zone; null when it is not one. */
fun String.toDate(format: String, locale: Locale = Locale.getDefault()): Date? =
    parseDate(SimpleDateFormat(format, locale))

/** This string read as a UTC date and time in the given format; null when it is not one. */
fun String.toUTCDate(format: String, locale: Locale = Locale.getDefault()): Date? =
    parseDate(SimpleDateFormat(format, locale).apply { timeZone = TimeZone.getTimeZone("UTC") })

private fun String.parseDate(dateFormat: SimpleDateFormat): Date? = try {
    dateFormat.parse(this)
} catch (e: ParseException) {
    null
}
