package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigHandle;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigInfoHandleCache;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppConfigInfoHandleCache {
    private AppConfigHandle handle;

    public static AppConfigInfoHandleCache getInstance() {
        // GEN
        return null;
    }

    public void setHandle(AppConfigHandle handle) {
        this.handle = handle;
    }

    public AppConfigHandle getHandle() {
        return handle;
    }
}
