/*
 * Input for createSubAccount: the new account name, its password and optional phone and e-mail,
 * stored as given.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CreateSubAccountParam {
    private String account;
    private String password;
    /**
     * Phone and e-mail are independent fields, and either can stay null when it is not set.
     */
    private String phone;
    private String email;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
