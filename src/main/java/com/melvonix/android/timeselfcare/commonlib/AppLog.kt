package com.melvonix.android.timeselfcare.commonlib

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Master log for the app. Forwards log messages to the crash log delegate, if one is set, and to LogCat.
 * Prints log messages to the console when running unit tests.
 */

object AppLog {

    public var crashLogDelegate: ICrashLogDelegate? = null
        set(value) { field = value }

    /**
     * When true, each call only prints to the console, so neither LogCat nor the crash log
     * delegate receives anything.
     */
    public var isUnitTest = false
        set(value) { field = value }

    // Common event categories
    const val app_event    = "App Event"
    const val user_activity = "User Action"

    @JvmStatic
    public fun d(module: String, msg: String) {
        if (isUnitTest) println("D:$module: $msg")
        else {
            // With no delegate set, messages still reach LogCat.
            crashLogDelegate?.logD(module, msg)
            Log.d(module, msg)
        }
    }

    @JvmStatic
    public fun i(module: String, msg: String) {
        if (isUnitTest) println("I:$module, $msg")
        else {
            crashLogDelegate?.logI(module, msg)
            Log.i(module, msg)
        }
    }

    @JvmStatic
    public fun w(module: String, msg: String) {
        if (isUnitTest) println("W:$module, $msg")
        else {
            crashLogDelegate?.logW(module, msg)
            Log.w(module, msg)
        }
    }

    @JvmStatic
    public fun e(module: String, msg: String) {
        if (isUnitTest) println("E:$module, $msg")
        else {
            crashLogDelegate?.logE(module, msg)
            Log.e(module, msg)
        }
    }

    /**
     * Log Exception (Ex) for the module
     *
     * @param module  The module to log
     * @param e The exception to log
     */
    @JvmStatic
    public fun ex(module: String, e: Exception) {
        if(isUnitTest) println("Exception:$module ${e.message}")
        else {
            // Here LogCat is written before the delegate, the reverse of the other log methods.
            Log.e(module, "Exception: ${e.message}")
            crashLogDelegate?.logEE(module, e)
        }
        // Outside the if/else, so the stack trace is printed in unit-test mode too.
        e.printStackTrace()
    }
    /**
     * Set userId for crash log
     *
     * @param userId
     */
    public fun setUserId(userId: String) {
        if (isUnitTest) println("UserId:$userId")
        else {
            crashLogDelegate?.setUserId(userId)
            Log.i("setUserId", "UserId <<<<<< $userId")
        }
    }

    /**
     * Set Custom key=value pair for crash log
     *
     * @param key
     * @param value
     */
    public fun setCustomKey(key: String, value: String?) {
        // Only this method catches exceptions, so a delegate failure here goes to LogCat and is
        // not thrown to the caller.
        try {
            if (isUnitTest) println("setCustomKey: $key = $value")
            else {
                crashLogDelegate?.setCustomKey(key, value)
                Log.i("setCustomKey", "$key =  $value")
            }
        } catch (e:Exception) {
            Log.e("AppLog", "setCustomKey: Exception-cause[" + e.cause +"] msg[" + e.message +"]")
        }
    }

    /**
     * Logs the message with the throwable that came with it, if any, at the given level.
     */
    @JvmStatic
    public fun d(module: String, msg: String, tr: Throwable?) = d(module, withCause(msg, tr))

    @JvmStatic
    public fun w(module: String, msg: String, tr: Throwable?) = w(module, withCause(msg, tr))

    @JvmStatic
    public fun e(module: String, msg: String, tr: Throwable?) = e(module, withCause(msg, tr))

    private fun withCause(msg: String, tr: Throwable?) = if (tr == null) msg else "$msg: $tr"

    /**
     * Logs each field of obj, declared in its own class, as "name = value" under a heading.
     */
    @JvmStatic
    public fun ListAttr(obj: Any?) = ListAttr(obj?.javaClass?.simpleName ?: "null", obj)

    @JvmStatic
    public fun ListAttr(name: String, obj: Any?) {
        attrS(name)
        obj?.javaClass?.declaredFields?.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }?.forEach {
            it.isAccessible = true
            attr("\t${it.name}", it.get(obj))
        }
    }

    /** Logs one attribute as "name = value". */
    @JvmStatic
    public fun attr(name: String, value: Any?) = d(ATTR, "$name = $value")

    /** Logs a line of text with no value. */
    @JvmStatic
    public fun attr(text: String) = d(ATTR, text)

    /** Logs a text attribute, quoted so that empty and blank texts show. */
    @JvmStatic
    public fun attrT(name: String, value: String?) = d(ATTR, "$name = \"$value\"")

    /** Logs a section heading for the attributes that follow. */
    @JvmStatic
    public fun attrS(title: String) = d(ATTR, "[$title]")

    private const val ATTR = "Attr"
}
