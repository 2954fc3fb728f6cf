/*
 * Describes one time window that recurs on chosen weekdays and can be switched on or off by its
 * flag; DefaultParam holds a list of these.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

public class TimePeriodCfg implements Serializable {
    private String startTime; // 生效开始时间，24小时格式，小于10小时前补0
    private String endTime; // 生效结束时间，24小时格式，小于10小时前补0
    /**
     * For example, "1,3,5" means Monday, Wednesday and Friday; split the value on commas to get
     * the days.
     */
    private String repeatDay; // 重复日，取值范围为1、2、3、4、5、6和7，用逗号连接，1表示周一
    /**
     * Like the other flags, this is a string compared against "1" and "0".
     */
    private String enabled; // enabled对应的time属性是否生效，取值：“1”，生效；“0”，不生效

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRepeatDay() {
        return repeatDay;
    }

    public void setRepeatDay(String repeatDay) {
        this.repeatDay = repeatDay;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
