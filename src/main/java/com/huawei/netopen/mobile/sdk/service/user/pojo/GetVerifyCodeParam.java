package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GetVerifyCodeParam {
    private AccountType accountType;
    private String account;
    private String mac;

    public AccountType getAccountType() {
        return accountType;
    }

    public String getAccount() {
        return account;
    }

    public String getMac() {
        return mac;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
