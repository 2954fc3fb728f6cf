/*
 * Input for requesting a verify code to find a password: the find type, where the code is sent
 * (SendType) and the account.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.FindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class VerifyCodeForFindpwdParam {
    private FindType findType;
    /**
     * SendType offers PHONE, EMAIL, ACCOUNT and ONESELF; nothing here checks that the choice fits
     * findType.
     */
    private SendType sendType;
    private String account;

    public FindType getFindType() {
        return findType;
    }

    public SendType getSendType() {
        return sendType;
    }

    public String getAccount() {
        return account;
    }

    public void setFindType(FindType findType) {
        this.findType = findType;
    }

    public void setSendType(SendType sendType) {
        this.sendType = sendType;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
