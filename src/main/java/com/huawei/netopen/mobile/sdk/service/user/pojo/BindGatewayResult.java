package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BindGatewayResult {
    private String deviceId;
    private boolean success;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
