/*
 * Turns incoming push messages from Firebase and Huawei push into system notifications, then
 * routes the resulting app launch to a browser, the Play Store or a self-care screen. Message data
 * flows from handleRemoteMessage or onMessageReceived into create, which builds a PendingIntent to
 * LaunchActivity carrying the payload as extras. When the app opens, handleIntent calls
 * isMyIntent, which records the payload in pendingAction and returns the activity type to dispatch
 * on. pendingAction and requireExitApp are shared mutable state that outlives a single call. A
 * delayed WorkManager job for guest Wi-Fi notifications can also be scheduled or cancelled.
 */
package com.melvonix.android.timeselfcare.ftth300Mbps

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.TimeSelfCareApplication
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform
import com.melvonix.android.timeselfcare.console.push.PushServiceManager
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.toHashMap
import com.melvonix.android.timeselfcare.framework.firebase.FirebaseUtils
import com.melvonix.android.timeselfcare.nce.guestwifi.notification.NotificationWorker
import com.melvonix.android.timeselfcare.remoteconfig.RemoteConfigHelper
import com.melvonix.android.timeselfcare.remoteconfig.Versions
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.huawei.hms.push.RemoteMessage as HuaweiRemoteMessage
import java.util.concurrent.TimeUnit
import my.com.pelnemex.tapsales.utils.AppVersionChecker
import org.json.JSONObject

object PushNotificationHandler : PushServiceManager.IPushEventNewToken, PushServiceManager.IPushEventMessageReceived {

	/**
	 * Set to true once the user has been sent to a browser or the Play Store; nothing in this
	 * object reads or resets it.
	 */
	var requireExitApp: Boolean = false
	/**
	 * Payload captured by isMyIntent. While it holds an activity, isMyIntent returns that activity
	 * whatever intent is passed, so each consuming path must clear it.
	 */
	var pendingAction: PayloadActivity? = null

	private val TAG = PushNotificationHandler::class.java.simpleName

	const val VAL_ACT_NONE = "None"
	const val VAL_ACT_EXT_WEB = "LaunchExternalApp"
	const val VAL_ACT_APP_STORE = "AppStore"
	const val VAL_ACT_SELF_DIAGNOSTICS = "SelfDiagnostics"
	const val VAL_ACT_NEW_MESSAGE = "New Message"
	const val VAL_ACT_GUEST_WIFI = "Guest Wifi"
	const val VAL_ACT_CONTROL_HUB = "ControlHub"

	const val VAL_CLICK_WEBBROWSER = "WebBrowser"
	const val VAL_CLICK_EXTERNAL_APP = "WebBrowser"

	const val KEY_ACTIVITY = "activity"
	private const val KEY_CLICK = "click"
	private const val KEY_ID = "id"
	private const val KEY_URL = "url"
	/**
	 * Fallback request code for payloads without an id. Those notifications share one
	 * PendingIntent slot, and FLAG_UPDATE_CURRENT overwrites the extras of the previous one.
	 */
	private const val REQ_DEF_PUSH_NOTIFICATION = 1019

	/**
	 * VAL_ACT_NONE is deliberately absent, so a "None" payload is never shown by
	 * handleRemoteMessage.
	 */
	val supportedActivities = listOf(
		VAL_ACT_EXT_WEB,
		VAL_ACT_APP_STORE,
		VAL_ACT_SELF_DIAGNOSTICS,
		VAL_ACT_NEW_MESSAGE,
		VAL_ACT_GUEST_WIFI,
		VAL_ACT_CONTROL_HUB
	)

	/**
	 * Runs on first access of the object, so Huawei messages reach this handler only after
	 * something has touched PushNotificationHandler.
	 */
	init {
		registerForHuaweiPush()
	}

	/**
	 * Returns true only when a notification was built. The "activity" data value is itself a JSON
	 * string, e.g. {"activity":"ControlHub","id":"5"}. Any parse failure is logged and yields
	 * false.
	 */
	fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
		val data = remoteMessage.data
		try {
			if (data.containsKey(KEY_ACTIVITY)) {
				val dataString = data[KEY_ACTIVITY]
				val payloadActivity = Gson().fromJson(dataString, PayloadActivity::class.java)
				// Gson ignores Kotlin nullability, so a payload without "activity" arrives here as
				// null and simply fails this check.
				if (supportedActivities.contains(payloadActivity.activity)) {
					val title = getTitle(remoteMessage)
					val body = getBody(remoteMessage)
					create(title, body, payloadActivity)
					return true
				}
			}
		} catch (ex: Exception) {
			AppLog.e(TAG, "handleRemoteMessage: Exception-cause[" + ex.cause + "] msg[" + ex.message + "]")
		}
		return false
	}

	/**
	 * Does nothing when the application instance is null. Any exception, including a bad id, is
	 * logged and the notification is dropped.
	 */
	fun create(title: String?, body: String?, payloadActivity: PayloadActivity) {
		try {
			TimeSelfCareApplication.sApplication?.let {
				// setup intent for activity to be launched
				val intent = LaunchActivity.newLaunchIntent(it)
				intent.action = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"
				intent.putExtra(KEY_ACTIVITY, payloadActivity.activity)
				intent.putExtra(KEY_CLICK, payloadActivity.click)
				intent.putExtra(KEY_URL, payloadActivity.url)

				// The payload id becomes the request code, so "42" gives 42. A non-numeric id
				// throws NumberFormatException, which the surrounding catch absorbs.
				val id = payloadActivity.id?.toInt() ?: REQ_DEF_PUSH_NOTIFICATION
				// FLAG_IMMUTABLE exists only from API 23, hence the version split.
				val pendingIntent =
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						PendingIntent.getActivity(it, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
					} else {
						PendingIntent.getActivity(
							it,
							id,
							intent,
							PendingIntent.FLAG_UPDATE_CURRENT
						)
					}

				// A missing title falls back to the app name, and a missing body falls back to an
				// empty string.
				FirebaseUtils.displayNotification(
					it,
					title ?: it.getString(R.string.app_name),
					body ?: "",
					null,
					pendingIntent,
					null,
					R.drawable.ic_app_notification,
					null,
					null
				)
			}
		} catch (ex: Exception) {
			AppLog.e(TAG, "create: Exception-cause[" + ex.cause + "] msg[" + ex.message + "]")
		}
	}

	/**
	 * Cancelling first leaves at most one job with this tag queued from this method.
	 */
	fun setFutureNotification(appCtx: Context, durationInMinute: Int) {
		try {
			AppLog.d(TAG, "setFutureNotification: cancel previous notification")
			cancelFutureNotification(appCtx)
		} catch (e: Exception) {
			AppLog.e(TAG, "setFutureNotification: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
			AppLog.ex(TAG, e)
		}

		// Used only for the log line; the real delay comes from setInitialDelay. For example, 30
		// minutes gives now + 1,800,000 ms.
		val notificationTime = System.currentTimeMillis() + (durationInMinute * 60 * 1000)
		AppLog.i(TAG, "setFutureNotification: duration:${durationInMinute}, notification show time=${Util.toTimestamp(notificationTime)}")
		val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
			.setInitialDelay(durationInMinute.toLong(), TimeUnit.MINUTES)
			.addTag("GuestWifiNotification")
			.build()
		WorkManager.getInstance(appCtx).enqueue(workRequest)
	}

	/**
	 * Cancels every job carrying this tag, including any enqueued elsewhere with the same tag.
	 */
	fun cancelFutureNotification(appCtx: Context) {
		AppLog.d(TAG, "cancelFutureNotification: called")
		WorkManager.getInstance(appCtx).cancelAllWorkByTag("GuestWifiNotification")
	}

	/**
	 * Returns true when the launch was consumed by a push action, and false to let the caller
	 * continue normally.
	 */
	fun handleIntent(context: Context, intent: Intent?): Boolean {
		val activityType = isMyIntent(intent)
			?: return false.also { AppLog.w(TAG, "handleIntent : is not my intent -> false") }

		// These two types are handled before the profile check, so they work without a signed-in
		// profile.
		if (activityType == VAL_ACT_EXT_WEB || activityType == VAL_ACT_APP_STORE) {
			AppLog.d(TAG, "handleIntent: activityType=$VAL_ACT_EXT_WEB|$VAL_ACT_APP_STORE")

			if (activityType == VAL_ACT_APP_STORE) {
				// Get live Remote Configs
				val liveRemoteConfigs = try {
					RemoteConfigHelper().getAppInit(ApiServer.environment == "production")
				} catch (ex: Exception) {
					AppLog.e(TAG, "handleIntent: exception occur ")
					null
				}
				// When the remote config call throws or returns null, a Versions built from fixed
				// literals is used so the store can still be opened.
				val remoteConfigs = liveRemoteConfigs ?: run {
					Versions(0, 0, "", "", 0, "", "", 30, "Google Play",
						"https://play.google.com/store/apps/details?id=YOUR_APP_ID",
						"https://play.google.com/store/apps/details?id=YOUR_APP_ID")
				}
				AppVersionChecker(remoteConfigs).openGooglePlay(context)
				pendingAction = null
				requireExitApp = true
			} else {
				AppLog.d(TAG, "handleIntent: is external web intent -> staring activities")
				// The url comes from the pendingAction that isMyIntent has just stored. Without a
				// url, pendingAction is cleared and false is returned.
				pendingAction?.url?.let { url ->
					val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
					context.startActivity(browserIntent)

					pendingAction = null
					requireExitApp = true
				} ?: return false.also { pendingAction = null; AppLog.e(TAG, "handleIntent: pendingAction is not valid -> return false ") }
			}
			return true
		}

		// Remaining types need a profile. pendingAction is left intact here, so a later call after
		// sign-in can still act on it.
		TimeSelfCareAccountController.profile ?: return false
			.also { AppLog.i(TAG, "handleIntent : profile is null -> false") }

		intent ?: return false.also { AppLog.e(TAG, "handleIntent: intent is null -> false ") }

		// Passes when either the action matches or a pending action exists from an earlier launch.
		if (intent.action != "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION" && pendingAction == null) {
			AppLog.i(TAG, "handleIntent: intent action is not belong to PushNotificationHandler -> false ")
			return false
		}

		// Start Activity
		when (activityType) {
			// All three branches differ only in the activity extra that SelfCareActivity receives.
			// If the context is not an Activity, nothing starts but true is still returned, and
			// pendingAction is not cleared.
			VAL_ACT_SELF_DIAGNOSTICS -> {
				AppLog.d(TAG, "handleIntent: activityType = $VAL_ACT_SELF_DIAGNOSTICS")
				val selfCareIntent = SelfCareActivity.newLaunchIntent(context)
				selfCareIntent.action = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"
				selfCareIntent.putExtra(KEY_ACTIVITY, VAL_ACT_SELF_DIAGNOSTICS)
				if (context is Activity) context.startActivity(selfCareIntent)
			}
			VAL_ACT_NEW_MESSAGE -> {
				AppLog.d(TAG, "handleIntent: activityType = $VAL_ACT_NEW_MESSAGE")
				val selfCareIntent = SelfCareActivity.newLaunchIntent(context)
				selfCareIntent.action = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"
				selfCareIntent.putExtra(KEY_ACTIVITY, VAL_ACT_NEW_MESSAGE)
				if (context is Activity) context.startActivity(selfCareIntent)

			}
			VAL_ACT_CONTROL_HUB -> {
				AppLog.d(TAG, "handleIntent: activityType = $VAL_ACT_CONTROL_HUB")
				val selfCareIntent = SelfCareActivity.newLaunchIntent(context)
				selfCareIntent.action = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"
				selfCareIntent.putExtra(KEY_ACTIVITY, VAL_ACT_CONTROL_HUB)
				if (context is Activity) context.startActivity(selfCareIntent)

			}
			else -> {
				AppLog.e(TAG, "handleIntent: unrecognize activity type [$activityType] -> false ")
				return false
			}
		}
		return true
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun isMyIntent(intent: Intent?): String? {
		intent ?: return null.also { AppLog.w(TAG, "isMyIntent: intent is null -> false") }

		// Check if has pending action
		pendingAction?.let { action ->
			action.activity?.let {
				AppLog.i(TAG, "isMyIntent: has pending action [$it]-> true")
				return it
			}
		}

		// check if action is PUSH_NOTIFICATION
		val isMyAction = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION" == intent.action
		AppLog.d(TAG, "isMyIntent: isMyAction = $isMyAction")

		// check if activity type is supported in our list
		val activityType = intent.getStringExtra(KEY_ACTIVITY)
		// A missing extra is replaced by an empty string, which never matches the list.
		val isSupportedActivityType = supportedActivities.contains(activityType ?: "")
		AppLog.d(TAG, "isMyIntent: isSupportedActivityType = $isSupportedActivityType")

		val id = intent.getStringExtra(KEY_ID)
		val click = intent.getStringExtra(KEY_CLICK)
		val url = intent.getStringExtra(KEY_URL)

		return when {
			// The "Not support" fallback is never used, because a supported type is non-null.
			isMyAction && isSupportedActivityType -> activityType.also {
				pendingAction = PayloadActivity(it ?: "Not support", id, click, url)
			}
			// Here the "activity" extra must be a JSON object in the same shape as the push data.
			// Its type is not checked against supportedActivities; handleIntent rejects unknown
			// types in its when.
			isMyAction.not() -> {
				var output: String? = null
				val activityExtraBundle = intent.extras?.getString(KEY_ACTIVITY)
				if (activityExtraBundle != null) {
					AppLog.d(TAG, "isMyIntent: found \"$KEY_ACTIVITY\" in extra bundle. value=$activityExtraBundle -> overwrite isMyAction and isSupportActivityType = true")
					JSONObject(activityExtraBundle).toHashMap().let {
						output = it[KEY_ACTIVITY] as String?
						pendingAction = PayloadActivity(output ?: "No Support", it[KEY_ID], it[KEY_CLICK], it[KEY_URL])
						AppLog.d(TAG, "isMyIntent: pendingAction = $pendingAction")
					}
				} else {
					AppLog.d(TAG, "isMyIntent: extras not found or no \"$KEY_ACTIVITY\" key: ${intent.extras}")
				}
				output
			}
			else -> null
		}
	}

	/**
	 * The notification payload takes priority over the data keys.
	 */
	private fun getTitle(remoteMessage: RemoteMessage): String? {
		// Check if message contains a notification payload.
		return remoteMessage.notification?.title ?: remoteMessage.data["title"]
	}

	/**
	 * Tries the notification body first, then data "body", then data "message".
	 */
	private fun getBody(remoteMessage: RemoteMessage): String? {
		// Check if message contains a notification payload.
		return remoteMessage.notification?.body ?: remoteMessage.data["body"] ?: remoteMessage.data["message"]
	}


	/**
	 * Gson target for the "activity" JSON. id stays a string until create turns it into a request
	 * code.
	 */
	data class PayloadActivity(val activity: String, val id: String?, val click: String? = null, val url: String?)

	private fun registerForHuaweiPush() {
		PushServiceManager.registerNewTokenListener(this)
		PushServiceManager.registerMessageReceivedListener(this)
	}

	/**
	 * Only logs; the token is not stored or forwarded.
	 */
	override fun onNewToken(server: AppServicePlatform, token: String) {
		AppLog.i(TAG, "onNewToken: todo")
		when (server) {
			AppServicePlatform.Huawei -> {
				AppLog.i(TAG, "onNewToken: from huawei: token received")
			}
			else -> {
			}
		}
	}

	/**
	 * Unlike Firebase, Huawei data is a JSON object whose "activity" field is a nested object, not
	 * a string. Its type is not filtered through supportedActivities before create is called.
	 */
	override fun onMessageReceived(server: AppServicePlatform, message: Parcelable) {
		when (server) {
			AppServicePlatform.Huawei -> {
				message as HuaweiRemoteMessage
				AppLog.i(TAG, "onMessageReceived: from huawei: ${message.notification.title}")
				AppLog.i(TAG, "onMessageReceived: data = ${message.data}")
				try {
					Gson().fromJson(message.data, HuaweiActivityPayload::class.java).activity?.let {
						create(message.notification.title, message.notification.body, it)
					}
				} catch (ex: Exception) {
					AppLog.e(TAG, "onMessageReceived: Exception:${ex.message}")
				}

			}
			else -> {
			}
		}
	}

	/**
	 * Wrapper matching the Huawei data shape {"activity":{...}}.
	 */
	data class HuaweiActivityPayload(val activity: PayloadActivity)


}
