package com.melvonix.android.timeselfcare.console.push

import android.content.Context
import android.os.Parcelable
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform
import com.melvonix.android.timeselfcare.commonlib.FirebaseTokenHelper
import com.melvonix.android.timeselfcare.console.AppServiceHelper
import com.huawei.hms.aaid.HmsInstanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Manager for push service (Firebase, Huawei).
 * - control the initialization of the push services.
 * - forward received token and information
 */
object PushServiceManager {

    val TAG = PushServiceManager::class.java.simpleName

    /**
     * Auto-init flag for the Huawei service.
     */
    private val hmsAutoInit = true
    /**
     * List of [IPushEventNewToken] listeners.
     */
    private val newTokenListeners: MutableList<IPushEventNewToken> = CopyOnWriteArrayList()
    /**
     * List of [IPushEventMessageReceived] listeners.
     */
    private val msgReceivedListeners: MutableList<IPushEventMessageReceived> = mutableListOf()


    /**
     * Register a [IPushEventNewToken] listener.
     */
    fun registerNewTokenListener(listener: IPushEventNewToken) {
        // Registering the same listener twice keeps one entry, so each event reaches it only once.
        if (!newTokenListeners.contains(listener)) {
            newTokenListeners.add(listener)
        }
    }

    /**
     * Remove a [IPushEventNewToken] listener.
     */
    fun unregisterNewTokenListener(listener: IPushEventNewToken) {
        // Removing a listener that was never registered does nothing.
        if (newTokenListeners.contains(listener)) {
            newTokenListeners.remove(listener)
        }
    }

    /**
     * Register a [IPushEventMessageReceived] listener.
     */
    fun registerMessageReceivedListener(listener: IPushEventMessageReceived) {
        // Same duplicate rule as for new-token listeners.
        if (!msgReceivedListeners.contains(listener)) {
            msgReceivedListeners.add(listener)
        }
    }

    /**
     * Remove a [IPushEventMessageReceived] listener.
     */
    fun unregisterMessageReceivedListener(listener: IPushEventMessageReceived) {
        if (msgReceivedListeners.contains(listener)) {
            msgReceivedListeners.remove(listener)
        }
    }

    /**
    * New token receive message
     * @param server source of new token message
     * @param token new token
    */
    fun onNewToken(server: AppServicePlatform, token: String) {
        // Listeners run in registration order on the caller's thread; for the Google token that is
        // an IO coroutine started by init.
        for (listener in newTokenListeners) {
            listener.onNewToken(server, token)
        }
    }

    /***
     * New push message received!
     * - forward received message to listener of the registered AppService.
     * @param server origin server
     * @param message push message data structure
     */
    fun onMessageReceived(server: AppServicePlatform, message: Parcelable?) {
        // A null message stops here, so listeners always get the non-null Parcelable their
        // interface declares.
        if (message == null) {
            AppLog.w(TAG, "onMessageReceived: message is null -> abort")
            return
        }
        AppLog.i(TAG, "onMessageReceived: forward to listener")

        for (listener in msgReceivedListeners) {
            listener.onMessageReceived(server, message)
        }
    }

    /**
     * Initialise the push service framework.
     * - get for Android device available push services.
      */
    fun init(context: Context?) {
        AppLog.d(TAG, "init: ")
        // Without a context neither service is checked and nothing is requested.
        if (context == null) return

        // Google Play is Available
        if (AppServiceHelper.isGMSAvailable(context)) {
            AppLog.i(TAG, "init: GMS is available ")

            // explicitly request FCM token
            CoroutineScope(Dispatchers.IO).launch {
                val token = FirebaseTokenHelper.getToken()
                // A null token is dropped without notifying any listener.
                if (token != null) {
                    onNewToken(AppServicePlatform.Google, token)
                }
            }
        }

        // Huawei HMS Core is Available
        if (AppServiceHelper.isHMSAvailable(context)) {
            // This check is independent of the GMS check, so both services may be initialised on
            // the same device.
            AppLog.i(TAG, "init: HMS is available ")

            // The instance is obtained on the calling thread; only the token request runs on IO.
            val hmsInstanceId: HmsInstanceId = HmsInstanceId.getInstance(context);

            CoroutineScope(Dispatchers.IO).launch {
                AppLog.i(TAG, "init: set hmsAutoInit")
                // Failures of the token request are logged here and never reach the caller of
                // init.
                try {
                    val token: String = hmsInstanceId.getToken("<HCM_APP_ID>", "HCM")
                    AppLog.i(TAG, "get hcm push token:$token")
                } catch (e: Exception) {
                    AppLog.e(TAG, "init: Exception:" + e.message)
                    AppLog.ex(TAG, e)
                }
            }
        }
    }

    /**
     * Listener interface between this [PushServiceManager] for new Tokens.
     * Huawei: uses the @[HuaweiPushService]
     */
    interface IPushEventNewToken {
        /**
         * Received new token from a push service.
         */
        fun onNewToken(server: AppServicePlatform, token: String)
    }

    /**
     * Listener interface between this [PushServiceManager] for new push messages.
     * Huawei: @link [HuaweiPushService]
     */
    interface IPushEventMessageReceived {
        fun onMessageReceived(server: AppServicePlatform, message: Parcelable)
    }
}
