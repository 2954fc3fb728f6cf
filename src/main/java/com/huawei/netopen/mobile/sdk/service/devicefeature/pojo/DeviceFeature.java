package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceFeature {
    private String featureName;
    private String featureValue;

    public String getFeatureName() {
        return featureName;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public boolean hasFeature() {
        // GEN
        return false;
    }
}
