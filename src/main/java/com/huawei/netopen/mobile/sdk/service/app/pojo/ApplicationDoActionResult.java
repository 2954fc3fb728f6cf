package com.huawei.netopen.mobile.sdk.service.app.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApplicationDoActionResult {
    private String result;
    private boolean success;

    public void setResult(String result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
