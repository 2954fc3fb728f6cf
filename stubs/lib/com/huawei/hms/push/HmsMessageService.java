// Stand-in for com.huawei.hms.push.HmsMessageService (Huawei Push Kit, not served): a plain service
// whose callbacks a subclass overrides; nothing delivers pushes here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
