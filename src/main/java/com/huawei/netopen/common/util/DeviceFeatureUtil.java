package com.huawei.netopen.common.util;

import com.huawei.netopen.common.util.DeviceFeatureUtil;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceFeatureUtil {

    public static DeviceFeatureUtil getInstance() {
        // GEN
        return null;
    }
}
