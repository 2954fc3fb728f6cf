/*
 * Holds one time window: start and end as free text with no format check, a repeat mode, an enable
 * flag and a set of weekdays. Each field has a plain getter and setter.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode;
import java.util.Set;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ControlSegment {
    private String startTime;
    private String endTime;
    private RepeatMode repeatMode;
    private boolean enable;
    /**
     * A Set, so a day listed twice is kept once; null until set, and nothing ties it to the repeat
     * mode.
     */
    private Set<DAY_OF_WEEK> dayOfWeeks;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setDayOfWeeks(Set<DAY_OF_WEEK> dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    /**
     * Seven constants, whose suffixes 0 to 6 match their ordinals.
     */
    public enum DAY_OF_WEEK {
        DAY_OF_WEEK_0, DAY_OF_WEEK_1, DAY_OF_WEEK_2, DAY_OF_WEEK_3, DAY_OF_WEEK_4, DAY_OF_WEEK_5, DAY_OF_WEEK_6;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public boolean isEnable() {
        return enable;
    }

    public Set<DAY_OF_WEEK> getDayOfWeeks() {
        return dayOfWeeks;
    }
}
