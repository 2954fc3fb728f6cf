package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Wi-Fi band, carried as the gateway writes it.
 */
public enum RadioType {
    G2P4("2.4G"),
    G5("5G"),
    ALL("ALL");

    private final String value;

    RadioType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The constant for the gateway's text; null for any other text.
     */
    public static RadioType createRadioType(String value) {
        for (RadioType mode : values()) {
            if (mode.getValue().equals(value)) {
                return mode;
            }
        }
        return null;
    }
}
