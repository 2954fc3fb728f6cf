package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.WANStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class WANStatus {

    public static WANStatus createWANStatus(String string) {
        // GEN
        return null;
    }
}
