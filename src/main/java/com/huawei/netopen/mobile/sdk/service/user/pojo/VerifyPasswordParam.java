/*
 * Input for verifying a password: the registered account, the password and the bind type, stored
 * and returned unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.BindType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class VerifyPasswordParam {
    private String registerAccount;
    private String password;
    /**
     * Uses the same BindType as VerifyCodeForBindParam and stays null until setBindType runs.
     */
    private BindType bindType;

    public String getRegisterAccount() {
        return registerAccount;
    }

    public String getPassword() {
        return password;
    }

    public BindType getBindType() {
        return bindType;
    }

    public void setRegisterAccount(String registerAccount) {
        this.registerAccount = registerAccount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBindType(BindType bindType) {
        this.bindType = bindType;
    }
}
