package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Whether a radio band is enabled, carried as the text that the gateway reports.
 */
public final class RadioTypeStatus {
    private final String value;

    private RadioTypeStatus(String value) {
        this.value = value;
    }

    public static RadioTypeStatus createRadioTypeStatus(String value) {
        return new RadioTypeStatus(value);
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return "1".equals(value);
    }
}
