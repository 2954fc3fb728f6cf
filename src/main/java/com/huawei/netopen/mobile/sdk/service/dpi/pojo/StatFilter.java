/*
 * Describes the statistics window for a query: a CYCLE granularity plus a start Date and an end
 * Date. Both dates are copied on the way in and on the way out, so callers never share the stored
 * Date instances. Parcelling uses writeValue and readValue for all three fields. These handle null
 * and work for the enum and for Date because both are Serializable.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * StatFilter
 */
public class StatFilter implements Parcelable {
    private CYCLE cycle;
    private Date startTime;
    private Date endTime;

    public static final Creator<StatFilter> CREATOR = new Creator<StatFilter>() {
        @Override
        public StatFilter createFromParcel(Parcel in) {
            StatFilter statFilter=new StatFilter();
            // Reads in writeToParcel's order. A null date read back is skipped by its setter,
            // which leaves the field null anyway.
            statFilter.setCycle((CYCLE) in.readValue(CYCLE.class.getClassLoader()));
            statFilter.setStartTime((Date) in.readValue(Date.class.getClassLoader()));
            statFilter.setEndTime((Date) in.readValue(Date.class.getClassLoader()));
            return statFilter;
        }

        @Override
        public StatFilter[] newArray(int size) {
            return new StatFilter[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.cycle);
        dest.writeValue(getStartTime());
        dest.writeValue(getEndTime());
    }

    public enum CYCLE{
        /**
         * 5分钟
         */
        MIN("5min"),

        /**
         * 1小时
         */
        HOUR("1hour"),
        /**
         * 1天
         */
        DAY("1day");

        /**
         * Holds the text form of each cycle, returned by getValue. It differs from the constant
         * name; for example, HOUR gives "1hour".
         */
        private String value;

        CYCLE(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public CYCLE getCycle() {
        return cycle;
    }

    public void setCycle(CYCLE cycle) {
        this.cycle = cycle;
    }

    public Date getStartTime() {
        return null == startTime ? null : (Date) startTime.clone();
    }

    public void setStartTime(Date startTime) {
        // A null argument is ignored rather than clearing the field. Once set, the start time can
        // only be replaced, not removed.
        if (startTime!=null) {
            this.startTime = (Date) startTime.clone();
        }
    }

    public Date getEndTime() {
        return null == endTime ? null : (Date) endTime.clone();
    }

    public void setEndTime(Date endTime) {
        if (endTime!=null) {
            this.endTime = (Date) endTime.clone();
        }
    }



}
