/*
 * Records one category's traffic within a ClassTraffic period; the amount is a string, so parse it
 * before summing or comparing.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

public class DeviceTrafficStatistics {

    private String className;

    private String traffic;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }
}
