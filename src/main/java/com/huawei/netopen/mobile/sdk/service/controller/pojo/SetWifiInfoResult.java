package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SetWifiInfoResult {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
