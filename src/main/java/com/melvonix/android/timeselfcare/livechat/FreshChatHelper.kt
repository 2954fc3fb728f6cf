/*
 * Wraps the Freshchat SDK for the app and ties each SDK user to a stored per-user session kept by
 * the delegated session container. init configures the SDK once, loadSession and login identify
 * the current user, and logout clears both the session and the SDK user. Most SDK entry points
 * return early while ApiServer.isStaging is true, and the conversation and FAQ screens fall back
 * to offline screens in that case. The UI side asks the server whether chat is online, then shows
 * the chat selection or an offline notice. It also animates a two-state live chat button whose
 * hidden offset is kept in btnBigStartX.
 */
package com.melvonix.android.timeselfcare.livechat

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FreshChatHelper : IFreshChatSessionContainer by FreshChatSessionContainer() {
    /**
     * Set at the start of init, even on the staging path, so later reads succeed once init has
     * run. A read before init throws UninitializedPropertyAccessException, which login catches and
     * only logs.
     */
    lateinit var appContext: Context
    internal val TAG = "FreshChatHelper"

    private const val FRESH_CHAT_APP_ID = "YOUR_FRESHCHAT_APP_ID"
    private const val FRESH_CHAT_APP_KEY = "YOUR_FRESHCHAT_APP_KEY"
    /**
     * Only init reads this copy; the other methods check ApiServer.isStaging directly.
     */
    private var isStaging: Boolean = false

    // user profile attributes
    const val ATTR_FIRST_NAME = "firstName"
    /**
     * These are the keys login looks up in its attrs map. The first four fill SDK user fields, and
     * the last two become user properties only when their values are non-null.
     */
    const val ATTR_LAST_NAME = "lastName"
    const val ATTR_EMAIL = "email"
    const val ATTR_PHONE = "phone"
    const val ATTR_SO_NUMBER = "so_number"
    const val ATTR_ACCOUNT_NO = "AccountNo"

    /**
     * On staging it returns after storing the context, before any config is built, so the SDK is
     * never initialised. Any exception is logged and not rethrown.
     */
    fun init(appContext: Context) {
        try {
            AppLog.d(TAG, "init : ")
            this.appContext = appContext
            isStaging = ApiServer.isStaging
            if (isStaging) {
                AppLog.d(TAG, "init: using staging -> abort")
                return
            } else {
                AppLog.d(TAG, "init: using production")
            }
            val config: FreshchatConfig = FreshchatConfig(
                FRESH_CHAT_APP_ID,
                FRESH_CHAT_APP_KEY
            )

            // Installed before init so SDK screens opened later can load images through it.
            Freshchat.setImageLoader(ImageLoader(appContext))
            config.isCameraCaptureEnabled = true
            config.isGallerySelectionEnabled = true
            // These flags have to be set before the init call below, which reads this config
            // object.
            config.isResponseExpectationEnabled = true

            AppLog.d(TAG, "init: freshchat initializing")
            Freshchat.getInstance(appContext).init(config)

            // push notification settings
            val freshchatNotificationConfig = FreshchatNotificationConfig()
                .setNotificationSoundEnabled(true) //keep this true
                .setSmallIcon(R.drawable.freshchat_ic_message_status_sent)
                .setLargeIcon(R.mipmap.icon_time_app)
                .launchActivityOnFinish(LaunchActivity::class.java.name)
                .setPriority(NotificationCompat.PRIORITY_HIGH) // As per device capability, It might show Heads up notificaiton.
            Freshchat.getInstance(appContext).setNotificationConfig(freshchatNotificationConfig)

            // Clears any user left from an earlier run; loadSession or login identifies the right
            // user afterwards.
            Freshchat.resetUser(appContext)
        } catch (e: Exception) {
            AppLog.e(TAG, "init: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    /**
     * Loads stored sessions, then hands the current session's userId and restoreId to identifyUser
     * so the SDK can restore that user's conversations. When there is no current session, no user
     * is identified.
     */
    suspend fun loadSession() {
        if (ApiServer.isStaging) return
        AppLog.d(TAG, "loadSession : ")
        loadFromStorage()
        AppLog.d(TAG, "loadSession : set current session: ${getCurSession()}")
        getCurSession()?.let { session ->
            Freshchat.getInstance(appContext).identifyUser(session.userId, session.restoreId)
        }
    }

    /**
     *  on each login action, provide the current user id [userId]
     *  and the user profile attributes [attrs]
     */
    suspend fun login(userId: String, attrs: Map<String, String?>) {
        if (ApiServer.isStaging) return
        AppLog.d(TAG, "login : userId:$userId, attrs=$attrs")
        try {
            // Resetting first keeps the previous user's SDK data from carrying over to this one.
            Freshchat.resetUser(appContext)

            val currentSession = getSessionById(userId)
            setCurSession(currentSession)
            saveToStorage()

            val session = getCurSession()
            // When the stored session has no restoreId, the SDK user's restoreId is copied in if
            // it already has one. Otherwise the session keeps none until the restore-id broadcast
            // or updateRestoreId supplies it.
            if (session?.restoreId == null) {
                Freshchat.getInstance(appContext).user.restoreId?.let { newRestoreId ->
                    updateSession(userId, restoreId = newRestoreId)
                }
            }

            val user = Freshchat.getInstance(appContext).user
            user.firstName = attrs.get(ATTR_FIRST_NAME)
            user.lastName = attrs.get(ATTR_LAST_NAME)
            user.email = attrs.get(ATTR_EMAIL)
            // The country code is fixed at +60, and a missing phone value is passed through as
            // null.
            user.setPhone("+60", attrs.get(ATTR_PHONE))
            Freshchat.getInstance(appContext).user = user

            // Example: attrs {so_number="A1", AccountNo=null} gives meta {so_number="A1"}.
            val meta = mutableMapOf<String,String>()
            // set only if not null
            attrs.get(ATTR_SO_NUMBER)?.let { meta.put(ATTR_SO_NUMBER, it)}
            attrs.get(ATTR_ACCOUNT_NO)?.let { meta.put(ATTR_ACCOUNT_NO, it)}
            Freshchat.getInstance(appContext).setUserProperties(meta)

            AppLog.d(TAG, "login : user attrs = $user , meta = $meta")
            AppLog.d(TAG, "login : currentSession: $session")
        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no signal that login did not complete.
            AppLog.e(TAG, "login: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Call when user log out from current logged in profile.
     * This will reset all the sesssion data
     * The logout will done in other thread, this function will not block execution.
     */
    fun logout() {
        AppLog.d(TAG, "logout : ")
        if (ApiServer.isStaging) return
        // Runs detached on the main thread, so it returns before the reset finishes. It clears the
        // session, resets the SDK user, then persists the empty current session.
        GlobalScope.launch(Dispatchers.Main) {
            setCurSession(null)
            AppLog.d(TAG, "login : unset current session: ${getCurSession()}")
            Freshchat.resetUser(appContext)
            saveToStorage()
        }
    }

    /**
     * Pass Firebase notification device token to the Fresh chat service.
     */
    fun setPushToken(context: Context, token: String) {
        if (ApiServer.isStaging) return
        AppLog.i(TAG, "setPushToken: token set")
        // Uses the passed context rather than appContext, so this works without init having set
        // appContext.
        Freshchat.getInstance(context).setPushRegistrationToken(token)
    }

    /**
     * A single instance is shared by register and unregister, so unregisterReceiver removes the
     * same object that was registered.
     */
    private val restoreIdReceiver = RestoreIdReceiver()

    fun registerRestoreIdReceiver(appContext: Context) {
        AppLog.d(TAG, "registerRestoreIdReceiver: ")
        if (ApiServer.isStaging) return

        // Listens through LocalBroadcastManager, so only in-process broadcasts with this action
        // reach the receiver.
        val updatedIntentFilter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(restoreIdReceiver, updatedIntentFilter)
    }

    fun unregisterRestoreIdReceiver(appContext: Context) {
        AppLog.d(TAG, "unregisterRestoreIdReceiver: ")
        if (ApiServer.isStaging) return

        LocalBroadcastManager.getInstance(appContext)
            .unregisterReceiver(restoreIdReceiver)
    }

    /**
     * On staging it launches the offline screen on the main thread and returns false at once. In
     * production it returns true when Freshchat.showConversations did not throw, and false
     * otherwise.
     */
    suspend fun showConversations(context: Context): Boolean {
        try {
            if (ApiServer.isStaging) {
                CoroutineScope(Dispatchers.Main).launch {
                    showConversationsOffline(context)
                }
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "showConversations: Exception-cause[${e.cause}] msg[${e.message}]")
        }

        AppLog.d(TAG, "showConversations : currentSession:" + getCurSession())
        return runCatching {
            Freshchat.showConversations(context)
            true
        }.onFailure {
            Log.d(TAG, "showConversations failed : ${it.message}")
            it.printStackTrace()
        }.getOrDefault(false)
    }

    /**
     * Staging opens the offline FAQ screen; production opens SDK FAQs with grid categories and a
     * Contact Us entry.
     */
    suspend fun showFAQ(context: Context) {
        try {
            if (ApiServer.isStaging) {
                CoroutineScope(Dispatchers.Main).launch {
                    showFaqOffline(context)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "showConversations: Exception-cause[${e.cause}] msg[${e.message}]")
        }

        AppLog.d(TAG, "showFAQ : currentSession:" + getCurSession() + ", userId=" + Freshchat.getInstance(appContext).getFreshchatUserId())
        runCatching {
            val faqOptions =
                FaqOptions().showFaqCategoriesAsGrid(true).showContactUsOnFaqScreens(true)
            Freshchat.showFAQs(context, faqOptions)
        }
    }

    internal fun showErrorMessage(activity: FragmentActivity) {
        try {
            // Skips activities that are finishing or destroyed; the dialog's positive button only
            // closes it.
            if (activity.isDestroyed || activity.isFinishing)
                return
            MainScope().launch {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.chatTitle)
                    .setMessage(R.string.chatMesError)
                    .setCancelable(true)
                    .setPositiveButton(activity.getString(R.string.generalYes)) { _, _ ->
                    }
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "showErrorMessage: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Returns true only for status "success" together with live_chat_status "online". For example,
     * "success" with "offline" gives false, while a null response counts as available.
     */
    suspend fun checkIsChatAvaialble(): Boolean {
        val status = ApiHelper.getLiveChatStatus()
        if (status != null) {
            return status.status == "success" && status.live_chat_status == "online"
        }
        return true // assumes chat is available
    }

    /**
     * Should be called from Activity where the live chat action need to perform.
     * @param activity source activity which containing button live chat button
     * @param isShowUserInfoForm allow to show prompt form on start if msg stream is empty
     */
    fun showSelectionIfOnline(activity: AppCompatActivity, isShowUserInfoForm: Boolean = false) {
        // The availability request runs on IO and the UI work on Main. An exception during the
        // check counts as offline, unlike a null response, which counts as online.
        CoroutineScope(Dispatchers.IO).launch {
            // check chat availability in background task
            val isAvailable = try {
                checkIsChatAvaialble()
            } catch (e: Exception) {
                AppLog.e(TAG, "showSelectionIfOnline: cause[${e.cause}]")
                e.printStackTrace()
                false
            }

            // present chat options
            kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) {
                // True when the form flag is set and the top fragment's destination label does not
                // start with "conversation", ignoring case. It is also true when there are no
                // fragments or the label is null. An exception makes it true even when the flag is
                // false.
                val isInitFormRequired = try {
                    isShowUserInfoForm && activity.supportFragmentManager.fragments.let { fragments ->
                        val stream = if (fragments.isNotEmpty()) {
                            fragments.get(fragments.size - 1)
                                .findNavController()
                                .currentDestination?.label?.startsWith("conversation", true)
                        } else false
                        AppLog.d(TAG, "showSelectionIfOnline: label=[${stream}], fragments=[${fragments.size}]")
                        stream == null || stream == false
                    }
                } catch (e: Exception) {
                    AppLog.e(TAG, "showSelectionIfOnline: cause[${e.cause}] msg[${e.message}]")
                    e.printStackTrace()
                    true
                }


                // Online always shows the selection. Offline with the form required shows nothing,
                // and offline otherwise shows the business-offline notice.
                if (isAvailable) {
                    showSelection(activity)
                } else {
                    // show offline message
                    if (isInitFormRequired) {
                        AppLog.w(TAG, "showSelectionIfOnline: offline and stream empty -> no UI")
                    } else {
                        showBusinessOfflineAsync(activity)
                    }
                }
            }
        }
    }

    internal fun showSelection(activity: AppCompatActivity) {
        // lifecycleScope cancels this launch if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            showSelectionOnMain(activity)
        }
    }

    internal fun showSelection(
        activity: FragmentActivity,
        bigBtn: MaterialTextView,
        smallBtn: VerticalTextView,
        allowAnimation: Boolean
    ) {
        // MainScope is not bound to the activity lifecycle.
        MainScope().launch {
            showSelectionOnMain(activity, bigBtn, smallBtn, allowAnimation)
        }
    }

    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage) : Boolean {
        // Returns true for every Freshchat notification, even on staging where it is not
        // forwarded, so the caller can skip its own handling. Other messages return false.
        return if (Freshchat.isFreshchatNotification(remoteMessage)) {
            AppLog.d(TAG, "handleRemoteMessage : isFreshchatNotification messags")
            if (!ApiServer.isStaging) {
                Freshchat.handleFcmMessage(context, remoteMessage);
            }
            true
        } else false
    }

    /**
     * Negative x from which the big button slides in. It keeps -400 until a measured width
     * replaces it with minus that width.
     */
    private var btnBigStartX = -400f // updated from the measured button width
    /**
     * Created in initUI; the container's touch listener forwards every event to it.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private var btnLiveChat: FrameLayout? = null

    /**
     * A missing child view fails the !! checks and lands in the catch, leaving the button without
     * touch handling.
     */
    fun initUI(activity: FragmentActivity, layoutId: Int, allowAnimation: Boolean = true) {
        try {
            btnLiveChat = activity.findViewById<FrameLayout>(layoutId)
            btnLiveChat?.let { it ->
                val btnSmall = it.findViewById<VerticalTextView>(R.id.btnLiveChatSmall)!!
                val btnBig = it.findViewById<MaterialTextView>(R.id.btnLiveChatBig)!!

                gestureDetector = GestureDetectorCompat(activity, FreshChatGestureListener(btnSmall, btnBig, activity, allowAnimation))

                it.setOnTouchListener() { v, e ->
                    gestureDetector.onTouchEvent(e)
                }
                if (allowAnimation) {
                    // Width is 0 before layout, so the previous offset is kept until
                    // collapseLiveChatButton measures it.
                    if (btnBig.width > 0) {
                        btnBigStartX = -1 * btnBig.width.toFloat()
                    }
                    // Posted so the change runs after the current layout pass, starting the button
                    // in its collapsed form.
                    btnBig.post {
                        btnBig.visibility = View.GONE
                        btnSmall.visibility = View.VISIBLE
                    }
                } else {
                    // Without animation the big button stays visible and the small one is left as
                    // laid out.
                    btnBig.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "initUI: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    fun showBusinessOffline(activity: FragmentActivity) {
        try {
            if (activity.isDestroyed || activity.isFinishing)
                return
            CoroutineScope(Dispatchers.Main).launch {
                showBusinessOfflineAsync(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "showBusinessOffline: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Shared by the expand and collapse animations, in milliseconds.
     */
    private const val animationDuration = 250L

    internal fun showUserInfoForm(activity: FragmentActivity) {
        // The dialog's callback passes the entered name, email, phone and service number on to the
        // form handler.
        UserInfoFillupDialog.show(activity) { name, email, phone, serviceNumber ->
            FreshChatHelperShowUserInfoForm.showUserInfoForm(activity, name, email, phone, serviceNumber)
        }
    }

    internal fun collapseLiveChatButton(
        btnBig: MaterialTextView,
        btnSmall: VerticalTextView,
        allowAnimation: Boolean
    ) {
        // Does nothing when animation is off. The post lets the width be measured first. Example:
        // width 320 sets btnBigStartX to -320f, slides the button 320 px left, then hides it.
        if (!allowAnimation) return
        btnBig.post {
            try {
                if (btnBig.width > 0) {
                    btnBigStartX = -1f * btnBig.width.toFloat()
                    AppLog.d(TAG, "initUI: btnBigStartX = $btnBigStartX")
                    btnBig.animate().setDuration(animationDuration).translationX(btnBigStartX).withEndAction {
                        btnBig.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                AppLog.e(TAG, "collapseLiveChatButton: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }

    internal fun handleClick(
        smallBtn: VerticalTextView,
        bigBtn: MaterialTextView,
        activity: FragmentActivity,
        allowAnimation: Boolean
    ) {
        // A collapsed button is placed at btnBigStartX and slid back to its laid-out position. A
        // tap on the expanded button runs handleClickAsync on IO.
        if (bigBtn.getVisibility() == View.GONE) {
            bigBtn.visibility = View.VISIBLE
            bigBtn.x = btnBigStartX
            bigBtn.animate().setDuration(animationDuration).translationX(0f)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                handleClickAsync(activity, bigBtn, smallBtn, allowAnimation)
            }
        }
    }

    fun updateRestoreId() {
        // Read on the caller's thread and may be null; the value is passed as-is to the IO
        // coroutine.
        val restoreId: String? = Freshchat.getInstance(appContext).getUser().getRestoreId()
        AppLog.i(TAG, "updateRestoreId: RestoreId found : $restoreId")
        CoroutineScope(Dispatchers.IO).launch {
            updateRestoreIdAsync(restoreId)
        }
    }
}
