package com.huawei.netopen.mobile.sdk.service.auto.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeleteInternetControlConfigResult {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
