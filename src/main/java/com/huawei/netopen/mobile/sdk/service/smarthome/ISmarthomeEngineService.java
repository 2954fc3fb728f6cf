package com.huawei.netopen.mobile.sdk.service.smarthome;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface ISmarthomeEngineService {
    int UpgradeType = 0;

    public static class UpgradeType {
    }
}
