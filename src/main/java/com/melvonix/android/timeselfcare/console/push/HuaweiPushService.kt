package com.melvonix.android.timeselfcare.console.push

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

/**
 * Manage token generation from Huawei HMS Core.
 */
class HuaweiPushService : HmsMessageService() {

    private val TAG = "HuaweiPushService"

    /**
     * [Huawei] A new token is generated.
     * Token is forwarded to the [PushServiceManager].
     */
    override fun onNewToken(token: String) {
        AppLog.i(TAG, "receive token:$token")
        // Forwarded unchanged to every registered new-token listener, tagged with the Huawei
        // platform.
        PushServiceManager.onNewToken(AppServicePlatform.Huawei, token)
    }

    /**
     * [Huawei] A new message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        AppLog.i(TAG, "onMessageReceived:  message")
        // A null message is passed on unchanged; PushServiceManager logs it and notifies no
        // listener.
        PushServiceManager.onMessageReceived(AppServicePlatform.Huawei, remoteMessage)
    }
}
