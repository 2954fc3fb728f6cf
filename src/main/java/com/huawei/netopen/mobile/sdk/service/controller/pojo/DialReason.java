package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Why the last PPPoE dial ended as it did, carried as the text that the gateway reports.
 */
public final class DialReason {
    private final String value;

    private DialReason(String value) {
        this.value = value;
    }

    public static DialReason createDialReason(String value) {
        return new DialReason(value);
    }

    public String getValue() {
        return value;
    }
}
