/*
 * Handles Firebase push traffic: token refreshes are synced to the account's notification setting
 * and to the chat helper, and incoming messages are turned into notifications. Each message is
 * offered first to the chat, shop and push handlers in that order, and the first one that accepts
 * it ends processing. Other messages are recorded through GcmRemoteMessagesController, then shown
 * as a general or an activity-based data notification, and a local broadcast is sent. Both display
 * methods read TimeSelfCareAccountController.currentAccount, which onMessageReceived may set from
 * a freshly loaded account list.
 */
package com.melvonix.android.timeselfcare

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Activity
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import com.melvonix.android.timeselfcare.framework.firebase.FirebaseUtils
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessage
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessagesController
import com.melvonix.android.timeselfcare.ftth300Mbps.PushNotificationHandler
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.shop.ShopNotification
import com.melvonix.android.timeselfcare.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONArray

/**
 * Android calls onNewToken and onMessageReceived on this service; apart from the companion
 * constants it holds no state of its own.
 */
class TimeSelfCareMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "TimeSelfCareMessagingService"

        /**
         * The three keys below are used as Intent extra names on the notification's launch intent.
         */
        const val PAYLOAD_ACTIVITY_TYPE = "Messaging.Activity.type"
        const val PAYLOAD_ACTIVITY_ID = "Messaging.Activity.id"
        const val PAYLOAD_ACTIVITY_ACCOUNT_ACCOUNT_NO = "Messaging.Activity.account.accountNo"


        const val PAYLOAD_CLICK = "click"
        const val PAYLOAD_CLICK_ADDON_SUMMARY = "AddOnSummaryPage"

        /**
         * Request code for notification PendingIntents. Each notification uses its own code;
         * see displayGeneralNotification.
         */
        const val REQUEST_MESSAGE_RECEIVED = 1

        /**
         * ACTION_RECEIVE_NOTIFICATION is broadcast locally after each message that reaches the
         * generic path, and ACTION_OPEN_NOTIFICATION marks the launch intent built for a
         * notification tap.
         */
        const val ACTION_PUSH_NOTIFICATION = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"
        const val ACTION_RECEIVE_NOTIFICATION = "com.melvonix.android.timeselfcare.action.RECEIVE_NOTIFICATION"
        const val ACTION_OPEN_NOTIFICATION = "com.melvonix.android.timeselfcare.action.OPEN_NOTIFICATION"

    }

    /**
     * Without a current account, or when that account has no notification setting, this returns
     * early and the chat helper does not get the new token either.
     */
    override fun onNewToken(token: String) {
        val account = TimeSelfCareAccountController.currentAccount ?: return
        val notificationSetting = NotificationSettingDataController.getNotificationSettings(account).firstOrNull() ?: return

        // Only the first setting returned for the account is updated with the new token and app
        // version.
        updateNotificationSetting(notificationSetting, token, Util.appVersionWithoutFeatureName(AppPref.getAppVersion()))

        FreshChatHelper.setPushToken(this, token)
    }

    /**
     * Order matters: a message accepted by an earlier handler never reaches the later handlers,
     * GcmRemoteMessagesController or the local broadcast.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (FreshChatHelper.handleRemoteMessage(this, remoteMessage)) {
            AppLog.d(TAG, "onMessageReceived: is fresh notification message")
            return
        }

        if (ShopNotification.handleRemoteMessage(remoteMessage)) {
            AppLog.d(TAG, "onMessageReceived: is ShopNotification")
            return
        }

        if (PushNotificationHandler.handleRemoteMessage(remoteMessage)) {
            AppLog.d(TAG, "onMessageReceived:  is PushNotificationHandler push message")
            return
        }

        val message = GcmRemoteMessage(remoteMessage)

        // The message is recorded before any notification is displayed, whichever display path
        // follows.
        GcmRemoteMessagesController.receiveMessage(applicationContext, message)

        // A message without an "activity" payload always gets a general notification, with or
        // without a current account.
        if(message.getPayload("activity") == null) {
            displayGeneralNotification(message)
        } else {

            if(TimeSelfCareAccountController.currentAccount != null) {
                displayDataNotification(message)
            } else {
                // No current account yet: load accounts first, then pick the first one
                AccountDataController.loadAccounts(this@TimeSelfCareMessagingService,
                        null,
                        TimeSelfCareAccountController.profile,
                        null, mutableListOf(), 0, 0,
                        object : TimeSelfCareRestClient.LoadListListener<Account> { override fun onComplete(
                            list: List<Account>?,
                            nextOffset: Int,
                            totalCount: Int,
                            error: Error?) {
                            // The first loaded account becomes the current account for the whole
                            // app; a null or empty list (for example on error) leaves it null.
                            // Nothing after the loadAccounts call waits for this listener, so the
                            // broadcast below is sent as soon as loadAccounts returns.
                            TimeSelfCareAccountController.currentAccount = list?.firstOrNull()

                            // Without any account the activity payload is not used, and the
                            // message falls back to a general notification.
                            if(TimeSelfCareAccountController.currentAccount == null) {
                                displayGeneralNotification(message)
                            } else {
                                displayDataNotification(message)
                            }

                        } })
            }

        }

        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(TimeSelfCareMessagingService.ACTION_RECEIVE_NOTIFICATION))
    }


    /**
     * Skips the server call when both the token and the app version already match, so repeated
     * refreshes with the same token send nothing.
     */
    private fun updateNotificationSetting(notificationSetting: NotificationSetting, token: String, appVersion: String) {
        if (notificationSetting.androidDeviceToken == token
                && notificationSetting.app_version == appVersion) {
            return
        }
        // The passed setting object is changed in place before it is sent, so callers holding it
        // see the new values even if the request fails.
        notificationSetting.androidDeviceToken = token
        notificationSetting.app_version = appVersion
        NotificationSettingDataController.updateNotificationSetting(applicationContext,
                notificationSetting,
                object : TimeSelfCareRestClient.SimpleAuthRequestListener { override fun onComplete(message: String?, error: Error?) {
                    // The listener only logs the server message, or an empty string when there is
                    // none.
                    Log.d("NotificationSetting", message ?: "")
                } })
    }

    /**
     * The account extras are added only when the current account has a non-null accountNo, and the
     * type is then always NewMessage. Otherwise the launch intent carries just the action.
     */
    private fun displayGeneralNotification(message: GcmRemoteMessage) {
        val notificationIntent = LaunchActivity.newLaunchIntent(applicationContext)
        notificationIntent.action = TimeSelfCareMessagingService.ACTION_OPEN_NOTIFICATION
        TimeSelfCareAccountController.currentAccount?.let { account ->
            account.accountNo?.let { accountNo: String ->
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_ACCOUNT_ACCOUNT_NO, accountNo)
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_TYPE, Activity.ActivityType.NewMessage.rawValue)
            }
        }

        // FLAG_IMMUTABLE is only added from API 23 (M), where the constant exists. Each
        // notification gets its own request code, so its extras stay with it and are not
        // replaced by those of a later notification.
        val requestCode = System.currentTimeMillis().toInt()
        // On API 23 and up the PendingIntent is also immutable, and FLAG_UPDATE_CURRENT refreshes
        // extras of a matching PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(applicationContext,
                    requestCode,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else PendingIntent.getActivity(applicationContext,
                requestCode,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)


        // A missing title falls back to the app name, and a missing body to an empty string.
        FirebaseUtils.displayNotification(
                applicationContext,
                message.title ?: applicationContext.getString(R.string.app_name),
                message.body ?: "",
                null,
                pendingIntent,
                null,
                R.drawable.ic_app_notification, null, null)
    }

    /**
     * Starts from the same extras as a general notification, then replaces them with values parsed
     * from the "activity" payload when parsing yields an activity.
     */
    private fun displayDataNotification(message: GcmRemoteMessage) {
        val notificationIntent = LaunchActivity.newLaunchIntent(applicationContext)
        notificationIntent.action = TimeSelfCareMessagingService.ACTION_OPEN_NOTIFICATION
        TimeSelfCareAccountController.currentAccount?.let { account ->
            account.accountNo?.let { accountNo: String ->
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_ACCOUNT_ACCOUNT_NO, accountNo)
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_TYPE, Activity.ActivityType.NewMessage.rawValue)
            }
        }

        // The current account number is added to the payload under "account_account_no", and the
        // payload is wrapped in a one-element JSONArray so the list parser can be reused. With
        // org.json, putting a null number removes that key.
        message.getPayload("activity")?.let { jsonActivity ->
            jsonActivity.put("account_account_no",  TimeSelfCareAccountController.currentAccount?.accountNo)
            val activity = ActivityDataController.processResponse(JSONArray().put(jsonActivity)).firstOrNull()

            // If processResponse returns no activity, the extras set above stay as they are. For
            // example, with account A1 the intent then keeps A1 and NewMessage.
            activity?.let {
                // These putExtra calls use the same keys as above, so an activity with id X and
                // type T replaces A1 and NewMessage with X, its own accountAccountNo, and T.
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_ID, activity.id)
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_ACCOUNT_ACCOUNT_NO, activity.accountAccountNo)
                notificationIntent.putExtra(TimeSelfCareMessagingService.PAYLOAD_ACTIVITY_TYPE, activity.type.rawValue)
            }
        }

        // As in displayGeneralNotification, each notification gets its own request code, so
        // extras set here do not replace those of another notification still shown.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(applicationContext,
                    requestCode,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else PendingIntent.getActivity(applicationContext,
                requestCode,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)


        // The notification is displayed exactly as in displayGeneralNotification; only the extras
        // in the PendingIntent differ.
        FirebaseUtils.displayNotification(
                applicationContext,
                message.title ?: applicationContext.getString(R.string.app_name),
                message.body ?: "",
                null,
                pendingIntent,
                null,
                R.drawable.ic_app_notification, null, null)
    }
}
