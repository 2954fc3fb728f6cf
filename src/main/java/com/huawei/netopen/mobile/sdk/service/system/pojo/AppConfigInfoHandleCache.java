package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigInfoHandleCache;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppConfigInfoHandleCache {

    public static AppConfigInfoHandleCache getInstance() {
        // GEN
        return null;
    }
}
