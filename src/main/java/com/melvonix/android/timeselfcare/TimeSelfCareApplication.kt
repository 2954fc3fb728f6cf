/*
 * Sets up the application at start. onCreate publishes this instance to global holders, wires
 * logging and service delegates, and loads preferences. It maps the environment name to an API
 * server, then sets up the chat SDK and a listener for its restore-id broadcasts. It enables
 * performance tracing only when Google services are available and configures the auth framework.
 * Installation and remote-message setup run last, inside a catch. The environment must be assigned
 * to ApiServer before the when statement reads it.
 */
package com.melvonix.android.timeselfcare

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex

import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.AppServiceChecker
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.melvonix.android.timeselfcare.console.AppServiceHelper
import com.melvonix.android.timeselfcare.console.crash.CrashManager
import com.melvonix.android.timeselfcare.console.performance.PerformanceTraceBuilder
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareSessionProvider
import com.melvonix.android.timeselfcare.data.extension.environment
import com.melvonix.android.timeselfcare.data.extension.isStagingEnvironment
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ServerStatus
import com.melvonix.android.timeselfcare.framework.BaseApplication
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessagesController
import com.melvonix.android.timeselfcare.framework.orchestra.identity.IdentitiesController
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.storage.AppPref

class TimeSelfCareApplication : BaseApplication() {

    /**
     * Refreshes the chat restore id when a registered local broadcast arrives; the intent's
     * contents are not read.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            FreshChatHelper.updateRestoreId()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The global holders get this instance before any SDK setup below runs.
        sApplication = this
        AppContext.instance = this
        ApiHelper.appContext = this
        AppServiceChecker.deviceServiceDelegate = AppServiceHelper
        AppLog.crashLogDelegate = CrashManager.getCrashLogDelegate(this)
        AppPref.init(this)
        ApiServer.isStaging = this.isStagingEnvironment
        ApiServer.environment = this.environment

        // Picks the API server from the environment name, for example "relay2" gives RELAY2; any
        // other value, including null, leaves ApiHelper.server as it was.
        when (ApiServer.environment) {
            "staging" -> ApiHelper.server = com.melvonix.android.timeselfcare.data.utils.ApiServer.STAG
            "relay2" -> ApiHelper.server = com.melvonix.android.timeselfcare.data.utils.ApiServer.RELAY2
            "development" -> ApiHelper.server = com.melvonix.android.timeselfcare.data.utils.ApiServer.DEV
            "production" -> ApiHelper.server = com.melvonix.android.timeselfcare.data.utils.ApiServer.PROD
        }

        FreshChatHelper.init(this)
        FreshChatHelper.registerRestoreIdReceiver(this)

        /**
         * Refresh the Freshchat restore id whenever the SDK generates a new one
         */
        val filter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(broadcastReceiver, filter)

        // When Google services are unavailable, no builder is assigned and
        // PerformanceTraceManager.builder keeps its earlier value.
        if (AppServiceChecker.isGMSAvailable(this)) {
            PerformanceTraceManager.builder = PerformanceTraceBuilder()
        }

        // Each call returns the framework, so the session, profile and identity handlers are
        // attached in one chain.
        AuthFramework.initializeFramework(this)
            .enableSessions(TimeSelfCareSessionProvider)
            .enableProfile(IdentitiesController.shared(this))
            .handleIdentitiesWith(TimeSelfCareAccountController)

        // A failure here is logged and not rethrown, so start-up continues; if Installation
        // throws, the remote-message setup on the next line is skipped.
        try {
            Installation.current(this).onCreateApplication(this)
            GcmRemoteMessagesController.onCreateApplication(this)
        } catch (e: Exception) {
            AppLog.e(TAG, "onCreate: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    /**
     * attachBaseContext runs before onCreate, so MultiDex is installed before any code in onCreate
     * loads classes from secondary dex files.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * The platform calls onTerminate only in emulated environments, not on production devices.
     */
    override fun onTerminate() {
        FreshChatHelper.unregisterRestoreIdReceiver(this)
        super.onTerminate()
    }

    companion object {
        private val TAG: String = TimeSelfCareApplication::class.java.simpleName
        /**
         * Stays null until onCreate runs.
         */
        var sApplication: TimeSelfCareApplication? = null
        /**
         * Starts null and is not assigned anywhere in this class.
         */
        var serverStatus: ServerStatus? = null
    }
}
