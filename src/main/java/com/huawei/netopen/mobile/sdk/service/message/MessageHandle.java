package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface MessageHandle {

    String handleMessage(MessageData messageData);
}
