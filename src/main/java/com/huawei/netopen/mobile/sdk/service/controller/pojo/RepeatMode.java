package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * How a control segment repeats; sent as the constant's name.
 */
public enum RepeatMode {
    NO_REPEAT,
    DAILY,
    WEEKLY;
}
