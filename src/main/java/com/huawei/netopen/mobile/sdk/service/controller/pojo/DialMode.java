package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * PPPoE dial mode, carried as the text that the gateway reports.
 */
public final class DialMode {
    private final String value;

    private DialMode(String value) {
        this.value = value;
    }

    public static DialMode createDialMode(String value) {
        return new DialMode(value);
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return value;
    }
}
