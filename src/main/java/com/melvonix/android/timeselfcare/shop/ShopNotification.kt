/*
 * Turns redirect push messages into system notifications and routes the taps on them.
 * handleRemoteMessage reads a JSON "activity" field, and only the "Redirect Msg" kind becomes a
 * notification. Its PendingIntent opens LaunchActivity with ACTION_REDIRECT and the payload's
 * click value. When that intent comes back, handleIntent checks the action, profile and account,
 * then forwards the AddOnSummaryPage click to SelfCareActivity. Both entry points return true only
 * when they took the message or intent.
 */
package com.melvonix.android.timeselfcare.shop

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.TimeSelfCareApplication
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.framework.firebase.FirebaseUtils
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

object ShopNotification {

    /**
     * Parsed from the JSON string held in the message data under "activity".
     */
    data class PayloadActivity(val activity: String, val click: String)

    private const val TAG = "ShopNotification"
    private const val KEY_ACTIVITY = "activity"
    private const val KEY_CLICK = "click"

    /**
     * Every redirect notification shares this request code and action, so FLAG_UPDATE_CURRENT
     * rewrites the click extra of an earlier pending intent with the newest one.
     */
    private const val REQ_SHOP_REDIRECT = 1018
    private const val ACTION_REDIRECT = "com.melvonix.android.timeselfcare.action.REDIRECT"
    private const val VAL_ACTIVITY_REDIRECT_MSG = "Redirect Msg"

    const val CLICK_ADD_ON_SUMMARY_PAGE = "AddOnSummaryPage"

    /**
     * Returns false, leaving the message to other handling, when the key is absent, the kind
     * differs or parsing throws. For example, activity set to {"activity":"Redirect
     * Msg","click":"AddOnSummaryPage"} posts a notification and returns true.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        try {
            if (data.containsKey(KEY_ACTIVITY)) {
                val gson = Gson()
                val payload = gson.fromJson(data[KEY_ACTIVITY] as String, PayloadActivity::class.java)
                if (payload.activity == VAL_ACTIVITY_REDIRECT_MSG) {
                    val title = getTitle(remoteMessage)
                    val body = getBody(remoteMessage)
                    create(title, body, payload)
                    return true
                }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "handleRemoteMessage: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
        }
        return false
    }

    /**
     * Does nothing when no application instance is available; any exception is logged and
     * swallowed.
     */
    fun create(title: String?, body: String?, payload: PayloadActivity) {
        try {
            val application = TimeSelfCareApplication.sApplication
            if (application != null) {
                val intent = LaunchActivity.newLaunchIntent(application)
                intent.action = ACTION_REDIRECT
                intent.putExtra(KEY_CLICK, payload.click)
                val pi: PendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getActivity(application, REQ_SHOP_REDIRECT, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    } else {
                        PendingIntent.getActivity(application, REQ_SHOP_REDIRECT, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    }
                // Missing title falls back to the app name and missing body to an empty string.
                val notiTitle = title ?: application.getString(R.string.app_name)
                val notiBody = body ?: ""
                FirebaseUtils.displayNotification(application, notiTitle, notiBody, null, pi, null, R.drawable.ic_app_notification, null, null)
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "create: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
        }
    }

    /**
     * The checks run in order: action, then profile, then current account. Each failure returns
     * false so the caller can continue its normal launch.
     */
    fun handleIntent(context: Context, intent: Intent?): Boolean {
        if (!isShopsIntent(intent)) {
            AppLog.i(TAG, "handleIntent : not shop notification intent -> false")
            return false
        }
        if (TimeSelfCareAccountController.profile == null) {
            AppLog.i(TAG, "handleIntent : profile is null -> false")
            return false
        }
        if (TimeSelfCareAccountController.currentAccount == null) {
            AppLog.i(TAG, "handleIntent : current Account is null -> false")
            return false
        }

        // Any other click value is not handled here and returns false.
        if (intent?.action == ACTION_REDIRECT && intent.getStringExtra(KEY_CLICK) == CLICK_ADD_ON_SUMMARY_PAGE) {
            val selfCareIntent = SelfCareActivity.newLaunchIntent(context)
            selfCareIntent.action = ACTION_REDIRECT
            selfCareIntent.putExtra(KEY_CLICK, CLICK_ADD_ON_SUMMARY_PAGE)
            // startActivityForResult needs an Activity; with another Context nothing is launched,
            // yet true is still returned.
            if (context is Activity) {
                context.startActivityForResult(selfCareIntent, LaunchActivity.REQUEST_SELF_CARE)
            }
            return true
        }
        return false
    }

    /**
     * Matches on the action alone and ignores the click extra.
     */
    fun isShopsIntent(intent: Intent?): Boolean = intent?.action == ACTION_REDIRECT

    fun getClickValue(intent: Intent?): String? = intent?.getStringExtra(KEY_CLICK)

    /**
     * Prefers the notification block's title and falls back to the data field "title".
     */
    private fun getTitle(remoteMessage: RemoteMessage): String? {
        remoteMessage.notification?.let { notification ->
            notification.title?.let {
                return it
            }
        }
        return remoteMessage.data["title"]
    }

    private fun getBody(remoteMessage: RemoteMessage): String? {
        remoteMessage.notification?.let { notification ->
            notification.body?.let {
                return it
            }
        }
        // Order of preference: the notification body, then data "body", then data "message"; e.g.
        // only "message" present gives that text.
        return remoteMessage.data["body"] ?: remoteMessage.data["message"]
    }
}
