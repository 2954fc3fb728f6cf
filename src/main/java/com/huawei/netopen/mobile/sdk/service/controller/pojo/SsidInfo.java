/*
 * Pairs an SSID's index with its name, both kept as strings.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class SsidInfo {
    private String ssidIndex;

    private String ssidName;

    public String getSsidIndex() {
        return ssidIndex;
    }

    public void setSsidIndex(String ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    public String getSsidName() {
        return ssidName;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }
}
