/*
 * Opens the maintenance screen for a server status, passing its maintenance password, then
 * finishes the launch activity so back navigation doesn't return to it.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.data.utils.ServerStatus
import com.melvonix.android.timeselfcare.maintenance.MaintenanceActivity

internal suspend fun startMaintenanceAfterServerCheck(
    activity: LaunchActivity,
    status : ServerStatus.Status
    ){
    activity.startActivity(
        // if the maintenance_password is null pass empty string instead
        MaintenanceActivity.newLaunchIntent(
            activity,
            status.maintenance_password ?: ""
        )
    )
    activity.finish()
}
