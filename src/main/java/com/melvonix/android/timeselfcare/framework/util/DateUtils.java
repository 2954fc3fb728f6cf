/*
 * Static helpers for parsing, formatting, shifting and comparing Date values. Each call creates
 * its own SimpleDateFormat or Calendar and uses the default locale, and the default time zone
 * unless one is passed. Day and hour shifts add or subtract whole multiples of 24 or 1 hours in
 * milliseconds.
 */
package com.melvonix.android.timeselfcare.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Static methods that pertain to Date
 */
public class DateUtils {
    //Parses a string as a Date with a specific format, returns null if it cannot be parsed
    public static Date dateFromString(String dateString, String format, TimeZone timezone) {
        SimpleDateFormat dateStringFormat = new SimpleDateFormat(format);
        if (timezone != null) {
            dateStringFormat.setTimeZone(timezone);
        }
        try {
            // Text that doesn't match the pattern yields null instead of an exception, so callers
            // must check the result for null.
            return dateStringFormat.parse(dateString);
        } catch (ParseException dateException) {
            return null;
        }
    }

    public static String stringFromDate(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    public static String stringFromDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    public static int monthsBetween(final Date d1, final Date d2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1.getTime() < d2.getTime() ? d1 : d2);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d1.getTime() > d2.getTime() ? d1 : d2);

        // Counts calendar-month boundaries and ignores the day of month, in either argument order:
        // 31 Jan to 1 Feb gives 1, while 1 Jan to 31 Jan gives 0.
        return (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR))* 12
                + cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);
    }

    public static String timeStringWithDateRange(Date date1, Date date2, String dateFormatString) {
        if (dateFormatString == null) {
            // With the default pattern the result looks like "9:00 AM - 5:30 PM" in an English
            // locale.
            dateFormatString = "h:mm a";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
        return String.format("%s - %s", dateFormat.format(date1), dateFormat.format(date2));
    }

    public static Date relativeDateFrom(Date date, int daysToReduce) {
        // Subtracts fixed 24-hour days, so across a daylight-saving change the local clock time of
        // the result moves by an hour.
        Date relativeDate = new Date(date.getTime() - TimeUnit.DAYS.toMillis(daysToReduce));
        Calendar cal = Calendar.getInstance();
        cal.setTime(relativeDate);
        return cal.getTime();
    }

    public static Date relativeDateAfter(Date date, int daysToGo) {
        return new Date(date.getTime() + TimeUnit.DAYS.toMillis(daysToGo));
    }

    public static Date relativeDateFromHours(Date date, int hour){
        return new Date(date.getTime() - TimeUnit.HOURS.toMillis(hour));
    }

    public static Date dateWithTime(Date date, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        // Zeroing the milliseconds makes results for the same day and time compare equal. The
        // lenient Calendar rolls out-of-range values over, so hour 24 lands on 00:00 of the next
        // day.
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static List<Date> datesAfter(Date date, int numOfDay) {
        List<Date> datesList = new ArrayList<>();

        for (int i = 0; i < numOfDay; i++) {
            // i starts at 0, so the list begins with date itself. numOfDay 3 gives date, date+1
            // day and date+2 days; zero or a negative value gives an empty list.
            datesList.add(new Date(date.getTime() + TimeUnit.DAYS.toMillis(i)));
        }

        return datesList;
    }

    public static boolean isSameDayWith(Date date1, Date date2) {
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
        // Equal day-month-year strings in the default time zone mean the same calendar day,
        // whatever the time of day.
        return df.format(date1).equals(df.format(date2));
    }

    public static boolean isSameDayAndMonthWith(Date date1, Date date2) {
        // The year is ignored, so 5 March 2020 and 5 March 2024 match.
        SimpleDateFormat df = new SimpleDateFormat("ddMM");
        return df.format(date1).equals(df.format(date2));
    }
}
