package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.DialMode;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DialMode {
    private String name;

    public String getName() {
        return name;
    }

    public static DialMode createDialMode(String string) {
        // GEN
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }
}
