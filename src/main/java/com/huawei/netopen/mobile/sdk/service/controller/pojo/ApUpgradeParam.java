package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApUpgradeParam {
    private String apMac;

    public String getApMac() {
        return apMac;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }
}
