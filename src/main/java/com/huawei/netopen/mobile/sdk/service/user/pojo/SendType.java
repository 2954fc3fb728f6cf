package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Where a code or share is sent.
 */
public enum SendType {
    PHONE("PHONE"),
    EMAIL("EMAIL"),
    ACCOUNT("ACCOUNT"),
    ONESELF("ONESELF");

    private final String value;

    SendType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
