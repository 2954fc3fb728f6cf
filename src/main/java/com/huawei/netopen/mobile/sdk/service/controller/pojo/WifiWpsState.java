package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Whether WPS is running on the gateway.
 */
public enum WifiWpsState {
    ON, OFF
}
