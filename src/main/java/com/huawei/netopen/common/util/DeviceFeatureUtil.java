package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.Callback;

import java.util.List;

/**
 * Checks a feature expression against the feature expressions that an app declares.
 */
public final class DeviceFeatureUtil {
    private static final DeviceFeatureUtil INSTANCE = new DeviceFeatureUtil();

    private DeviceFeatureUtil() {
    }

    public static DeviceFeatureUtil getInstance() {
        return INSTANCE;
    }

    /**
     * True through the callback when the app declares no features or declares featureExp.
     */
    public void hasGatewayFeatures(String featureExp, List<String> featureExps, Callback<Boolean> callback) {
        callback.handle(featureExps == null || featureExps.isEmpty() || featureExps.contains(featureExp));
    }
}
