package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class JudgeAccountExistParam {
    private String account;
    private AccountType accountType;

    public String getAccount() {
        return account;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
