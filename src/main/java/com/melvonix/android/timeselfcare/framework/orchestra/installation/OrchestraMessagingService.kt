/*
 * Receives Firebase Cloud Messaging messages and lets a subclass decide how each one becomes a
 * notification. Every message is converted by getNotificationFromRemoteMessage. A null result
 * drops the message. Otherwise it is appended to a cache file named by getCacheIdentifier and then
 * displayed, but only if the subclass also supplies a PendingIntent. Subclasses provide the
 * conversion, the cache identifier, the intent and both icon resources.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.installation

import android.app.PendingIntent
import android.util.Log

import com.melvonix.android.timeselfcare.framework.firebase.FirebaseUtils
import com.melvonix.android.timeselfcare.framework.firebase.PushNotificationObject
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@Deprecated(message = "App should implement its own messaging service.")
abstract class OrchestraMessagingService : FirebaseMessagingService() {
    private val TAG = "orchestra.Firebase"
    private val REQUEST_CODE_FCM_PENDING_INTENT = 1

    abstract fun getSmallNotificationIconResource() : Int

    abstract fun getLargeNotificationIconResource() : Int

    abstract fun getCacheIdentifier() : String

    /**
     * Returning null means the message is neither saved nor shown.
     */
    abstract fun getNotificationFromRemoteMessage(remoteMessage: RemoteMessage) : PushNotificationObject?

    abstract fun getResultPendingIntentFromPushNotification(notificationObject: PushNotificationObject) : PendingIntent?

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived: $remoteMessage")

        // Convert the remote message into a push notification
        val notification = getNotificationFromRemoteMessage(remoteMessage)

        // Saving happens before the intent is built, so a notification is cached even when it is
        // never displayed.
        notification?.let {
            // Save the notification to file.
            FirebaseUtils.appendPushNotificationToFile(
                applicationContext,
                getCacheIdentifier(),
                notification
            )

            val pendingIntent = getResultPendingIntentFromPushNotification(notification)
            // With a null PendingIntent no system notification is posted, though the cached copy
            // remains.
            pendingIntent?.let {
                FirebaseUtils.displayNotification(
                    applicationContext,
                    notification.title,
                    notification.body,
                    null,
                    pendingIntent,
                    null,
                    getSmallNotificationIconResource(),
                    getLargeNotificationIconResource()
                    )
            }
        }
    }
}
