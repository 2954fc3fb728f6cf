package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Channel selection mode of a radio, carried as the text that the gateway reports.
 */
public final class AcsMode {
    private final String value;

    private AcsMode(String value) {
        this.value = value;
    }

    public static AcsMode createAcsMode(String value) {
        return new AcsMode(value);
    }

    public String getValue() {
        return value;
    }
}
