package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApChannelInfo {
    private RadioType radioType;
    private String apMac;
    private String mode;

    public RadioType getRadioType() {
        return radioType;
    }

    public String getApMac() {
        return apMac;
    }

    public String getMode() {
        return mode;
    }
}
