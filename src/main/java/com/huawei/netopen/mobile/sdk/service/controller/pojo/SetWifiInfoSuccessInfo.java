package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SetWifiInfoSuccessInfo {
    private String ssidindex;

    public void setSsidindex(String ssidindex) {
        this.ssidindex = ssidindex;
    }

    public String getSsidindex() {
        return ssidindex;
    }
}
