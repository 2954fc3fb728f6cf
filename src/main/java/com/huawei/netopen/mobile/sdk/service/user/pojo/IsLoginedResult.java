package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class IsLoginedResult {
    private boolean success;
    private LoginInfo loginInfo;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
