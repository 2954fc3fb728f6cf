package com.melvonix.android.timeselfcare.commonlib

/**
 * Add CrashLog Delegate
 *
 */
interface ICrashLogDelegate {

    /**
     * Log debug message
     *
     * @param module
     * @param msg
     */
    fun logD(module:String, msg:String)

    /**
     * Log info message
     *
     * @param module
     * @param msg
     */
    fun logI(module:String, msg:String)


    /**
     * Log warning message
     *
     * @param module
     * @param msg
     */
    fun logW(module:String, msg:String)

    /**
     * Log error message
     *
     * @param module
     * @param msg
     */
    fun logE(module:String, msg:String)

    /**
     * Log exception
     *
     * @param module
     * @param e
     */
    fun logEE(module:String, e: Exception)

    /**
     * Set userId
     *
     * @param userId
     */
    fun setUserId(userId: String)

    /**
     * Set Custom key and value pair
     *
     * @param key
     * @param value
     */
    fun setCustomKey(key: String, value: String?)
}
