package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

import java.util.HashMap;

/**
 * The features that a gateway reported, by feature name.
 */
public class GetFeatureListResult extends HashMap<String, DeviceFeature> {
    private static final long serialVersionUID = 1L;

    /**
     * The value of the named feature, or null when the gateway did not report it.
     */
    public String getFeatureByIdFromCache(String featureName) {
        DeviceFeature feature = get(featureName);
        return feature == null ? null : feature.getFeatureValue();
    }
}
