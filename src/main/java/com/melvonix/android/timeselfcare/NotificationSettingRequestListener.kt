/*
 * Handles the result of a notification-setting update by only logging it: the message when
 * present, otherwise the error's string form.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient

class NotificationSettingRequestListener : TimeSelfCareRestClient.SimpleAuthRequestListener {

    override fun onComplete(message: String?, error: Error?) {
        AppLog.d(
            "NotificationSetting",
            message ?: "$error"
        )
    }
}
