/*
 * Builds a broadcast alarm and registers, repeats or cancels it through AlarmManager. The
 * constructor fixes the receiver class and request code, and chained setters record the fire date,
 * repeat interval, payload, flags, cancel mode and boot receiver. schedule then turns that state
 * into an Intent and a PendingIntent and hands them to the alarm service. Only a non-cancelling
 * call needs a fire date. When a boot receiver is set, it is enabled after every schedule call
 * that gets past the alarm step, including a cancelling one.
 */
package com.melvonix.android.timeselfcare.framework.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

/**
 * Help schedule new alarms
 */
public class AlarmScheduler {
    /**
     * Extra key under which schedule attaches the whole payload Bundle, so receivers read this one
     * key to get every value given to the put methods.
     */
    public static final String EXTRA_PAYLOAD = "payload";

    private Context mContext;
    private Class mAlarmReceiverClass;
    private Class mBootReceiverClass;

    private Bundle mPayload;
    private Date mFireDate;
    /**
     * -1 marks a one-shot alarm; any other value makes schedule register an inexact repeating
     * alarm with this interval.
     */
    private long mRepeatIntervalMillis = -1;
    private int mRequestCode;
    /**
     * FLAG_UPDATE_CURRENT is the default, so scheduling again with the same request code and
     * action replaces the extras of the existing PendingIntent.
     */
    private int mPendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
    private boolean mCancelAlarm;

    public AlarmScheduler(Context context, Class alarmReceiverCls, int requestCode) {
        mContext = context;
        mAlarmReceiverClass = alarmReceiverCls;
        mRequestCode = requestCode;
    }

    public AlarmScheduler setPendingIntentFlag(int flag) {
        mPendingIntentFlag = flag;
        return this;
    }

    public AlarmScheduler setFireDate(Date fireDate) {
        mFireDate = fireDate;
        return this;
    }

    public AlarmScheduler setBootReceiverClass(Class bootReceiverClass) {
        mBootReceiverClass = bootReceiverClass;
        return this;
    }

    public AlarmScheduler putParcelable(String key, Parcelable value) {
        // The payload Bundle is created on the first put, so an alarm with no puts sends no
        // payload extra.
        if (mPayload == null) {
            mPayload = new Bundle();
        }
        mPayload.putParcelable(key, value);
        return this;
    }

    public AlarmScheduler putSerializable(String key, Serializable value) {
        if (mPayload == null) {
            mPayload = new Bundle();
        }
        mPayload.putSerializable(key, value);
        return this;
    }

    public AlarmScheduler putInt(String key, int value) {
        if (mPayload == null) {
            mPayload = new Bundle();
        }
        mPayload.putInt(key, value);
        return this;
    }

    public AlarmScheduler putString(String key, String value) {
        if (mPayload == null) {
            mPayload = new Bundle();
        }
        mPayload.putString(key, value);
        return this;
    }

    /**
     * @param repeatIntervalMillis Alarm repetition interval, in milliseconds
     * @return AlarmScheduler
     */
    public AlarmScheduler setRepeatIntervalMillis(long repeatIntervalMillis) {
        mRepeatIntervalMillis = repeatIntervalMillis;
        return this;
    }

    public AlarmScheduler cancelAlarm(boolean doCancel) {
        mCancelAlarm = doCancel;
        return this;
    }

    public void schedule(String action) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(mContext, mAlarmReceiverClass);

        if (action != null) {
            intent.setAction(action);
        }

        // An empty payload is left off the Intent, so receivers can't assume the payload extra
        // exists.
        if (mPayload != null && mPayload.size() > 0) {
            intent.putExtra(EXTRA_PAYLOAD, mPayload);
        }

        // The request code, together with the Intent's action and target class, identifies the
        // alarm; extras take no part in that match. A cancel must therefore use the same code and
        // action that were used to schedule.
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, mRequestCode, intent, mPendingIntentFlag);


        try {
            if (mCancelAlarm) {
                pIntent.cancel();
                alarmManager.cancel(pIntent);
            } else if (mRepeatIntervalMillis != -1) {
                // RTC_WAKEUP reads the fire date as wall-clock time and wakes the device; the
                // inexact variant lets the system batch the repeats.
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, mFireDate.getTime(), mRepeatIntervalMillis, pIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, mFireDate.getTime(), pIntent);
            }
        } catch (NullPointerException ne) {
            // If the fire date is null, this throws without enabling the boot receiver.
            throw new IllegalStateException("A fire date must be set before scheduling", ne);
        }


        // Enable the boot receiver so alarms can be restored after reboot
        if (mBootReceiverClass != null) {
            ComponentName receiver = new ComponentName(mContext, mBootReceiverClass);
            PackageManager pm = mContext.getPackageManager();

            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

}
