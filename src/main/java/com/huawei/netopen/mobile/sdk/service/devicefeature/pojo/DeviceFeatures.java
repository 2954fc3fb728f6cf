package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum DeviceFeatures {
    SUPPORT_CHANNEL_PLUGIN;
}
