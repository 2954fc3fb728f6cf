package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.Callback;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SmartController {

    public String applyBlockRule(String string, String string1, Callback callback) {
        // GEN
        return null;
    }
}
