/*
 * Pairs an SSID index with the reason a Wi-Fi setting failed for it; the index accessors are
 * spelled getSsidindex and setSsidindex.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class SetWifiInfoFailInfo {
    private String ssidIndex;

    private String failedReason;

    public String getSsidindex() {
        return ssidIndex;
    }

    public void setSsidindex(String ssidindex) {
        this.ssidIndex = ssidindex;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
