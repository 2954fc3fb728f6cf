package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum TestItemName {
    PING,
    HTTP_GET,
    HTTP_DOWNLOAD,
    FTP_DOWNLOAD,
    NEIGHBORINTERFERENCE,
    CONTRACTED_BANWIDTH;
}
