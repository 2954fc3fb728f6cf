/*
 * Wraps the system WifiManager, which is fetched once when the object is built.
 */
package com.huawei.netopen.common.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Access to the phone's Wi-Fi service.
 */
public class WifiUtil {
    private final WifiManager mWifiManager;

    public WifiUtil(Context context) {
        // Taken from the application context rather than the one passed in, so the manager is not
        // tied to a short-lived context.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getmWifiManager() {
        return mWifiManager;
    }
}
