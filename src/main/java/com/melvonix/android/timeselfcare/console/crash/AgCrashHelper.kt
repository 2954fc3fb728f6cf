/*
 * Sends crash log lines, exceptions, user IDs and custom keys to AppGallery Connect Crash. The
 * crash instance is fetched once at construction; if that fails it stays null and every call
 * becomes a no-op. Each method catches its own exceptions and reports them only to Logcat.
 */
package com.melvonix.android.timeselfcare.console.crash

import android.util.Log

import com.melvonix.android.timeselfcare.commonlib.ICrashLogDelegate
import com.huawei.agconnect.crash.AGConnectCrash

class AgCrashHelper: ICrashLogDelegate {

    var crashInstance: AGConnectCrash? = null

    companion object {
        private val TAG = "AgCrashHelper"
    }

    init {
        try {
            crashInstance = AGConnectCrash.getInstance()
        } catch (e: Exception) {
            Log.e(TAG, "fail in constructor")
        }

    }

    override fun logD(module: String, msg: String) {
        try {
            // Messages are prefixed with the module, so module net and msg timeout become "net:
            // timeout".
            crashInstance?.log(Log.DEBUG, "$module: $msg")
        } catch (e: Exception) {
            Log.e(TAG, "logD exception : ${e.message}")
        }
    }

    override fun logI(module: String, msg: String) {
        try {
            crashInstance?.log(Log.INFO, "$module: $msg")
        } catch (e: Exception) {
            Log.e(TAG, "logI exception : ${e.message}")
        }
    }

    override fun logW(module: String, msg: String) {
        try {
            crashInstance?.log(Log.WARN, "$module: $msg")
        } catch (e: Exception) {
            Log.e(TAG, "logW exception : ${e.message}")
        }
    }

    override fun logE(module: String, msg: String) {
        try {
            crashInstance?.log(Log.ERROR, "$module: $msg")
        } catch (e: Exception) {
            Log.e(TAG, "logE exception : ${e.message}")
        }
    }

    /**
     * Logs a readable line first, then records the exception itself for the crash report.
     */
    override fun logEE(module: String, e: Exception) {
        try {
            crashInstance?.log(Log.ERROR, "[Exception] $module, ${e.message}")
            crashInstance?.recordException(e)
        } catch (e: Exception) {
            Log.e(TAG, "logEE exception : ${e.message}")
        }

    }

    override fun setUserId(userId: String) {
        try {
            crashInstance?.setUserId(userId)
        } catch (e: Exception) {
            Log.e(TAG, "setUserId exception : ${e.message}")
        }

    }

    override fun setCustomKey(key: String, value: String?) {
        try {
            // A null value is stored as the literal text <null>, so the key is still set.
            crashInstance?.setCustomKey(key, value ?: "<null>")
        } catch (e: Exception) {
            Log.e(TAG, "setCustomKey exception : ${e.message}")
        }

    }
}
