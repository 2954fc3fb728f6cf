package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Kind of an access point, carried as the text that the gateway reports.
 */
public final class ApType {
    private final String value;

    private ApType(String value) {
        this.value = value;
    }

    public static ApType createApType(String value) {
        return new ApType(value);
    }

    public String getValue() {
        return value;
    }

    /**
     * The value as the gateway wrote it, for JSON output.
     */
    public String name() {
        return value;
    }
}
