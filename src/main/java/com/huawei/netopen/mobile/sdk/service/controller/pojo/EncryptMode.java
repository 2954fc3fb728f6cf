package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum EncryptMode {
    OPEN;
    private int index;

    public int getIndex() {
        return index;
    }

    public static EncryptMode createEncryptMode(String string) {
        // GEN
        return null;
    }
}
