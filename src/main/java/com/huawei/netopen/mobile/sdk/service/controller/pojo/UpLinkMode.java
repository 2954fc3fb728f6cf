package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkMode;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UpLinkMode {
    private String value;

    public String getValue() {
        return value;
    }

    public static UpLinkMode createUpLinkMode(String string) {
        // GEN
        return null;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
