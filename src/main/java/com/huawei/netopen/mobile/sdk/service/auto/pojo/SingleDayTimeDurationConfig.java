/*
 * Sets the daily internet time allowance for one weekday; TimeDurationCfg keeps a list of these.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

public class SingleDayTimeDurationConfig implements Serializable {

    private String day; // 星期，取值为1、2、3、4、5、6和7。1表示周一。

    // 单位：分钟
    // 若为“-1”，表示无时长限制；长度为1~4，格式为1~4位数字，每位属于[0,9]
    // ，数字0表示禁止当天上网。
    private String duration;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * For example, "90" allows 90 minutes that day, "0" blocks the day and "-1" removes the limit.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}
