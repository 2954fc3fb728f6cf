package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;

/**
 * Receives the SDK's error notifications, such as "403" when the session has expired.
 */
public interface NSNotification {
    void handleMessage(NotificationMessage message);
}
