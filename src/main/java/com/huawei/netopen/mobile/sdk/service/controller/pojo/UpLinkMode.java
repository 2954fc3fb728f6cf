package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UpLinkMode {
    private String value;

    public static String createUpLinkMode(String string) {
        // GEN
        return null;
    }

    public String getValue() {
        return value;
    }
}
