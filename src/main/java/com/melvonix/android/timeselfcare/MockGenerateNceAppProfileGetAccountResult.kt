/*
 * Exception handler that logs the exception's message as an error, then hands the whole exception
 * to AppLog.ex.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object MockGenerateNceAppProfileGetAccountResult : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        AppLog.e(LaunchActivity.TAG, "mockGenerateNceAppProfile: Exception:" + it.message)
        AppLog.ex(LaunchActivity.TAG, it)
    }
}
