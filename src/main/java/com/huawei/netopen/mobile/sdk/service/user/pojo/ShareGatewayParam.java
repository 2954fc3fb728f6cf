/*
 * Input for sharing a gateway: the accounts to share with, their account type and the send type,
 * held with plain getters and setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ShareGatewayParam {
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter; null stays null.
     */
    private List<ShareGatewayAccount> accountInfoList;
    private AccountType accountType;
    private SendType sendType;

    public List<ShareGatewayAccount> getAccountInfoList() {
        return accountInfoList;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public SendType getSendType() {
        return sendType;
    }

    public void setAccountInfoList(List<ShareGatewayAccount> accountInfoList) {
        this.accountInfoList = accountInfoList;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public void setSendType(SendType sendType) {
        this.sendType = sendType;
    }
}
