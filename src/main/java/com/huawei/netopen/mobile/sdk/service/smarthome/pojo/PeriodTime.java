/*
 * Describes a time window by start and stop strings and a set of weekdays. Weekdays cross a Parcel
 * as a count plus each day's ordinal, and cross strings as a comma list through getWeekDays and
 * setWeekDays.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;

import java.util.HashSet;
import java.util.Set;

/**
 * period time
 */
public class PeriodTime implements Parcelable {
    /**
     * start time
     */
    private String startTime;

    /**
     * stop time
     */
    private String stopTime;

    /**
     * week days
     */
    private Set<ControlSegment.DAY_OF_WEEK> weekDayList;

    public PeriodTime() {

    }

    /**
     * Reads the layout that writeToParcel produces. Each int indexes DAY_OF_WEEK.values(), so
     * sender and receiver need the same enum order. A written count of 0 yields an empty set,
     * never null.
     */
    protected PeriodTime(Parcel in) {
        startTime = in.readString();
        stopTime = in.readString();
        int weekDayListSize = in.readInt();
        Set<ControlSegment.DAY_OF_WEEK> weekDayList = new HashSet<>();
        for (int i = 0; i < weekDayListSize; i++) {
            weekDayList.add(ControlSegment.DAY_OF_WEEK.values()[in.readInt()]);
        }
        this.weekDayList = weekDayList;
    }
    public static final Creator<PeriodTime> CREATOR = new Creator<PeriodTime>() {
        @Override
        public PeriodTime createFromParcel(Parcel in) {
            return new PeriodTime(in);
        }

        @Override
        public PeriodTime[] newArray(int size) {
            return new PeriodTime[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.stopTime);
        if (this.weekDayList != null) {
            dest.writeInt(this.weekDayList.size());
            for (ControlSegment.DAY_OF_WEEK day : this.weekDayList) {
                dest.writeInt(day.ordinal());
            }
        } else {
            // A null set is written as count 0, so it comes back as an empty set.
            dest.writeInt(0);
        }
    }

    /**
     * Joins each day's ordinal with commas and trims the final comma. For example, a set holding
     * ordinals 1 and 3 gives "1,3" or "3,1", since HashSet has no fixed order, and an empty set
     * gives "". weekDayList must be non-null, which holds only after setWeekDays or parcel
     * reading.
     */
    public String getWeekDays() {
        final StringBuffer result = new StringBuffer();

        for (ControlSegment.DAY_OF_WEEK day : weekDayList) {
            result.append(day.ordinal() + ",");
        }

        if (StringUtils.isEmpty(result.toString())) {
            return result.toString();
        } else {
            return result.toString().substring(0, result.length() - 1);
        }
    }

    public Set<ControlSegment.DAY_OF_WEEK> getWeekDayList() {
        return weekDayList;
    }

    /**
     * Replaces the set with the days named DAY_OF_WEEK_ plus each comma-separated item, so "1,3"
     * adds DAY_OF_WEEK_1 and DAY_OF_WEEK_3. Repeats collapse, empty input gives an empty set, and
     * an unknown name makes valueOf throw IllegalArgumentException.
     */
    public void setWeekDays(String weekDays) {
        Set<ControlSegment.DAY_OF_WEEK> set = new HashSet<>();
        if (!StringUtils.isEmpty(weekDays)) {

            final String[] array = weekDays.split(",");
            for (String item : array) {
                set.add(ControlSegment.DAY_OF_WEEK.valueOf("DAY_OF_WEEK_" + item));
            }
        }
        weekDayList = set;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
