package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;


/**
 * Security method of a Wi-Fi network, as the Wi-Fi test names it.
 */
public enum WifiSecurityMethod {
    WPAWPA2_PSK_TKIP_AES,
    WPA2_PSK_TKIP,
    WPA2_PSK_AES,
    WPA_PSK_TKIP_AES,
    WPA_PSK_AES,
    WEP_128,
    OPEN,
    WPAWPA2_PSK_AES,
    WPA2_PSK_TKIP_AES,
    WPAWPA2_PSK_TKIP;
}
