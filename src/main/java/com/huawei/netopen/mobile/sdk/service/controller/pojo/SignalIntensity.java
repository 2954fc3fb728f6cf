package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.SignalIntensity;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SignalIntensity {

    public String name() {
        // GEN
        return null;
    }

    public static SignalIntensity createSignalIntensity(String string) {
        // GEN
        return null;
    }
}
