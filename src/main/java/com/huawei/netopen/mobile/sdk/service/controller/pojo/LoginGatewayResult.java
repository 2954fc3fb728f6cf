package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class LoginGatewayResult {
    private boolean success;
    private String deviceId;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
