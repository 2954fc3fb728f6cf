/*
 * Input for bindUserInfo: a BindType choosing phone or e-mail, the account of that kind, and the
 * securityCode and sessionId sent with it.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.BindType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BindUserInfoParam {
    /**
     * Limited to BindType's constants, whose getValue gives "PHONE" or "EMAIL"; null means the
     * type was never set.
     */
    private BindType bindType;
    private String account;
    private String securityCode;
    /**
     * Stored apart from securityCode, and each is set independently of the other.
     */
    private String sessionId;

    public BindType getBindType() {
        return bindType;
    }

    public String getAccount() {
        return account;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setBindType(BindType bindType) {
        this.bindType = bindType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
