/*
 * Completion handler for a notification-center load that animates the activity log button only
 * when the activity is still alive and no error was passed in.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal fun loadNotificationCenterTask(
    activity: SelfCareActivity,
    e: Exception?
) {
    // Exceptions raised here are logged with their stack trace rather than rethrown.
    try {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (e != null) {
            AppLog.e(SelfCareActivity.TAG, "loadNotificationCenter: exception occur ->  ${e.message}")
            return
        }
        activity.animateActivityLogButton()
    } catch (e: Exception) {
        AppLog.e(
            SelfCareActivity.TAG,
            "loadNotificationCenter: exception: " + e.message
        )
        AppLog.ex(SelfCareActivity.TAG, e)
    }
}
