/*
 * Exception handler that logs the exception's message as one error line; a null message shows as
 * the text null.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object MockGenerateNceAppProfileServiceInfoResult : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AppLog.e(
            LaunchActivity.TAG,
            "mockGenerateNceAppProfile: Exception : " + exception.message
        )
    }
}
