/*
 * Reads the app_init or app_init_staging remote config string and parses it with Gson into
 * AppInit, returning its Versions. getAppInit returns null when the value is missing or when
 * parsing throws. The exception is logged and not rethrown.
 */
package com.melvonix.android.timeselfcare.remoteconfig

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.console.remoteconfig.RemoteConfigManager
import com.google.gson.Gson

class RemoteConfigHelper {
    companion object {
        private const val TAG = "RemoteConfigHelper"

        // remote config keys
        const val KEY_APP_INIT = "app_init"
        const val KEY_APP_INIT_STAGING = "app_init_staging"

    }

    fun getAppInit(isProd: Boolean): Versions? {
        // prod or staging
        val key = if (isProd) KEY_APP_INIT else KEY_APP_INIT_STAGING

        try {
            AppLog.d(TAG, "getAppInit:, key=$key")

            val value = RemoteConfigManager.getStringValue(key)
            value?.let {
                val gson = Gson()
                // Gson matches AppInit fields by name, so JSON like {"version": {...}} yields that
                // nested object.
                return gson.fromJson(value, AppInit::class.java).version
            }
        }
        catch(e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "getAppInit: Exception-cause[${e.cause}] msg[${e.message}]")
        }

        return null
    }

}
