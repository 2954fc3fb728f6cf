package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class OmuserResult {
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
}
