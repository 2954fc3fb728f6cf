/*
 * Decides where the app goes at launch, and opens notification targets when they arrive. onCreate
 * sets the server environment and starts checkServerStatus. That either opens the maintenance
 * screen or hands off to proceedWhenServerUp. From there, remote config and checkVersion lead into
 * showNextActivity. showNextActivity enforces a minimum build, restores the last stored session
 * and routes to landing, authentication or self care. Several paths reach showNextActivity or the
 * start methods asynchronously. The landingActivityStarted and selfcareActivityStarted flags keep
 * a second call from starting the same screen again. Notification intents are handled both at
 * launch (checkIntent, startSelfCareFlow) and when the activity is reused (onNewIntent).
 */
package com.melvonix.android.timeselfcare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.activity.ActivityActivity
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.FirebaseTokenHelper
import com.melvonix.android.timeselfcare.commonlib.utils.AppServiceChecker
import com.melvonix.android.timeselfcare.console.push.PushServiceManager
import com.melvonix.android.timeselfcare.console.remoteconfig.RemoteConfigManager
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import com.melvonix.android.timeselfcare.data.controller.SettingsDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.extension.environment
import com.melvonix.android.timeselfcare.data.extension.isStagingEnvironment
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Activity.ActivityType
import com.melvonix.android.timeselfcare.data.model.Notice
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.needsPasswordChange
import com.melvonix.android.timeselfcare.data.needsUpdateEmail
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ServerStatus
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.databinding.ActivityLaunchBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessagesController
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.ftth300Mbps.PushNotificationHandler
import com.melvonix.android.timeselfcare.landing.LandingActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.melvonix.android.timeselfcare.nce.devins.DeviceInstallationActivity
import com.melvonix.android.timeselfcare.remoteconfig.RemoteConfigHelper
import com.melvonix.android.timeselfcare.remoteconfig.Versions
import com.melvonix.android.timeselfcare.repo.AccountRepo
import com.melvonix.android.timeselfcare.reward.RewardActivity
import com.melvonix.android.timeselfcare.shop.ShopNotification
import com.melvonix.android.timeselfcare.storage.AppPref
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.tapsales.utils.AppVersionChecker
import org.json.JSONArray
import java.util.concurrent.TimeUnit

/**
 * Also acts as a TimeSelfCareAccountController listener. It is registered in
 * beforeStartSelfCareFlow and removed in onDestroy, so account-readiness and invalid-session
 * callbacks reach it only while it exists.
 */
class LaunchActivity : BaseActivity(), TimeSelfCareAccountController.Listener {

    /**
     * The request codes are matched in onActivityResult. isWebUsbDebugOn is process-wide mutable
     * state shared by every instance.
     */
    companion object {
        internal const val TAG = "LaunchActivity"
        const val REQUEST_LANDING_ACTIVITY = 1
        const val REQUEST_AUTHENTICATION_ACTIVITY = 2
        const val REQUEST_WALKTHROUGH_ACTIVITY = 3
        const val REQUEST_SELF_CARE = 4
        var isWebUsbDebugOn = false
        /**
         * NEW_TASK together with CLEAR_TOP reuses a LaunchActivity already in the task and clears
         * the activities above it, so the intent arrives through onNewIntent. It is also the root
         * intent of the back stack built in handleOpenNotificationAction.
         */
        fun newLaunchIntent(context: Context): Intent {
            val intent = Intent(context, LaunchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    private lateinit var remoteConfig: FirebaseRemoteConfig
    private lateinit var serverStatus: ServerStatus
    /**
     * Counts completed minimum-version loads in showNextActivity. If the value stays null, loads 1
     * to 5 raise retry from 0 to 5. The sixth load finds retry not below maxRetry, sets
     * byPassVersionCheck and skips the check, so there are at most six loads.
     */
    var retry = 0
    val maxRetry = 5
    var byPassVersionCheck = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Called by TimeSelfCareAccountController after the loadAccounts started in
     * beforeStartSelfCareFlow, which resumes routing with the loaded profile.
     */
    override fun onAccountReadinessReady() {
        startSelfCareFlow()
    }

    /**
     * Set just before the matching startActivity and cleared in onActivityResult. A second route
     * attempt only logs and aborts instead of opening a duplicate screen.
     */
    private var selfcareActivityStarted = false
    private var landingActivityStarted = false

    private lateinit var binding: ActivityLaunchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.d(TAG, "onCreate: start")
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: savedInstanceState : [$savedInstanceState] ")

        // Must be created before the rest of onCreate runs, since later steps may log analytics
        // through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Dynamic links need Google services. The listeners are bound to this activity, so they
        // are dropped when it stops and never call into a stopped screen.
        if (AppServiceChecker.isGMSAvailable(this)) {
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { OnCreateDeepLink(it) }
                .addOnFailureListener(this) { e ->
                    AppLog.e(TAG, "onCreate: Dynamic Link failed : ${e.message}")
                }
        }

        mockNotifications()

        // checkServerStatus reads ApiServer.isStaging to choose the staging or production status
        // block, so these must be set before it runs.
        ApiServer.isStaging = isStagingEnvironment
        ApiServer.environment = environment

        // An empty stored version means first launch, and any other differing value means an
        // update. The current version is stored in both cases, so the next launch reports
        // unchanged.
        val appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: "6.9.4"
        if (appVersion != AppPref.getAppVersion()) { // app update
            if (AppPref.getAppVersion() != "") {
                AppLog.i(TAG, "onCreate: app version changed => apk was updated")
            } else {
                AppLog.i(TAG, "onCreate: app version changed check => first launch")
            }
            AppPref.setAppVersion(appVersion)
        } else {
            AppLog.i(TAG, "onCreate: app version changed check => unchanged")
        }

        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a fresh creation starts the token fetch and the server check. After recreation the
        // bundle is non-null, and routing is not started a second time.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                if (!AppServiceChecker.isGMSAvailable(this@LaunchActivity)) {
                    AppLog.i(TAG, "onCreate: no GMS service -> no push token")
                    return@launch
                }

                // A null token, for example from a failed fetch, is skipped, and the live chat
                // helper keeps whatever token it had.
                val fcmPushToken = FirebaseTokenHelper.getToken()
                if (fcmPushToken != null) {
                    AppLog.i(TAG, "onCreate: fcm push token received")
                    FreshChatHelper.setPushToken(this@LaunchActivity, fcmPushToken)
                }
            }

            lifecycleScope.launch(Dispatchers.Default) {
            }

            checkServerStatus()
            val progressBar : ImageView = findViewById<ImageView>(R.id.progressBar)!!
            progressBar.visibility = View.INVISIBLE
        }

        // The splash animation and push setup run on every creation, including recreation.
        binding.splashAni.playAnimation()
        PushServiceManager.init(this)
        AppLog.d(TAG, "onCreate: end")
    }

    private fun onProgressCompleted() {
        AppLog.d(TAG, "onProgressCompleted: ")
    }

    /**
     * setIntent replaces the stored intent. Later reads of intent and getIntent() in
     * handleOpenNotificationAction and startSelfCareFlow then see this notification, not the
     * original launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        AppLog.d(TAG, "onNewIntent: triggered")
        // Checked in a fixed order: the open-notification action, then shop intents, then
        // push-handler intents. Anything else simply re-runs routing.
        if (intent?.action == "com.melvonix.android.timeselfcare.action.OPEN_NOTIFICATION") {
            handleOpenNotificationAction()
        } else {
            if (ShopNotification.isShopsIntent(intent)) {
                AppLog.d(TAG, "onNewIntent: isShopIntent")
                val isNotificationHandled = ShopNotification.handleIntent(this, intent)
                if (isNotificationHandled) {
                    AppLog.i(TAG, "onNewIntent : Shop Notification Handled")
                } else {
                    AppLog.i(TAG, "onNewIntent :  Shop Notification not handle -> pending login")
                    showNextActivity()
                }
            } else if (PushNotificationHandler.isMyIntent(intent) != null) {
                AppLog.d(TAG, "onNewIntent: is PushNotificationHandler intent")
                val isNotificationHandled: Boolean = PushNotificationHandler.handleIntent(this, intent)
                if (isNotificationHandled) {
                    AppLog.d(TAG, "onNewIntent: PushNotification Handled")
                    if (PushNotificationHandler.requireExitApp) {
                        finishAndRemoveTask()
                    }
                } else {
                    AppLog.i(TAG, "onNewIntent: PushNotification not handle -> pending login")
                    showNextActivity()
                }
            } else {
                showNextActivity()
            }
        }
        AppLog.d(TAG, "onNewIntent: end")
    }

    /**
     * Runs on the IO dispatcher, and all view changes are posted to Main. A failed status fetch
     * gives a null status, which counts as not in maintenance, so the launch continues.
     */
    private fun checkServerStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            AppLog.d(TAG, "checkServerStatus: start")
            val serverStatus = ApiHelper.getServerStatus()

            // Example: with is_maintenance true, the override flag set and a saved password whose
            // hash equals maintenance_password, the condition is false and the launch proceeds.
            // Clearing the flag or any hash mismatch blocks it.
            val status = if (ApiServer.isStaging) serverStatus?.staging else serverStatus?.production
            // Blocked only while in maintenance and no valid override password is stored
            if (status != null && status.is_maintenance &&
                (!AppPref.isMaintenanceOverrided() ||
                    !isMaintenancePasswordValid(status.maintenance_password))
            ) {
                // While blocked, checkIntent is never called: the maintenance screen takes over and
                // this one finishes.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.messageTextView.visibility = View.VISIBLE
                    startMaintenanceAfterServerCheck(this@LaunchActivity, status)
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    proceedWhenServerUp(this@LaunchActivity)
                }
            }

            // Notice is global state and is filled in here, on the IO thread, after the UI work
            // has already been posted. Screens opened right away might read the old values.
            if (status != null) {
                Notice.show = status.show_notice
                Notice.message = status.notice_message_v2
                Notice.notice_message_href_list = status.notice_message_href
                Notice.notice_auto_popup = status.notice_auto_popup
            }

            AppLog.d(TAG, "checkServerStatus: end")
        }
    }

    /**
     * Returns true only for shop intents, whether or not they were handled. The open-notification
     * action and the push path return false. initRemoteConfig runs first, and its callback later
     * calls checkVersion and then showNextActivity on its own.
     */
    internal fun checkIntent(): Boolean {
        initRemoteConfig()

        if (intent.action == "com.melvonix.android.timeselfcare.action.OPEN_NOTIFICATION") {
            handleOpenNotificationAction()
        } else {

            if (ShopNotification.isShopsIntent(intent)) {
                AppLog.d(TAG, "onCreate: isShopIntent")
                val isNotificationHandled = ShopNotification.handleIntent(this, intent)

                if (isNotificationHandled) {
                    AppLog.i(TAG, "onCreate : Shop Notification Handled")
                } else {
                    AppLog.i(TAG, "onCreate :  Shop Notification not handle -> pending login")
                    showNextActivity()
                }
                return true
            } else {
                // For intents that are neither the notification action nor shop intents, this
                // gives the push handler a chance to act. The outcome does not change the return
                // value.
                val isNotificationHandled = PushNotificationHandler.handleIntent(this, intent)
                if (isNotificationHandled) {
                    AppLog.i(TAG, "onCreate: this intent is belong to push notification")
                    PushNotificationHandler.requireExitApp
                }
            }
        }
        return false
    }

    /**
     * Passes a minimum fetch interval of 30 minutes, which is 1800 seconds. Whatever the fetch
     * result, the callback moves on to checkVersion. If activation or the version check throws, it
     * falls back to showNextActivity so the launch never stalls here.
     */
    private fun initRemoteConfig() {
        AppLog.d(TAG, "initRemoteConfig: init")
        RemoteConfigManager.init(this)
        AppLog.d(TAG, "initRemoteConfig: setDefaultAsync")
        RemoteConfigManager.setDefaultsAsync(R.xml.remote_config_defaults)

        AppLog.d(TAG, "initRemoteConfig: fetch")
        RemoteConfigManager.fetch(
            TimeUnit.MINUTES.toSeconds(30),
            object : RemoteConfigManager.ITaskCallback {
                override fun onComplete(success: Boolean) {
                    AppLog.d(TAG, "onComplete: ")
                    try {
                        if (success) {
                            // Activation happens only after a successful fetch. A failed fetch
                            // keeps the defaults set above or previously cached values.
                            RemoteConfigManager.activate()
                            AppLog.d(TAG, "initRemoteConfig: Fetch and activate succeeded")
                        } else {
                            AppLog.d(
                                TAG,
                                "initRemoteConfig: Fetch failed, using default/cache data"
                            )
                        }

                        checkVersion()
                    } catch (e: Exception) {
                        AppLog.e(
                            TAG,
                            "initRemoteConfig: Exception-cause[${e.cause}] msg[${e.message}]"
                        )
                        showNextActivity()
                    }
                }
            }
        )
    }

    /**
     * getAppInit takes the production entry only when the environment string is exactly
     * "production". A null appInit skips prompting and routes normally.
     */
    private fun checkVersion() {
        val appInit = RemoteConfigHelper().getAppInit(ApiServer.environment == "production")
        // The current time is stored first, so the checkUpdate call below receives that same
        // timestamp from AppPref.
        AppPref.setLastVersionCheck(System.currentTimeMillis())
        AppLog.d(TAG, "checkVersion: called, $appInit")

        if (appInit == null) {
            showNextActivity()
            return
        }

        val versionChecker = AppVersionChecker(appInit)
        val appCheckResult = versionChecker.checkUpdate(
            8694,
            AppPref.getLastVersionCheck()
        )
        // A result of 2 always prompts. A result of 1 prompts unless "don't show again" was chosen
        // for this exact minor value. A newer minor value prompts again. Any other result routes
        // normally.
        if (appCheckResult == 2 ||
            (appCheckResult == 1 && !AppPref.isDoNotAskAgain(appInit.minor))) {
            promptAppUpdate(appCheckResult, versionChecker, appInit)

        } else {
            AppLog.d(TAG, "checkVersion: no update required => proceed as usual")
            showNextActivity()
        }
    }

    /**
     * For a major update, the dialog offers only the update action, and closing it finishes this
     * activity. For a minor update, it adds "don't show again", and closing it continues with
     * showNextActivity.
     */
    private fun promptAppUpdate(
        appCheckResult: Int,
        versionChecker: AppVersionChecker,
        appInit: Versions
    ) {
        AppLog.d(TAG, "promptAppUpdate: ")
        if (appCheckResult == 2) {
            AppLog.d(TAG, "promptAppUpdate: Major Update")
            NewCommonDialog.show(
                this,
                appInit.major_title,
                appInit.major_text,
                false,
                getString(R.string.update),
                PromptAppUpdateMajorOpenPlay(versionChecker, this),
                null,
                null,
                true,
                {
                    AppLog.setCustomKey("User Action", "MajorUpdate: Quit")
                    finish()
                }
            )

        } else {
            AppLog.d(TAG, "promptAppUpdate: Minor Update")
            NewCommonDialog.show(
                this,
                appInit.minor_title,
                appInit.minor_text,
                false,
                getString(R.string.update),
                PromptAppUpdateMinorOpenPlay(versionChecker, this),
                getString(R.string.dont_show_again),
                PromptAppUpdateMinorDoNotAsk(appInit, this),
                true,
                {
                    AppLog.setCustomKey("User Action", "MinorUpdate: Cancel")
                    showNextActivity()
                }
            )
        }
    }

    /**
     * Assigned only in handleOpenNotificationAction. onStart dismisses it once the running build
     * meets the minimum, for example after returning from an update.
     */
    private var versionEnforcementDialog: NewCommonDialog? = null

    override fun onSaveInstanceState(outState: Bundle) {
        AppLog.d(TAG, "onSaveInstanceState: outState Bundle")
        super.onSaveInstanceState(outState)
        // Guarantees a non-null bundle on recreation, so the savedInstanceState check in onCreate
        // skips restarting the launch flow.
        outState.putBoolean("SaveIntent", true)
        mIsStateAlreadySaved = true
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        AppLog.d(TAG, "onSaveInstanceState: ")
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean("SaveIntent", true)
        mIsStateAlreadySaved = true
    }

    /**
     * True from onPause or onSaveInstanceState until onResume. While it is true, dialogs should be
     * deferred with mPendingShowDialog rather than shown.
     */
    private var mIsStateAlreadySaved = false
    private var mPendingShowDialog = false

    override fun onPause() {
        super.onPause()
        AppLog.d(TAG, "onPause: ")
        mIsStateAlreadySaved = true
    }

    override fun onResume() {
        AppLog.d(TAG, "onResume: ")
        super.onResume()
        mIsStateAlreadySaved = false
        // Shows a deferred missing-data dialog once, clearing the flag first so a later resume
        // does not show it again.
        if (mPendingShowDialog) {
            mPendingShowDialog = false
            showMissingDataDialog()
        }
    }

    override fun onStart() {
        AppLog.d(TAG, "onStart: ")
        super.onStart()
        // A null minimum becomes 0, so with no loaded value any build counts as supported and the
        // dialog is dismissed.
        val minVersion = SettingsDataController.minimumVersion ?: 0
        if (this.application.buildNumber >= minVersion) {
            versionEnforcementDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // Removes the listener before teardown, so account callbacks do not reach a destroyed
        // activity.
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroy()
    }

    /**
     * Only RESULT_OK from the landing screen, or from self care with a profile present, returns
     * early. Cancellations, other codes and a self-care result without a profile all fall through
     * to showNextActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLog.d(TAG, "onActivityResult: requestCode:$requestCode, resultCode:$resultCode")
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            AppLog.d(TAG, "onActivityResult: RESULT_OK, requestCode=$requestCode")
            when (requestCode) {
                REQUEST_LANDING_ACTIVITY -> {
                    handleLandingActivityResult(data)
                    // The flag is cleared after handling, so a later route may open landing again.
                    landingActivityStarted = false
                    return
                }
                REQUEST_LANDING_ACTIVITY -> {
                    landingActivityStarted = false
                    finish()
                    return
                }
                REQUEST_SELF_CARE -> {
                    selfcareActivityStarted = false
                    if (TimeSelfCareAccountController.profile != null) {
                        selfcareActivityStarted = false
                        finish()
                        selfcareActivityStarted = false
                        return
                    }
                }
            }
        }
        showNextActivity()
    }

    /**
     * Clearing every stored session makes getLastSession return null on the next routing. If the
     * logout also clears the profile, routing then goes to landing.
     */
    override fun onInvalidSession() {
        MyDb.singleton().SessionDao().removeAllSession()
        TimeSelfCareAccountController.logout()
        FreshChatHelper.logout()
        showNextActivity()
    }

    /**
     * Re-entrant. Until a minimum version is known, or the check is bypassed after the retries,
     * each load callback calls this method again. A build below the minimum shows the update
     * alert, and that alert calls back in here as well.
     */
    fun showNextActivity() {
        AppLog.d(TAG, "showNextActivity: ")

        // Version check system
        if (SettingsDataController.minimumVersion == null && !byPassVersionCheck) {
            SettingsDataController.loadMinimumVersion(
                this,
                object : TimeSelfCareRestClient.LoadResponseObjectListener<Int> {
                    override fun onComplete(responseObject: Int?, error: Error?) {
                        if (retry < maxRetry) {
                            retry++
                            AppLog.d(TAG, "loadMinimumVersion:onComplete: attempt=$retry")
                        } else {
                            AppLog.d(TAG, "loadMinimumVersion:onComplete: Too many attempts -> by-pass minimum version check")
                            byPassVersionCheck = true
                        }
                        showNextActivity()
                    }
                }
            )
            return
        }

        // Once bypassed with no loaded value, the minimum is 0, so every build passes.
        val minSupportedVer = SettingsDataController.minimumVersion ?: 0
        if (this.application.buildNumber < minSupportedVer) {
            AppLog.w(TAG, "showNextActivity: minSupportedVer: $minSupportedVer, buildNumber: ${application.buildNumber}")
            // The alert's callback repeats the whole check, so routing continues only once the
            // build meets the minimum.
            showRequiredUpdateAlert {
                showNextActivity()
            }
            return
        }

        // The last stored session restores the user, a username-only Profile and the API session
        // id. With none stored and no profile held, the route is landing.
        lifecycleScope.launch(Dispatchers.IO) {
            val session = MyDb.singleton().SessionDao().getLastSession()
            if (session != null) {
                AuthUser.becomeUser(AuthSession(session.username, session.sessionId))
                TimeSelfCareAccountController.profile = Profile(session.username)
                ApiHelper.sessionId = session.sessionId
            }

            // The database read runs on IO, then routing returns to Main with the restored profile
            // and session id already set.
            lifecycleScope.launch(Dispatchers.Main) {
                showNextActivityCheckProfile(this@LaunchActivity)
            }
        }
    }

    /**
     * A missing extra or any action other than SELF_CARE does nothing. The result handler has
     * already returned, so no further routing happens.
     */
    private fun handleLandingActivityResult(data: Intent?) {
        AppLog.d(TAG, "handleLandingActivityResult: ")
        val selectedAction =
            data?.getSerializableExtra("LandingActivity.selectedAction") as? LandingActivity.Action

        if (selectedAction === LandingActivity.Action.SELF_CARE) {
            beforeStartSelfCareFlow()
        }
    }

    /**
     * Finishes right after starting landing, so LaunchActivity leaves the back stack. The flag
     * blocks a second start from an overlapping callback.
     */
    internal fun startLandingActivity() {
        if (!landingActivityStarted) {
            landingActivityStarted = true
            AppLog.d(TAG, "startLandingActivity: ")
            startActivity(Intent(this, LandingActivity::class.java))
            finish()
        }
        else {
            AppLog.d(TAG, "startLandingActivity: landingActivity started -> abort")
        }
    }

    /**
     * With a current session, accounts load asynchronously and routing continues in
     * onAccountReadinessReady. Without one, it goes straight on, where a null profile leads to
     * login.
     */
    internal fun beforeStartSelfCareFlow() {
        AuthUser.current()?.session?.let { session ->
            TimeSelfCareAccountController.setRepo(AccountRepo(session, TimeSelfCareAccountController))
            TimeSelfCareAccountController.addListener(this)
            TimeSelfCareAccountController.loadAccounts()
        } ?: run {
            startSelfCareFlow()
        }
    }

    /**
     * Checked in priority order: no profile leads to login, then a required password change, then
     * a required email update, then notification intents, then the plain self-care screen. The
     * password and email screens are started without finishing this activity.
     */
    private fun startSelfCareFlow() {
        AppLog.d(TAG, "startSelfCareFlow: ")
        val profile = TimeSelfCareAccountController.profile
        if (profile == null) {
            startActivity(
                AuthenticationActivity.newLaunchIntent(
                    this@LaunchActivity,
                    AuthenticationActivity.AuthenticationAction.LOGIN
                )
            )
            finish()
        } else {
            if (profile.needsPasswordChange()) {
                startActivity(
                    AuthenticationActivity.newLaunchIntent(
                        this@LaunchActivity,
                        AuthenticationActivity.AuthenticationAction.CHANGE_PASSWORD
                    )
                )

            } else if (profile.needsUpdateEmail()) {
                startActivity(
                    AuthenticationActivity.newLaunchIntent(
                        this@LaunchActivity,
                        AuthenticationActivity.AuthenticationAction.UPDATE_EMAIL
                    )
                )
            } else {
                val intent = SelfCareActivity.newLaunchIntent(this@LaunchActivity)
                var isNotificationHandled = false
                // Shop intents are tried first. The push handler is asked only if no shop
                // notification was handled, so at most one handler takes the intent.
                if (ShopNotification.isShopsIntent(getIntent())) {
                    var isShopNotificationHandled = ShopNotification.handleIntent(
                        this@LaunchActivity,
                        getIntent()
                    )
                    if (isShopNotificationHandled) {
                        isNotificationHandled = true
                        AppLog.i(TAG, "startSelfCareFlow : shop intent handled")
                    }
                }

                if (!isNotificationHandled) {
                    val isPushNotificationHandled = PushNotificationHandler.handleIntent(
                        this@LaunchActivity,
                        getIntent()
                    )

                    if (isPushNotificationHandled) {
                        isNotificationHandled = true
                        AppLog.i(TAG, "startSelfCareFlow: push notification handler pass over to selfcare activity to handle   ")
                        // When the push handler asks to exit, the whole task is removed and the
                        // self-care screen is never opened.
                        if(PushNotificationHandler.requireExitApp){
                            finishAndRemoveTask()
                            return
                        }
                    }
                }

                if (!isNotificationHandled) {
                    AppLog.i(TAG, "startSelfCareFlow : no special intent -> start as normal")
                    // The same guard as landing: a second call after the start only logs, and
                    // finish() has already removed this screen.
                    if(!selfcareActivityStarted) {
                        AppLog.d(TAG, "startSelfCareFlow: startActivity -> selfcareActivity ")
                        selfcareActivityStarted = true
                        startActivity(intent)
                        finish()
                    }
                    else {
                        AppLog.d(TAG, "startSelfCareFlow: selfcareActivity started -> abort")
                    }


                }
            }
        }
    }

    /**
     * Needs a known minimum version and calls itself again after each load. Unlike
     * showNextActivity, it has no retry counter. Too old a build shows the enforcement alert,
     * which also re-enters this method.
     */
    private fun handleOpenNotificationAction() {
        AppLog.d(TAG, "handleOpenNotificationAction: trigger")
        if (SettingsDataController.minimumVersion == null) {
            SettingsDataController.loadMinimumVersion(
                this,
                object : TimeSelfCareRestClient.LoadResponseObjectListener<Int> {
                    override fun onComplete(responseObject: Int?, error: Error?) {
                        handleOpenNotificationAction()
                    }
                }
            )
            return
        }

        val minSupportedVer = SettingsDataController.minimumVersion ?: 0
        if (this.application.buildNumber < minSupportedVer) {
            AppLog.w(TAG, "handleOpenNotificationAction: minSupportedVer: $minSupportedVer, buildNumber: ${application.buildNumber}")
            versionEnforcementDialog = showRequiredUpdateAlert {
                handleOpenNotificationAction()
            }
            return
        }

        // Read from the current intent, which onNewIntent replaces via setIntent. A missing extra
        // gives null.
        val activityId: String? = intent.getStringExtra("Messaging.Activity.id")
        val accountNo: String? = intent.getStringExtra("Messaging.Activity.account.accountNo")
        val activityTypeString = intent.getStringExtra("Messaging.Activity.type")
        val profile = TimeSelfCareAccountController.profile
        val currentAccount = TimeSelfCareAccountController.currentAccount
        // A missing profile or an account mismatch falls back to normal routing. When no account
        // is selected and the extra is absent, both sides are null, so the check passes.
        if (profile == null || currentAccount?.accountNo != accountNo) {
            showNextActivity()
            return
        }

        // Finds the stored remote message whose activity payload id equals the extra. A match is
        // fed to ActivityDataController as a one-element JSON array and marked read, so the
        // activity list includes it.
        val message = GcmRemoteMessagesController.allMessages().find { message ->
            message.getPayload("activity")?.optString("id") == activityId
        }
        if (message != null) {
            message.getPayload("activity")?.let { payload ->
                val data = JSONArray().put(payload)
                ActivityDataController.processResponse(data)
            }
            GcmRemoteMessagesController.markAsRead(this, message)
        }

        binding.progressBar.visibility = View.INVISIBLE
        binding.messageTextView.visibility = View.GONE
        binding.actionButton.visibility = View.GONE

        AccountDataController.loadAccounts(
            context = this,
            profile = TimeSelfCareAccountController.profile,
            listener = object : TimeSelfCareRestClient.LoadListListener<Account> {
                override fun onComplete(list: List<Account>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    binding.progressBar.visibility = View.GONE

                    // The current account is replaced by the first account in the list, whatever
                    // the notification's account number. An empty or failed list sets it to null,
                    // which leads to normal routing.
                    TimeSelfCareAccountController.currentAccount = list?.firstOrNull()

                    if (error == null && TimeSelfCareAccountController.currentAccount != null) {

                        val launchIntent = newLaunchIntent(this@LaunchActivity)
                        val activityIntent = ActivityActivity.newLaunchIntent(
                            context = this@LaunchActivity,
                            accountAccountNo = accountNo
                        )

                        // Builds the stack launch, activity list, then an optional reward screen,
                        // so Back from the reward screen returns to the activity list.
                        val taskStackBuilder = TaskStackBuilder.create(this@LaunchActivity)
                            .addNextIntent(launchIntent)
                            .addNextIntent(activityIntent)

                        activityTypeString?.let { type ->
                            val activityType = ActivityType.fromString(type)
                            var secondIntent: Intent? = null
                            when (activityType) {
                                // Only the two reward types add a third screen. Any other or
                                // unparsed type stops at the activity list.
                                ActivityType.NewRewards, ActivityType.NewRewardsOld -> {
                                    secondIntent = RewardActivity.newLaunchIntent(
                                        this@LaunchActivity,
                                        TimeSelfCareAccountController.currentAccount?.accountNo
                                    )
                                }
                                else -> {
                                    // TODO: Activity Not support
                                }
                            }

                            if (secondIntent != null) {
                                taskStackBuilder.addNextIntent(secondIntent)
                            }
                        }

                        AppLog.w(TAG, "onComplete: start multiple activities")
                        taskStackBuilder.startActivities()
                    } else {
                        showNextActivity()
                    }
                }
            }
        )
    }

    /**
     * True for a null account or when any of the three info-error flags is set.
     */
    private fun accountInfoHasError(account: Account?): Boolean {
        return account == null || account.accountInfoError || account.accountVoicesInfoError || account.accountServicesInfoError
    }

    /**
     * Reconnect simply re-runs routing. The other action clears stored sessions and logs out of
     * the account and live chat, the same as onInvalidSession, before routing again.
     */
    private fun showMissingDataDialog() {
        AppLog.d(TAG, "showMissingDataDialog: ")
        NewCommonDialog.showDialogWithActionsWithCloseButton(
            this,
            R.string.title_missing_required_info,
            R.string.message_missing_required_info,
            R.string.title_action_reconnect,
            { showNextActivity() },
            {
                MyDb.singleton().SessionDao().removeAllSession()
                TimeSelfCareAccountController.logout()
                FreshChatHelper.logout()
                showNextActivity()
            }
        )
    }

    /**
     * Hashes the locally saved override password and compares it with the server's hash. A null
     * server hash or nothing saved yields false, which keeps maintenance blocking.
     */
    private fun isMaintenancePasswordValid(hashedPassword: String?): Boolean {
        if (hashedPassword == null) return false

        val saved = AppPref.getMaintenancePassword() ?: return false

        val hashed = ApiHelper.hashMaintenancePassword(pwd = saved)

        return hashed == hashedPassword
    }

    /**
     * Initialises the NCEWrapper connection. If already logged in, it opens device installation
     * for the current gateway. Otherwise it logs in with the stored NCE profile and queries the
     * bound gateways. Every path ends by finishing this activity.
     */
    private fun quickTestNCE() {
        lifecycleScope.launch {
            val initResp = NCEWrapper.init(
                this@LaunchActivity,
                "nce.example",
                30110
            )
            val initData = initResp.data as? HwAuthResult
            if (!initResp.success || initData == null || !initData.isSuccess) {
                AppLog.e(TAG, "initNCE: failed to init NCE. ${initResp.error}")
                finish()
                return@launch
            }

            val isLoggedInResp = NCEWrapper.isLogined()
            // A successful isLogined response skips the profile login entirely. A null current
            // gateway id only shows a toast.
            if (isLoggedInResp.success) {
                NCEWrapper.reloadGatewayList()

                val curGatewayDevId = NCEWrapper.curGatewayDevId
                if (curGatewayDevId != null) {
                    startActivity(DeviceInstallationActivity.newLauncIntent(this@LaunchActivity, curGatewayDevId))
                } else {
                    Util.simpleToast(this@LaunchActivity, "currentGatewayDevId is null")
                }
                finish()
                return@launch
            }

            val nceProfile = AppPref.getNceProfile()
            if (nceProfile == null) {
                mockGenerateNceAppProfile()
            }
            if (nceProfile == null) {
                finish()
                return@launch
            }

            // Initialised again with the application context before the auth-code login, so the
            // login does not depend on this activity's context.
            NCEWrapper.init(AppContext.instance, "nce.example", 30110)

            val loginResp = NCEWrapper.initWithAuthCode(AppContext.instance, nceProfile)
            if (!loginResp.success) {
                finish()
                return@launch
            }

            NCEWrapper.reloadGatewayList()

            val userBindGatewResp = NCEWrapper.queryUserBindGateway()
            if (!userBindGatewResp.success) {
                AppLog.e(TAG, "quickTestNCE: exception : ${userBindGatewResp.error}")
                Util.simpleToast(this@LaunchActivity, "queryUserBindGateway failed. ${userBindGatewResp.error}")
            } else {
                // Data of any type other than a list is skipped without a message. An empty list
                // shows "no gateway", and a non-empty one opens installation only when a current
                // gateway id exists.
                val userBindGatewayList = userBindGatewResp.data as? List<*>
                if (userBindGatewayList != null) {
                    if (userBindGatewayList.isEmpty()) {
                        Util.simpleToast(this@LaunchActivity, "no gateway")
                        AppLog.d(TAG, "quickTestNCE: userBindedGatew is empty -> no gatewaay")
                    } else {
                        AppLog.d(TAG, "quickTestNCE: userBindedGatew is not empty -> has gatewaay")
                        val curGatewayDevId = NCEWrapper.curGatewayDevId
                        if (curGatewayDevId != null) {
                            startActivity(
                                DeviceInstallationActivity.newLauncIntent(
                                    this@LaunchActivity,
                                    curGatewayDevId
                                )
                            )
                        }
                    }
                }
            }
            finish()
        }
    }

    /**
     * Chains login, account lookup and service info, each using the session id from the login. Any
     * non-"ok" status or missing piece returns without storing anything. The profile is built from
     * the first account number and the first service entry.
     */
    private suspend fun mockGenerateNceAppProfile() {
        val loginResp = ApiHelper.login("test_user", "YOUR_PASSWORD", MockGenerateNceAppProfileLoginResult)

        // Check the login response status
        if (loginResp?.status != "ok") {
            AppLog.e(TAG, "mockGenerateNceAppProfile: login failed ")
            return
        }
        val sessionId = loginResp.data.session_id

        val getAccResp = ApiHelper.getAccounts("test_user", sessionId, MockGenerateNceAppProfileGetAccountResult)

        // Check the account response status
        if (getAccResp?.status != "ok") {
            AppLog.e(TAG, "mockGenerateNceAppProfile: getAccount failed")
            return
        }
        val accountNo = getAccResp.data.accounts.values.firstOrNull() ?: return

        // Try to get the account service info
        val getAccountServiceInfoResp = ApiHelper.getAccountServiceInfo("test_user", accountNo, sessionId, MockGenerateNceAppProfileServiceInfoResult)

        val service =  getAccountServiceInfoResp?.data?.services ?: return
        val serviceId = service.entries.first().value?.service_id ?: return

        val nceProfile = NceAppProfile("test_user", accountNo, serviceId, sessionId)

        AppPref.setNceProfile(nceProfile)
    }

    /**
     * Only logs. None of the notification builders below is called from here.
     */
    private fun mockNotifications() {
        AppLog.d(TAG, "mockNotifications: ")
    }

    /**
     * Each builder posts a local notification through PushNotificationHandler.create, with a
     * title, a body and a PayloadActivity. Its first argument selects the handling, and the second
     * is a distinct numeric string id.
     */
    private fun mockCreateFtth300MbpsNotification() {
        AppLog.d(TAG, "mockCreateFtth300MbpsNotification: ")
        PushNotificationHandler.create(
            "Local notification Test",
            "Ftth 300Mbps message",
            PushNotificationHandler.PayloadActivity(
                "LaunchExternalApp",
                "1019",
                "WebBrowser",
                "https://selfcare.example/"
            )
        )
    }

    /**
     * The payload is given only a type and an id, with url passed as null by name.
     */
    private fun mockCreateNotification_Strudel_Firmware_Update() {
        AppLog.d(TAG, "mockCreateNotification_Strudel_Firmware_Update: ")
        PushNotificationHandler.create(
            "Mock Firmware update",
            "Your [device model] firmware will update on DD/MM/YYYY between 02:00am and 05:00am. Click here to update now.",
            PushNotificationHandler.PayloadActivity(
                "SelfDiagnostics",
                "1020",
                url = null
            )
        )
    }

    /**
     * Passes url by name, so the argument left out of the call keeps PayloadActivity's default.
     */
    private fun mockCreateNotification_Strudel_Firmware_Reschedule() {
        AppLog.d(TAG, "mockCreateNotification_Strudel_Firmware_Reschedule: ")
        PushNotificationHandler.create(
            "Mock Reschedule Firmware Update",
            "Your [device model] firmware update has been rescheduled to DD/MM/YYYY at X:XXam/pm. Click here to select another time, if needed.",
            PushNotificationHandler.PayloadActivity(
                "New Message",
                "1021",
                url = "https://consumer.huawei.com/my/"
            )
        )
    }

    /**
     * Both trailing payload fields are null, so this notification carries no link.
     */
    private fun mockCreateNotification_Strudel_Firmware_Cancelled() {
        AppLog.d(TAG, "mockCreateNotification_Strudel_Firmware_Cancelled: ")
        PushNotificationHandler.create(
            "Mock Reschedule Firmware Cencel",
            "Your [device model] firmware update has been cancelled. It will be rescheduled to DD/MM/YYYY between 02:00am and 05:00am.",
            PushNotificationHandler.PayloadActivity(
                "New Message",
                "1022",
                null,
                null
            )
        )
    }

    /**
     * Like the cancelled case, with null trailing fields and its own id.
     */
    private fun mockCreateNotification_Strudel_Firmware_Update_Success() {
        AppLog.d(TAG, "mockCreateNotification_Strudel_Firmware_Update_Success: ")
        PushNotificationHandler.create(
            "Mock Firmware update successful",
            "Your [device model] firmware is up to date. You can now continue to enjoy blazing fast Internet.",
            PushNotificationHandler.PayloadActivity(
                "New Message",
                "1023",
                null,
                null
            )
        )
    }

    /**
     * The third payload field is given as an empty string, not null.
     */
    private fun mockCreateNotification_NewUser_AppStore() {
        AppLog.d(TAG, "mockCreateNotification_NewUser_AppStore: ")
        PushNotificationHandler.create(
            "[Mock] App Store",
            "App Store",
            PushNotificationHandler.PayloadActivity(
                "AppStore",
                "1024",
                "",
                null
            )
        )
    }

    /**
     * Its payload type is "None", with null trailing fields.
     */
    private fun mockCreateNotification_NewUser_None() {
        AppLog.d(TAG, "mockCreateNotification_NewUser_None: ")
        PushNotificationHandler.create(
            "[Mock] New User none",
            "New User none -> nothing",
            PushNotificationHandler.PayloadActivity(
                "None",
                "1025",
                null,
                null
            )
        )
    }

    /**
     * Its payload type is "ControlHub", with null trailing fields.
     */
    private fun mockCreateNotification_NewUser_ControlHub() {
        AppLog.d(TAG, "mockCreateNotification_NewUser_ControlHub: ")
        PushNotificationHandler.create(
            "[Mock] Control Hub",
            "Mock control hub",
            PushNotificationHandler.PayloadActivity(
                "ControlHub",
                "1026",
                null,
                null
            )
        )
    }
}
