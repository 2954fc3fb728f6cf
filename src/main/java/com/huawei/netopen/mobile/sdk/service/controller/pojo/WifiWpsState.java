package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WPS state of an SSID.
 */
public class WifiWpsState {
}
