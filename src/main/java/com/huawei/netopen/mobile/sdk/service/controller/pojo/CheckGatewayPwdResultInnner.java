package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CheckGatewayPwdResultInnner {
    private String localToken;
    private boolean success;
    private String loginGatewayResultInnner;

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getLoginGatewayResultInnner() {
        return loginGatewayResultInnner;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLocalToken() {
        return localToken;
    }
}
