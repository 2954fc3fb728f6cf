package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum RadioType {
    G2P4,
    G5;
    private String value;

    public String getValue() {
        return value;
    }

    public static RadioType createRadioType(String string) {
        // GEN
        return null;
    }
}
