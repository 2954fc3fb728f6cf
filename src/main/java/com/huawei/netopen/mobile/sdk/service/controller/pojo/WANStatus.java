package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * State of a WAN connection, carried as the text that the gateway reports.
 */
public final class WANStatus {
    private final String value;

    private WANStatus(String value) {
        this.value = value;
    }

    public static WANStatus createWANStatus(String value) {
        return new WANStatus(value);
    }

    public String getValue() {
        return value;
    }
}
