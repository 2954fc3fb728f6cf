package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * State of one Wi-Fi test check.
 */
public enum CheckStatus {
    NOTSTARTED, CHECKING, SUCCESS, FAILED
}
