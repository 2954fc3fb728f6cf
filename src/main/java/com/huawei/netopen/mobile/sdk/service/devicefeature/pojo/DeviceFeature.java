package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

/**
 * One feature of a gateway: its name and the value that the gateway reports for it.
 */
public class DeviceFeature {
    private String featureName;
    private String featureValue;

    public DeviceFeature() {
    }

    public DeviceFeature(String featureName, String featureValue) {
        this.featureName = featureName;
        this.featureValue = featureValue;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    /**
     * A feature is present unless its value is empty, "0" or "false".
     */
    public boolean hasFeature() {
        return featureValue != null && !featureValue.isEmpty() && !"0".equals(featureValue)
                && !"false".equalsIgnoreCase(featureValue);
    }
}
