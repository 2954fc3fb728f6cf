/*
 * Keeps server selection as mutable singleton state; each setter stores the new value, then logs
 * it through AppLog.
 */
package com.melvonix.android.timeselfcare.commonlib

object ApiServer {

    private const val TAG = "ApiServer"

    const val RELAY2 = "relay2"

    const val DEVELOPMENT = "development"
    const val STAGING = "staging"
    const val PRODUCTION = "production"

    var isStaging: Boolean = false
        set(value) {
            field = value
            AppLog.i(TAG, "isStaging=$field ")
        }

    /**
     * Starts as PRODUCTION; the setter accepts any string, not only these constants.
     */
    var environment: String = PRODUCTION
        set(value) {
            field = value
            AppLog.i(TAG, "environment=$field")
        }
}
