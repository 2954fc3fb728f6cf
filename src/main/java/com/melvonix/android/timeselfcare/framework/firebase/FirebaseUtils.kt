package com.melvonix.android.timeselfcare.framework.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.google.firebase.messaging.RemoteMessage
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Utility class for Firebase.
 */
object FirebaseUtils {

    val FILE_NOTIFICATIONS = "notificationFile"
    const val DEFAULT_NOTIFICATION_CHANNEL_ID = "default_channel"

    /**
     * One worker thread runs the file writes one at a time, in the order they were submitted, so
     * two saves never write to a file at the same moment.
     */
    private val mThreadPool = Executors.newSingleThreadExecutor()

    /**
     * Registers a notification channel with the Android OS, the default one unless
     * other values are given.
     *
     * @param context The context
     * @param channelID the channel id
     * @param channelName the channel name
     * @param channelDescription the channel description
     *
     * @return Channel ID through which the notification payload is sent
     */
    fun setupNotificationChannel(
            context: Context,
            channelID: String = DEFAULT_NOTIFICATION_CHANNEL_ID,
            channelName: String = "Default Channel",
            channelDescription: String = "Default channel for app notifications"
    ): String {
        // Android O's notification channels should be explicitly created
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // If a channel with this ID already exists, creating it again is allowed. The OS keeps the
        // user's settings for that channel.
        val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT)

        notificationChannel.description = channelDescription
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)

        return channelID
    }

    /**
     * Get the meaningful data from the push notification.
     *
     * @param remoteMessage remote message of the notification
     * @param payloadKey the custom key for extracting details from the payload, specified by the user
     *
     * @return [PushNotificationObject]: Object wrapping the notification data for subsequent use by the app.
     */
    fun getObjectFromRemoteMessage(remoteMessage: RemoteMessage, payloadKey: String?): PushNotificationObject {
        val pushNotificationObject = PushNotificationObject()

        remoteMessage.notification?.also {
            pushNotificationObject.title = it.title ?: ""
            pushNotificationObject.body = it.body ?: ""
        }

        // If message body is stored in Data, set the push notification body.
        remoteMessage.data?.takeIf { it.isNotEmpty() }?.also {
            // A data "message" overrides the body taken from the notification block.
            it["message"]?.also {
                pushNotificationObject.body = it
            }

            payloadKey?.takeIf { remoteMessage.data[it] != null }?.also { key ->
                try {
                    // The payload is set only when the value under payloadKey parses as a JSON
                    // object. Otherwise it stays unset.
                    val jsonPayload = JSONObject(remoteMessage.data[key])
                    pushNotificationObject.payload = Pair(key, jsonPayload)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // sentTime is in milliseconds since the epoch.
        pushNotificationObject.timeStamp = Date(remoteMessage.sentTime)
        return pushNotificationObject
    }

    /**
     * Display the push notifications in device's notification center.
     *
     * @param context The context
     * @param title title of the notification
     * @param body body of the notification
     * @param category category of the notification
     * @param pendingIntent the PendingIntent to be called
     * @param channelID Channel ID in which to post the notification
     * @param smallIconId Icon to display on the status bar and in the panel
     * @param largeIconId Bitmap to set the large icon of the notification
     * @param colorId color to display in the big style figure during a fully expanded notification
     *
     */
    fun displayNotification(
            context: Context,
            title: String,
            body: String,
            category: String? = null,
            pendingIntent: PendingIntent? = null,
            channelID: String? = null,
            @DrawableRes smallIconId: Int,
            @DrawableRes largeIconId: Int? = null,
            @ColorRes colorId: Int? = null
    ) {
        // From O onward, notifications always go to the default channel, which is created here.
        // The channelID argument is used only below O.
        val channelIDToSend = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel(context)
        } else {
            channelID ?: DEFAULT_NOTIFICATION_CHANNEL_ID
        }

        val notificationBuilder = NotificationCompat.Builder(context.applicationContext, channelIDToSend)
                .setSmallIcon(smallIconId)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setDefaults(-1)
                .setContentText(body)

        category?.also {
            notificationBuilder.setCategory(it)
        }

        largeIconId?.also {
            val bm = BitmapFactory.decodeResource(context.resources, it)
            notificationBuilder.setLargeIcon(bm)
        }

        colorId?.also {
            notificationBuilder.setColor(ContextCompat.getColor(context, it))
        }

        pendingIntent?.also {
            notificationBuilder.setContentIntent(it)
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an ID that is already showing replaces that notification. Two notifications
        // posted in the same second therefore share one slot.
        notificationManager.notify(getUniqueId(), notificationBuilder.build())
    }

    /**
     * Get a notification ID derived from the current day and time.
     *
     * @return integer value to be used as Notification ID.
     */
    private fun getUniqueId(): Int {
        // "ddHHmmss" is at most 31235959, which fits in an Int. For example, the 5th at 14:03:09
        // gives "05140309", which parses to 5140309. The IDs repeat each month.
        val day = SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(Date())

        return Integer.parseInt(day)
    }

    /**
     * Appends a notification to the file containing all the notifications for the [uniqueIdentifier].
     * If the file name is null, then [FILE_NOTIFICATIONS] is chosen as the default one.
     *
     * @param context The context
     * @param uniqueIdentifier an identifier to store the push notification with
     * @param pushNotificationObject the instance of the push notification object
     */
    fun appendPushNotificationToFile(context: Context, uniqueIdentifier: String?, pushNotificationObject: PushNotificationObject) {
        // The load, the add and the write run together as one task on the executor, after every
        // save queued before it. The file includes this item only once that task has run.
        mThreadPool.submit {
            val pushNotificationList = loadPushNotificationsFromFile(context, uniqueIdentifier)
            pushNotificationList.add(pushNotificationObject)

            // If the load failed, the list holds just the new item, and the file is replaced by that
            // one item.
            writePushNotificationsToFile(context, pushNotificationList, uniqueIdentifier)
        }
    }

    /**
     * Writes at once, a list of notification objects to a file for the [uniqueIdentifier].
     * If the file name is null, then [FILE_NOTIFICATIONS] is chosen as the default one.
     *
     * @param context The context
     * @param notificationObjects the list of the push notification object
     * @param uniqueIdentifier an identifier to store the push notification with
     */
    fun savePushNotificationsToFile(context: Context, notificationObjects: MutableList<PushNotificationObject>, uniqueIdentifier: String?) {
        // The list is read later, on the executor thread. Changes made to it before the task runs
        // are written to the file too.
        mThreadPool.submit {
            writePushNotificationsToFile(context, notificationObjects, uniqueIdentifier)
        }
    }

    private fun writePushNotificationsToFile(context: Context, notificationObjects: MutableList<PushNotificationObject>, uniqueIdentifier: String?) {
        val jsonNotifications = JSONArray()
        notificationObjects.forEach { pushNotificationObj ->
            jsonNotifications.put(pushNotificationObj.toJson())
        }

        try {
            val supportedFileName = uniqueIdentifier?.let {
                getUniqueFileName(it)
            } ?: FILE_NOTIFICATIONS

            // MODE_PRIVATE replaces the file's contents rather than appending to them, so the
            // whole list is rewritten on every save.
            val fileOutputStream = context.openFileOutput(supportedFileName, Context.MODE_PRIVATE)
            fileOutputStream.flush()
            fileOutputStream.write(jsonNotifications.toString().toByteArray())
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Retrieves a list of push notifications stored in a file named by [FILE_NOTIFICATIONS] if the [uniqueIdentifier] is null.
     * If the [uniqueIdentifier] is not null, retrieves a list of push notifications stored in the file corresponding to that [uniqueIdentifier].
     *
     * @param context The context
     * @param uniqueIdentifier an identifier to retrieve push notifications from
     * @return a list of push notifications from a device file scoped in private mode for the specified [uniqueIdentifier] if not null.
     *  [FILE_NOTIFICATIONS] for default name otherwise.
     */
    fun loadPushNotificationsFromFile(context: Context, uniqueIdentifier: String?): MutableList<PushNotificationObject> {
        try {
            val supportedFileName = uniqueIdentifier?.let {
                getUniqueFileName(it)
            } ?: FILE_NOTIFICATIONS

            val fileInputStream = context.openFileInput(supportedFileName)
            val bufferedInputStream = BufferedInputStream(fileInputStream)
            // A local file reports all of its remaining bytes through available(), and the buffer
            // is sized to that. An empty file gives "", which JSONArray rejects, so the result is
            // an empty list.
            val byteArray = ByteArray(bufferedInputStream.available())

            bufferedInputStream.read(byteArray)
            bufferedInputStream.close()

            val jsonArray = JSONArray(String(byteArray))
            val notificationList = mutableListOf<PushNotificationObject>()

            // A bad entry is skipped on its own. The other entries are still returned.
            for (i in 0..(jsonArray.length() - 1)) {
                try {
                    val jsonObject = jsonArray.getJSONObject(i)
                    notificationList.add(PushNotificationObject(jsonObject))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            return notificationList
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Every read or parse failure ends here with a new, empty, mutable list, so callers can
        // add to the result straight away.
        return mutableListOf()
    }

    /**
     * "%1s" only sets a minimum width of 1, so the identifier goes in unchanged: "abc" becomes
     * "abc_saved_notification_file". The identifier must not contain a path separator, because the
     * platform file calls reject such names.
     */
    private fun getUniqueFileName(uniqueIdentifier: String) = "%1s_saved_notification_file".format(uniqueIdentifier)

    /**
     * Deletes the notification file for the [uniqueIdentifier] and all notifications inside it.
     * If the [uniqueIdentifier] is null, deletes the default notification file.
     *
     * @param context The context
     * @param uniqueIdentifier an identifier to delete notifications from
     */
    fun deleteAllNotifications(context: Context, uniqueIdentifier: String?) {
        uniqueIdentifier?.also {
            context.deleteFile(getUniqueFileName(it))
        } ?: kotlin.run {
            context.deleteFile(FILE_NOTIFICATIONS)
        }
    }

    /**
     * Reads the Json push notification payload from the file.
     *
     * @param context The context
     *
     * @return The payload JSONObject
     */
    fun readPayloadFromRawFile(context: Context): JSONObject? {
        val rawRespinse = context.resources.openRawResource(R.raw.push_notification_payload)
        try {
            // Returns null when the raw resource cannot be read or is not a JSON object.
            val byteArray = ByteArray(rawRespinse.available())
            rawRespinse.read(byteArray)
            val strResponse = String(byteArray)

            return JSONObject(strResponse)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            rawRespinse.close()
        }

        return null
    }
}
