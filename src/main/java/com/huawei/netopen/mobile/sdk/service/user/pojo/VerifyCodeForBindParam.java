package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.BindType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class VerifyCodeForBindParam {
    private String account;
    private BindType bindType;

    public String getAccount() {
        return account;
    }

    public BindType getBindType() {
        return bindType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBindType(BindType bindType) {
        this.bindType = bindType;
    }
}
