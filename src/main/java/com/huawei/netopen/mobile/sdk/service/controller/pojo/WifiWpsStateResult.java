/*
 * Pairs a WPS state with a device-info string. It is a plain holder with no Parcel support, so
 * both fields stay null until set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class WifiWpsStateResult {
    private WifiWpsState wpsStatus;
    private String devInfo;
    public WifiWpsState getWpsStatus() {
        return wpsStatus;
    }
    public void setWpsStatus(WifiWpsState wpsStatus) {
        this.wpsStatus = wpsStatus;
    }
    public String getDevInfo() {
        return devInfo;
    }
    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }
}
