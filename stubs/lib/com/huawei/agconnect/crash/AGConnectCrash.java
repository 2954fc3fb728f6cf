// Stand-in for com.huawei.agconnect.crash.AGConnectCrash (AppGallery Connect Crash, not served):
// writes the crash log to the device log; nothing is uploaded.
package com.huawei.agconnect.crash;

import android.util.Log;

public class AGConnectCrash {
    private static final String TAG = "AGConnectCrash";
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void log(int level, String message) {
        Log.println(level, TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }

    public void setUserId(String userId) {
        Log.i(TAG, "userId=" + userId);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }
}
