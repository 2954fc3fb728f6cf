/*
 * Picks the screen after launch: with no account profile it starts the landing screen and returns;
 * otherwise it calls beforeStartSelfCareFlow.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController

internal suspend fun showNextActivityCheckProfile(activity: LaunchActivity) {
    if (TimeSelfCareAccountController.profile == null) {
        AppLog.d(LaunchActivity.TAG, "showNextActivity: startLandingActivity")
        activity.startLandingActivity()
        return
    }
    activity.beforeStartSelfCareFlow()
}
