package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApChannelInfo {
    private RadioType radioType;
    private String apMac;
    private AcsMode mode;

    public RadioType getRadioType() {
        return radioType;
    }

    public String getApMac() {
        return apMac;
    }

    public AcsMode getMode() {
        return mode;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setMode(AcsMode mode) {
        this.mode = mode;
    }
}
