package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NSNotification {

    public String handleMessage(NotificationMessage notificationMessage) {
        // GEN
        return null;
    }
}
