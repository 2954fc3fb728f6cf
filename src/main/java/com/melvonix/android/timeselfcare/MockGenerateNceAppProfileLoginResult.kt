/*
 * Exception handler that logs just the exception's message as an error; the exception itself isn't
 * passed on.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object MockGenerateNceAppProfileLoginResult : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AppLog.e(LaunchActivity.TAG, "mockGenerateNceAppProfile: Exception: " + exception.message)
    }
}
