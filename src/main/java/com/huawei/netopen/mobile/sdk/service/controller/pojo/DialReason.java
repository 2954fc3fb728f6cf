package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.DialReason;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DialReason {

    public static DialReason createDialReason(String string) {
        // GEN
        return null;
    }
}
