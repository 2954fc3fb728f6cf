package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppAuthToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
