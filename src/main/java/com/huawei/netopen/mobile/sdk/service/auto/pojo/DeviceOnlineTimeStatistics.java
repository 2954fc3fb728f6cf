/*
 * Records one category's online time within a ClassOnlineTime period; the time is kept as a string
 * and must be parsed before doing arithmetic.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

public class DeviceOnlineTimeStatistics {

    private String className;

    private String onlineTime;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
