/*
 * Holds the daily time limits, made up of a list of per-weekday allowances plus the minutes left
 * for today.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

public class TimeDurationCfg implements Serializable {

    // 今日剩余时长
    // -1表示无限制，其他正数表示剩余时长，单位：分钟
    private String todayRemains;

    // 每周指定天生效的时长信息
    private List<SingleDayTimeDurationConfig> cfg;

    /**
     * The value is a string: "45" means 45 minutes remain and "-1" means no limit, so check for -1
     * before treating it as a count.
     */
    public String getTodayRemains() {
        return todayRemains;
    }

    public void setTodayRemains(String todayRemains) {
        this.todayRemains = todayRemains;
    }

    public List<SingleDayTimeDurationConfig> getCfg() {
        return cfg;
    }

    public void setCfg(List<SingleDayTimeDurationConfig> cfg) {
        this.cfg = cfg;
    }
}
