package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Whether speed-up is on for a device.
 */
public enum SpeedupState {
    ON,
    OFF;
}
