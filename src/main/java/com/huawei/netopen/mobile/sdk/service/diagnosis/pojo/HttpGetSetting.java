package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * HTTP GET settings of a Wi-Fi test.
 */
public class HttpGetSetting {
}
