package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * How a password is found again.
 */
public enum FindType {
    PHONE("PHONE"),
    EMAIL("EMAIL");

    private final String value;

    FindType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
