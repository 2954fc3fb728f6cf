package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.FrequencyWidth;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FrequencyWidth {

    public static FrequencyWidth createFrequencyWidth(String string) {
        // GEN
        return null;
    }
}
