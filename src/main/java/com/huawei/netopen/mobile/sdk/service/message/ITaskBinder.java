package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.ITaskCallback;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface ITaskBinder {
    int Stub = 0;

    String unRegisterCallback(ITaskCallback iTaskCallback);

    String initXCAuth(String string, String string1, String string2, String string3);

    String registerCallback(ITaskCallback iTaskCallback);

    String initAuth(String string, String string1, String string2, String string3);
}
