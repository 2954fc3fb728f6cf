/*
 * Turns on Facebook SDK debug mode and adds app-event logging, after first writing a warning to
 * the app log.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

private suspend fun enableFacebookDebug() {
    AppLog.w(LaunchActivity.TAG, "onCreate: facebook sdk debug is enable ")
    FacebookSdk.setIsDebugEnabled(true)
    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
}
