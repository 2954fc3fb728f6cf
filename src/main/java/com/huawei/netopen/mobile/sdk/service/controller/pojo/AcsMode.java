package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AcsMode {
    private String value;

    public String getValue() {
        return value;
    }

    public static AcsMode createAcsMode(String string) {
        // GEN
        return null;
    }
}
