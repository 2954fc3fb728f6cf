/*
 * Forwards the app's log calls to Firebase Crashlytics, which keeps the lines with its crash
 * reports. Each line is prefixed with its level letter and module: logW("Net", "timeout") logs
 * "W/Net: timeout".
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.ICrashLogDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The crash log on Google devices: Firebase Crashlytics, as AgCrashHelper is on Huawei devices.
 */
class CrashLogHelper : ICrashLogDelegate {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun logD(module: String, msg: String) = crashlytics.log("D/$module: $msg")

    override fun logI(module: String, msg: String) = crashlytics.log("I/$module: $msg")

    override fun logW(module: String, msg: String) = crashlytics.log("W/$module: $msg")

    override fun logE(module: String, msg: String) = crashlytics.log("E/$module: $msg")

    override fun logEE(module: String, e: Exception) {
        // The message line comes first, then recordException sends the exception itself as a
        // non-fatal report; a null message shows as "null".
        crashlytics.log("E/$module: [Exception] ${e.message}")
        crashlytics.recordException(e)
    }

    override fun setUserId(userId: String) = crashlytics.setUserId(userId)

    /**
     * A null value is stored as the text "<null>".
     */
    override fun setCustomKey(key: String, value: String?) = crashlytics.setCustomKey(key, value ?: "<null>")
}
