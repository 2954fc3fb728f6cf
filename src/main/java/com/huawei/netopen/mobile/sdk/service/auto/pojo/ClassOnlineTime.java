/*
 * Groups per-category online-time figures under one reporting period; DeviceOnlineTimeInfo holds a
 * list of these for a device.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

public class ClassOnlineTime {

    private Period period;

    private List<DeviceOnlineTimeStatistics> list;

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public List<DeviceOnlineTimeStatistics> getList() {
        return list;
    }

    public void setList(List<DeviceOnlineTimeStatistics> list) {
        this.list = list;
    }

    /**
     * This is a separate type from ClassTraffic.Period despite having the same constants, so a
     * value of one cannot be assigned to the other.
     */
    public enum Period {
        TODAY,//今日
        WEEK,//一周
        YESTERDAY,//昨日
    }
}
