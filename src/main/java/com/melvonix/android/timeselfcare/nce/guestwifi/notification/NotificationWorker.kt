/*
 * Background WorkManager job that posts a local notification saying guest WiFi expired and
 * offering to turn it on again. The work switches to the main thread, stamps the payload with the
 * current time, and hands title, body and payload to PushNotificationHandler.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.ftth300Mbps.PushNotificationHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationWorker (appContext: Context, workParam: WorkerParameters) : CoroutineWorker(appContext, workParam){
    companion object {
        internal const val TAG = "NotificationWorker"
    }
    override suspend fun doWork(): Result = withContext(Dispatchers.Main){
        AppLog.i(TAG, "doWork: create Guest Wifi Notification")
        // Epoch milliseconds become whole seconds, e.g. 1700000000500 becomes 1700000000, sent as
        // its decimal string.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        PushNotificationHandler.create(
            "Your Guest WiFi has expired",
            "Would you like to turn it on again?",
            PushNotificationHandler.PayloadActivity("Guest Wifi", timestamp.toString(), null, null)
        )
        // When create returns normally the job reports success, so WorkManager does not rerun it.
        return@withContext Result.success()
    }
}
