package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * Kind of pushed message.
 */
public enum MessageType {
    EVENT("EVENT");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The constant for the gateway's text; null for any other text.
     */
    public static MessageType createMessageType(String value) {
        for (MessageType mode : values()) {
            if (mode.getValue().equals(value)) {
                return mode;
            }
        }
        return null;
    }
}
