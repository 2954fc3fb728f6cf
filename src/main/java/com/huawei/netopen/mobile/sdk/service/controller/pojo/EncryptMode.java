package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum EncryptMode {
    OPEN;
    private int index;

    public int getIndex() {
        return index;
    }

    public static String createEncryptMode(String string) {
        // GEN
        return null;
    }
}
