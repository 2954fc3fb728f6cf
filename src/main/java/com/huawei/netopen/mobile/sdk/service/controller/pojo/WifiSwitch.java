package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Wi-Fi switch state carried by SyncWifiSwitchInfo.
 */
public class WifiSwitch {
}
