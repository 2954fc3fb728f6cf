/*
 * Groups per-category traffic figures under one reporting period; DeviceTrafficInfo holds a list
 * of these for a device.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

public class ClassTraffic {

    private Period period;

    private List<DeviceTrafficStatistics> list;

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public List<DeviceTrafficStatistics> getList() {
        return list;
    }

    public void setList(List<DeviceTrafficStatistics> list) {
        this.list = list;
    }

    /**
     * This is a distinct type from ClassOnlineTime.Period; converting between the two needs name()
     * and valueOf().
     */
    public enum Period {
        TODAY,//今日
        WEEK,//一周
        YESTERDAY//昨日
    }
}
