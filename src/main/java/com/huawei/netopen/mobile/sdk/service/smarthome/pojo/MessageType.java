/*
 * Lists three message channels, each tied to a lower-case string value.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import com.huawei.netopen.common.util.StringUtils;

public enum MessageType {

    MESSAGE("message"),
    SMS("sms"),
    EMAIL("email");

    private String value;

    MessageType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Maps a string to a constant by a case-insensitive match on its value, so "SMS" gives SMS.
     * Input that StringUtils.isEmpty reports as empty, or that matches no value, gives null.
     */
    public static MessageType createMessageType(String value) {

        if (StringUtils.isEmpty(value)) {
            return null;
        }

        for (MessageType messageType : MessageType.values()) {
            if (messageType.getValue().equalsIgnoreCase(value)) {
                return messageType;
            }
        }

        return null;
    }
}
