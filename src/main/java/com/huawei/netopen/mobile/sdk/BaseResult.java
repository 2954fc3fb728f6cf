package com.huawei.netopen.mobile.sdk;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BaseResult {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
