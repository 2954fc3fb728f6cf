package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Whether a Wi-Fi test result was taken before or after the optimisation.
 */
public enum WiFiTestGroup {
    DONE_BEFORE, DONE_AFTER
}
