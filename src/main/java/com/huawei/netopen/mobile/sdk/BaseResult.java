package com.huawei.netopen.mobile.sdk;

/**
 * Outcome of an SDK call: whether it succeeded. The results that carry data extend it.
 */
public class BaseResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
