package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AcsMode {
    private String value;

    public String getValue() {
        return value;
    }

    public static String createAcsMode(String string) {
        // GEN
        return null;
    }
}
