package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GetFeatureListResult {

    public String getFeatureByIdFromCache(String string) {
        // GEN
        return null;
    }
}
