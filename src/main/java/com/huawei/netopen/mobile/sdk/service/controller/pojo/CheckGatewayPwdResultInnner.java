package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CheckGatewayPwdResultInnner {
    private String localToken;
    private boolean success;
    private LoginGatewayResultInner loginGatewayResultInnner;

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLocalToken() {
        return localToken;
    }

    /** The gateway login that this check amounts to, unless one was set: its outcome and local token. */
    public LoginGatewayResultInner getLoginGatewayResultInnner() {
        if (loginGatewayResultInnner == null) {
            loginGatewayResultInnner = new LoginGatewayResultInner();
            loginGatewayResultInnner.setSuccess(success);
            loginGatewayResultInnner.setLocalToken(localToken);
        }
        return loginGatewayResultInnner;
    }

    public void setLoginGatewayResultInnner(LoginGatewayResultInner loginGatewayResultInnner) {
        this.loginGatewayResultInnner = loginGatewayResultInnner;
    }
}
