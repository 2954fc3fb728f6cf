/*
 * Picks a crash-logging backend from the detected services platform: Firebase Crashlytics for
 * Google, AppGallery Connect Crash for Huawei, otherwise none.
 */
package com.melvonix.android.timeselfcare.console.crash

import android.content.Context
import android.util.Log

import com.melvonix.android.timeselfcare.CrashLogHelper
import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform
import com.melvonix.android.timeselfcare.commonlib.ICrashLogDelegate
import com.melvonix.android.timeselfcare.commonlib.utils.AppServiceChecker
import com.google.firebase.FirebaseApp

object CrashManager {

    private val TAG = CrashManager::class.java.simpleName

    fun getCrashLogDelegate(context: Context): ICrashLogDelegate? {
        // Relies on AppServiceChecker's delegate already being assigned; otherwise this call
        // throws.
        when (AppServiceChecker.getAppServicePlatform(context)) {
            AppServicePlatform.Google -> {
                Log.d(TAG, "using Firebase Crashlytics")
                // Firebase is initialized here, before its helper is built.
                FirebaseApp.initializeApp(context)
                return CrashLogHelper()
            }
            AppServicePlatform.Huawei -> {
                Log.d(TAG, "using App Gallery Crash")
                return AgCrashHelper()
            }
            else -> {}
        }
        // Unknown platform: callers must handle having no crash logging.
        return null
    }
}
