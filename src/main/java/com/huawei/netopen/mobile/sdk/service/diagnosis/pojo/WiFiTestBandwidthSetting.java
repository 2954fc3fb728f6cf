package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Bandwidth settings of a Wi-Fi test.
 */
public class WiFiTestBandwidthSetting {
}
