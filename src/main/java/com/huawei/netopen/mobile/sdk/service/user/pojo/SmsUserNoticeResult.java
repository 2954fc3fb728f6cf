package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SmsUserNoticeResult {
    private boolean success;
    private boolean smsSwitch;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSmsSwitch(boolean smsSwitch) {
        this.smsSwitch = smsSwitch;
    }
}
