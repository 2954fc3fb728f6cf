package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Security mode of an SSID, carried as the gateway's ENCRYPT index.
 */
public enum EncryptMode {
    OPEN("0"),
    SHARED("1"),
    MIXD_WPA2_WPA_PSK("2");

    private final String index;

    EncryptMode(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    /**
     * The constant for the gateway's text; null for any other text.
     */
    public static EncryptMode createEncryptMode(String value) {
        for (EncryptMode mode : values()) {
            if (mode.getIndex().equals(value)) {
                return mode;
            }
        }
        return null;
    }
}
