/*
 * Query modes with string codes: getValue gives "0" for ZERO, "1" for ONE and "2" for TWO.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * How a message query pages.
 */
public enum MessageQueryMode {
    ZERO("0"),
    ONE("1"),
    TWO("2");

    private final String value;

    MessageQueryMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
