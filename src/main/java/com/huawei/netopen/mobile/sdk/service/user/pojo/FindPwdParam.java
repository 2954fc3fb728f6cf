/*
 * Input for findPassword: a FindType selecting phone or e-mail, the account, the new password, and
 * the securityCode and sessionId that go with the request.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.FindType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FindPwdParam {
    /**
     * Limited to FindType's PHONE and EMAIL constants; null means the type was never set.
     */
    private FindType findType;
    private String account;
    /**
     * Stored exactly as given; no rule on length or content is checked in this class.
     */
    private String newPassword;
    private String securityCode;
    private String sessionId;

    public FindType getFindType() {
        return findType;
    }

    public String getAccount() {
        return account;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setFindType(FindType findType) {
        this.findType = findType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
