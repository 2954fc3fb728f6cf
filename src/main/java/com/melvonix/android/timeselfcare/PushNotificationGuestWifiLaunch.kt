/*
 * Hides the progress bar, then opens the guest Wi-Fi screen for the view model's current device;
 * with no device id, nothing is launched.
 */
package com.melvonix.android.timeselfcare

import android.content.Intent
import com.melvonix.android.timeselfcare.nce.guestwifi.GuestWifiActivity

internal fun pushNotificationGuestWifiLaunch(activity: SelfCareActivity) {
    activity.showProgressBar(false)
    val deviceId = activity.viewModel.curDeviceId
    if (deviceId != null) {
        val intent: Intent = GuestWifiActivity.newLaunchIntent(activity, deviceId)
        activity.startActivity(intent)
    }
}
