package com.huawei.netopen.common.util;

import android.net.wifi.WifiManager;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class WifiUtil {

    public WifiManager getmWifiManager() {
        // GEN
        return null;
    }
}
