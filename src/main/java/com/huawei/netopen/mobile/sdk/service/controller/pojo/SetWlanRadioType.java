/*
 * Names the two Wi-Fi bands, each paired with the text used for it in requests.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum SetWlanRadioType {
    /**
     * 频段2.4G
     */
    G2P4("2.4G"),

    /**
     * 频段5G
     */
    G5("5G");

    private String value;

    SetWlanRadioType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Matches text without regard to case, so "5g" returns G5; unknown or null text returns null.
     */
    public static SetWlanRadioType createRadioType(String key) {
        for (SetWlanRadioType type : SetWlanRadioType.values()) {
            if (type.getValue().equalsIgnoreCase(key)) {
                return type;
            }
        }
        return null;
    }
}
