/*
 * Wraps remote configuration behind one singleton that picks Firebase Remote Config or Huawei
 * AGConnect remote config, based on the service platform detected at init. Callers must call
 * init(context) first. They can then call setDefaultsAsync, then fetch, and after a successful
 * callback call activate so that getStringValue sees the new values. On Huawei the fetched
 * ConfigValues are kept in this object between fetch and activate; on Google the SDK holds them
 * itself. Fetch results are reported through ITaskCallback.
 */
package com.melvonix.android.timeselfcare.console.remoteconfig

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform
import com.melvonix.android.timeselfcare.commonlib.utils.AppServiceChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues

object RemoteConfigManager {

    private const val TAG = "RemoteConfigManager"

    /**
     * Set only by init; getStringValue and activate read it without a check, so calling them
     * before init throws UninitializedPropertyAccessException.
     */
    lateinit var appServicePlatform: AppServicePlatform

    /**
     * Huawei-only: holds the last successful fetch result and stays null until a fetch succeeds;
     * it is not cleared by activate, so a later activate applies the same values again.
     */
    private var configValues: ConfigValues? = null

    /**
     * Makes init run its detection once per process, and setDefaultsAsync refuses to run while it
     * is false.
     */
    var isInit: Boolean = false

    fun init(context: Context) {

        if (isInit) {
            return
        }

        this.appServicePlatform = AppServiceChecker.getAppServicePlatform(context)
        isInit = true
    }

    @Suppress("DEPRECATION")
    fun setDefaultsAsync(res: Int) {
        // Defaults can only go to the SDK once the platform is known, so without init the call is
        // logged and dropped.
        if (!isInit) {
            AppLog.e(TAG, "setDefaultsAsync: Logic Error, init(context) was not call yet")
            return
        }

        if (this::appServicePlatform.isInitialized) {
            when (appServicePlatform) {
                AppServicePlatform.Google -> {
                    FirebaseRemoteConfig.getInstance().setDefaultsAsync(res)
                }
                AppServicePlatform.Huawei -> {
                    AGConnectConfig.getInstance()?.applyDefault(res)
                }
                else -> {}
            }
        }
    }

    @Suppress("DEPRECATION")
    fun fetch(
        intervalSecond: Long,
        callback: ITaskCallback,
    ) {

        // Reports failure straight away on the caller's thread instead of throwing when init has
        // not run.
        if (!this::appServicePlatform.isInitialized) {
            callback.onComplete(false)
            return
        }

        when (appServicePlatform) {
            AppServicePlatform.Google -> {
                googleFetch(intervalSecond, callback)
            }
            AppServicePlatform.Huawei -> {
                huaweiFetch(intervalSecond, callback)
            }
            AppServicePlatform.Unknown -> {
                AppLog.e(TAG, "fetch: failed to obtain service platform -> abort")
                callback.onComplete(false)
                return
            }
        }
    }

    @Suppress("DEPRECATION")
    fun getStringValue(key: String): String? {

        // An Unknown platform yields null, so callers must handle a missing value.
        return when (appServicePlatform) {
            AppServicePlatform.Google -> {
                FirebaseRemoteConfig.getInstance().getString(key)
            }
            AppServicePlatform.Huawei -> {
                AGConnectConfig.getInstance().getValueAsString(key)
            }
            AppServicePlatform.Unknown -> {
                null
            }
        }
    }

    @Suppress("DEPRECATION")
    fun activate() {
        when (appServicePlatform) {
            AppServicePlatform.Google -> {
                FirebaseRemoteConfig.getInstance().activate()
            }
            AppServicePlatform.Huawei -> {
                // Applies only values kept by a successful huaweiFetch; if none has succeeded yet
                // this does nothing.
                configValues?.let { AGConnectConfig.getInstance().apply(it) }
            }
            else -> {}
        }
    }

    @Suppress("DEPRECATION")
    private fun huaweiFetch(
        intervalSecond: Long,
        callback: ITaskCallback
    ) {
        // The listener runs once the SDK finishes, and intervalSecond is passed straight to the
        // SDK's fetch.
        AGConnectConfig.getInstance().fetch(intervalSecond)
            .addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        // keep the fetched values until activate() applies them
                        configValues = task.result
                    }

                    callback.onComplete(task.isSuccessful)
                } catch (e: Exception) {
                    AppLog.e(TAG, "huaweiFetch: Exception-cause[${e.cause}] msg[${e.message}]")
                    callback.onComplete(false)
                }
            }
    }

    @Suppress("DEPRECATION")
    private fun googleFetch(
        intervalSecond: Long,
        callback: ITaskCallback
    ) {
        // This only downloads values; they take effect after activate().
        FirebaseRemoteConfig.getInstance().fetch(intervalSecond)
            .addOnCompleteListener {
                try {
                    callback.onComplete(it.isSuccessful)
                } catch (e: Exception) {
                    AppLog.e(TAG, "fetch[Google]: Exception-cause[${e.cause}] msg[${e.message}]")
                    callback.onComplete(false)
                }
            }
    }


    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface ITaskCallback {
        fun onComplete(success: Boolean)
    }
}
