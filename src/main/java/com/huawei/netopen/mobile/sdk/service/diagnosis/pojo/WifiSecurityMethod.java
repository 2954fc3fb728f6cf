package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import java.util.Locale;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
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

    public String toUpperCase(Locale locale) {
        // GEN
        return null;
    }
}
