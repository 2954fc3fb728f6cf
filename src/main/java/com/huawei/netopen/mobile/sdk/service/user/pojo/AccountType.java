/*
 * Kinds of user account, each carrying the text that getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Kind of user account.
 */
public enum AccountType {
    ACCOUNT("ACCOUNT"),
    PHONE("PHONE"),
    EMAIL("EMAIL");

    private final String value;

    AccountType(String value) {
        this.value = value;
    }

    /**
     * Each constant's value equals its own name, so getValue() and name() give the same text, for
     * example "PHONE".
     */
    public String getValue() {
        return value;
    }
}
