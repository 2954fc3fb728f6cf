package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum Direction {
    BACK;
}
