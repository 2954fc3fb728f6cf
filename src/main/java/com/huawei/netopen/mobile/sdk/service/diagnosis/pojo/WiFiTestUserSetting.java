package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * User settings of a Wi-Fi test.
 */
public class WiFiTestUserSetting {
}
