/*
 * Once the server is reported up, logs that and hands control to checkIntent.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal suspend fun proceedWhenServerUp(activity: LaunchActivity) {
    AppLog.i(LaunchActivity.TAG, "onCreate: Server is Up -> proceed ")
    activity.checkIntent()
}
