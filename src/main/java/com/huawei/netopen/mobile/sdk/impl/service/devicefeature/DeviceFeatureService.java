package com.huawei.netopen.mobile.sdk.impl.service.devicefeature;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceFeatureService {
}
