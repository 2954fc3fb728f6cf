/*
 * Holds paging bounds (a start index and a limit, both defaulting to 0) plus a device serial, as
 * plain getters and setters with no range checks.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * hw model for object listing
 *
 */
public class HwObjectListing {
    /**
     * from index
     */
    private int fromIndex = 0;

    /**
     * limit
     */
    private int limit = 0;

    /**
     * Stays null until setDeviceSn is called.
     */
    private String deviceSn;

    public int getFromIndex() {
        return fromIndex;
    }

    public int getLimit() {
        return limit;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }
}
