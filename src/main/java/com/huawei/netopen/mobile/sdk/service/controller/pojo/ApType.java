package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApType {

    public String name() {
        // GEN
        return null;
    }

    public static ApType createApType(String string) {
        // GEN
        return null;
    }
}
