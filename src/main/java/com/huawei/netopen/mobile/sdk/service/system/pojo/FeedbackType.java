package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Kind of a feedback attachment or entry, sent as its value.
 */
public enum FeedbackType {
    PICTURE("PICTURE"),
    LOG("LOG");

    private final String value;

    FeedbackType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
