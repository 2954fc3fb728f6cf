/*
 * Keeps one app-wide slot for an AppConfigHandle in an eagerly created single instance; the slot
 * is null until setHandle runs, and setHandle(null) empties it again.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;


/**
 * Holds the app-config handle that the app registered.
 */
public class AppConfigInfoHandleCache {
    private AppConfigHandle handle;

    private static final AppConfigInfoHandleCache INSTANCE = new AppConfigInfoHandleCache();

    public static AppConfigInfoHandleCache getInstance() {
        return INSTANCE;
    }

    public void setHandle(AppConfigHandle handle) {
        this.handle = handle;
    }

    public AppConfigHandle getHandle() {
        return handle;
    }
}
