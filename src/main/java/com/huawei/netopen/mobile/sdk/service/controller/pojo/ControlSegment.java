package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ControlSegment {
    public static final int DAY_OF_WEEK = 0;
    private String startTime;
    private String endTime;
    private RepeatMode repeatMode;
    private boolean enable;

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

    public static class DAY_OF_WEEK {
    }
}
