/*
 * A user's profile held as plain fields: account id, user account, nickname, head portrait MD5,
 * phone, email and a default-account flag. The getters and setters are not grouped by field, but
 * each field has exactly one of each, and every value reads back as set.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UserInfo {
    private String accountId;
    /**
     * Holds the MD5 string as given; nothing here computes or checks it.
     */
    private String headPortraitMd5;
    private String nickname;
    private String userAccount;
    private String phone;
    private String email;
    /**
     * Reads false until setDefaultAccount runs; isDefaultAccount returns it.
     */
    private boolean defaultAccount;

    public void setHeadPortraitMd5(String headPortraitMd5) {
        this.headPortraitMd5 = headPortraitMd5;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHeadPortraitMd5() {
        return headPortraitMd5;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
