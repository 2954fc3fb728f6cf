/*
 * Kinds of message destination. GROUP is the only one, and getValue returns "GROUP".
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * Kind of message destination.
 */
public enum DestAccountType {
    GROUP("GROUP");

    private final String value;

    DestAccountType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
