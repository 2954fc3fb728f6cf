/*
 * Holds stateless helpers: a toast wrapper, date and time formatting and parsing with
 * SimpleDateFormat and ThreeTen, version-string trimming, a half-open date-time range test, a
 * clickable span for TextViews, and lenient number parsing. The only field is the log tag, so
 * calls can come in any order. clickify depends on the nested ClickSpan, and toCalenderDay builds
 * on toCalender; the other methods stand alone. Some methods log and return a fallback on failure,
 * while others let parsing exceptions reach the caller.
 */
package com.melvonix.android.timeselfcare

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

object Util {
    private val TAG: String = Util::class.java.simpleName

    /**
     * Any exception from building or showing the toast is logged and swallowed.
     */
    fun simpleToast(context: Context, msg: String){
        try {

            Toast.makeText(context, msg, Toast.LENGTH_LONG).apply {
                show()
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "SimpleToast: Exception : ${e.message}")
        }
    }

    /**
     * The Long is read as epoch milliseconds and formatted in the default locale and time zone; an
     * invalid pattern throws IllegalArgumentException.
     */
    fun formatTime(ms: Long, format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(ms)
    }

    fun toTimestamp(ms: Long, pattern: String = "HH:mm:ss"): String {
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(ms)
    }

    /**
     * The result is whole minutes and seconds, with leftover milliseconds dropped and no hour
     * rollover: 125,999 ms becomes 125 s, giving "02:05", and 3,600,000 ms gives "60:00".
     */
    fun convertMsToCountdownTime(ms: Long): String {
        val seconds = ms / 1000
        return "${(seconds / 60).toString().padStart(2, '0')}:${(seconds % 60).toString().padStart(2, '0')}"
    }

    fun appVersionWithoutFeatureName(appVersion: String): String {
        /**
         * Strips a trailing feature name from an app version, keeping the first "x.y.z" part,
         * e.g. 0.111.2.CCGTC -> 0.111.2 | 0.118.1.Facebook.v2 -> 0.118.1
         *
         * If no such part is found, the original app version is returned.
         */

        val pattern: Pattern = Pattern.compile("\\d+.\\d+.\\d+")
        val matcher: Matcher = pattern.matcher(appVersion)
        // find takes the first match anywhere in the string, so text before the version is dropped
        // as well as text after it.
        return if (matcher.find()) {
            AppLog.d(TAG, "appVersionWithoutFeatureName: found: ${matcher.group()}")
            matcher.group()
        } else {
            AppLog.d(TAG, "appVersionWithoutFeatureName: not found -> return original")
            appVersion
        }
    }

    fun isZdtWithinRange(
        dateTime: LocalDateTime,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ):Boolean{
        // The start is inclusive and the end exclusive, so a time equal to endDateTime gives false
        // and one equal to startDateTime gives true.
        return  (dateTime.isAfter(startDateTime) || dateTime.isEqual(startDateTime)) && (dateTime.isBefore(endDateTime))
    }


    class ClickSpan(val listener: OnClickListener) :
        ClickableSpan() {

        /**
         * super applies the link colour and the underline; turning the underline off afterwards
         * keeps the colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        interface OnClickListener {
            fun onClick(widget: View)
        }

    }

    /**
     * Only the first occurrence of clickableText gets the span. A null listener throws at the !!
     * before the search, and text that isn't found leaves the view unchanged.
     */
    fun clickify(
        view: TextView,
        clickableText: String,
        listener: ClickSpan.OnClickListener?
    ) {
        val text = view.text
        val string = text.toString()
        val span: ClickSpan = ClickSpan(listener!!)

        val start = string.indexOf(clickableText)
        val end = start + clickableText.length
        if (start == -1) return

        // A Spannable text is changed in place; any other text is copied into a SpannableString
        // and set back on the view.
        if (text is Spannable) {
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val s = SpannableString.valueOf(text)
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = s
        }

        val m = view.movementMethod
        // Without LinkMovementMethod, the TextView doesn't pass taps to ClickableSpans, so the
        // listener would never fire.
        if (m == null || m !is LinkMovementMethod) {
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    //-- common functions basic
    fun getFormattedDate(date: Calendar, pattern:String="dd MMMM yyyy"): String {
        val selectedDate = SimpleDateFormat(pattern, Locale.getDefault()).format(date.time)
        AppLog.d(TAG, "Util.getFormattedDate selected date : ${selectedDate}")
        return selectedDate
    }

    fun getFormattedDate(date: CalendarDay, pattern:String="dd MMMM yyyy"):String{
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        // getInstance starts from the current moment, so only the date fields change and the time
        // of day is kept.
        val selectedDate= Calendar.getInstance()
        // Calendar and CalendarDay months are both 0-based, so the month carries over as it is.
        selectedDate.set(date.year, date.month, date.day)

        val formattedDate = dateFormat.format(selectedDate.time)
        AppLog.d(TAG, "Util.getFormattedDate selected date : ${formattedDate}")
        return formattedDate
    }

    fun get12HourFormattedTime(timeString: String):String{
        // The input must be 24-hour with seconds: "14:05:00" gives "2:05 PM", and any other shape
        // throws DateTimeParseException.
        val time = LocalTime.parse(timeString, org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm:ss"))
        return time.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("h:mm a"))
    }

    fun get12HourFormattedTimeWithText(timeString: String):String{
        val time = LocalTime.parse(timeString, org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm:ss"))
        val convertedTime = time.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("h:mm a"))

        // Every time from noon onward counts as Afternoon: "09:30:00" gives "Morning (9:30 AM)"
        // and "18:00:00" gives "Afternoon (6:00 PM)".
        return if (convertedTime.contains("AM", true)){
            "Morning (${convertedTime})"
        }else{
            "Afternoon (${convertedTime})"
        }
    }

    //e.g convertDateFormat("24-12-2024", "dd-MM-yyyy", "yyyy-MM-dd") -> "2024-12-24"
    fun convertDateFormat(dateString: String, oldFormat: String, newFormat: String): String {
        return try {
            val date = SimpleDateFormat(oldFormat).parse(dateString)
            val format = SimpleDateFormat(newFormat)
            // A parse failure and a null parse result both return an empty string.
            date?.let { format.format(it) } ?: ""
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
            ""
        }
    }

    fun toCalender(dateString: String, format: String): Calendar {
        // Unlike convertDateFormat, a ParseException reaches the caller here, and a date-only
        // format gives midnight.
        val date = SimpleDateFormat(format).parse(dateString)
        val selectedDate = Calendar.getInstance().apply {
            time = date
        }
        return selectedDate
    }

    fun toCalenderDay(strDate: String, format: String = "yyyy-MM-dd"): CalendarDay{
        val calender = toCalender(strDate, format)
        return  CalendarDay.from(
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH))
    }

    fun strToDouble(strValue: String?, defValue:Double = 0.0):Double{
        try{
            // null returns defValue without logging, unparsable text such as "abc" is logged and
            // returns defValue, and "1.5" returns 1.5.
            if(strValue!=null){
                return strValue.toDouble()
            }
            return defValue
        }catch (e:Exception){
            AppLog.e(TAG, "strToDouble: ${e.message}")
            AppLog.ex(TAG, e)
            return defValue
        }
    }
}
