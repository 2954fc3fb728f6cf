package com.huawei.netopen.mobile.sdk.service.message.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class OmuserResult extends BaseResult {
    private String account;
    private String phoneNumber;
    private String nickName;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }
}
