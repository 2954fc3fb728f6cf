/*
 * Shows the platform date picker as soon as it is constructed, starting on today and refusing
 * future dates. The chosen day is turned into a Date at local midnight and passed to the listener
 * given to the constructor. Nothing needs calling after construction.
 */
package com.melvonix.android.timeselfcare.framework.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Used for picking a date using a Date picker dialog from Android.
 * The date selected will be returned by the {@link OnBirthdateListener} as a {@link Date}
 */
public class BirthdatePickerHelper implements DatePickerDialog.OnDateSetListener {

    public interface OnBirthdateListener {
        void onBirthdateSelected(Date date);
    }

    OnBirthdateListener mListener;

    public BirthdatePickerHelper(Context context, final OnBirthdateListener listener) {
        mListener = listener;

        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no date after today can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Starts from now and then overwrites every field down to milliseconds, so nothing from
        // the current time survives. Month is zero-based: choosing 15 March 1990 arrives as month
        // 2 and yields 15 March 1990 00:00:00.000 in the device time zone.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        mListener.onBirthdateSelected(calendar.getTime());
    }

}
