package com.huawei.netopen.common.util;

import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.mobile.sdk.Callback;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceFeatureUtil {

    public static DeviceFeatureUtil getInstance() {
        // GEN
        return null;
    }

    public boolean hasGatewayFeatures(String string, List<String> list, Callback<Boolean> callback) {
        // GEN
        return false;
    }
}
