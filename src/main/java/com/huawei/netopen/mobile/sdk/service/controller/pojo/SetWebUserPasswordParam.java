/*
 * Holds a password for a request, and fastjson writes and reads the field under the JSON key
 * "Password".
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

public class SetWebUserPasswordParam {
    @JSONField(name = "Password")
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
