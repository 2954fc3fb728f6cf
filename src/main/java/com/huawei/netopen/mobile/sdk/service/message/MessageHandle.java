package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;

/**
 * Receives each pushed message once it has been parsed.
 */
public interface MessageHandle {
    void handleMessage(MessageData messageData);
}
