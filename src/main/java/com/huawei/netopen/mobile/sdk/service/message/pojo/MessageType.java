package com.huawei.netopen.mobile.sdk.service.message.pojo;

import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum MessageType {
    EVENT;

    public static MessageType createMessageType(String string) {
        // GEN
        return null;
    }
}
