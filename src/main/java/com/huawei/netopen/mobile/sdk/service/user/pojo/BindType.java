package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Kind of binding (phone or e-mail).
 */
public enum BindType {
    PHONE("PHONE"),
    EMAIL("EMAIL");

    private final String value;

    BindType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
