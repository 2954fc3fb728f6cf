package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum PingStatus {
    COMPLETE,
    UNREACH,
    REQUEST;
}
