/*
 * Waits for the push token and logs the time since timeStart. Only when a token arrives does it
 * put the token and app version on the setting and send the update, which a logging-only listener
 * handles. A null token sends nothing.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.FirebaseTokenHelper
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.model.NotificationSetting

internal suspend fun updateNotificationSettingOnComplete(
    timeStart: Long,
    setting: NotificationSetting,
    activity: SelfCareActivity
) {
    FirebaseTokenHelper.getToken().let {
        val timeComplete = System.currentTimeMillis()
        AppLog.d(SelfCareActivity.TAG, "onComplete: time used for getToken = ${timeComplete - timeStart}")

        if (it != null) {
            setting.androidDeviceToken = it
            // When versionName is null the fixed fallback string goes through
            // appVersionWithoutFeatureName instead.
            setting.app_version = Util.appVersionWithoutFeatureName(
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "6.9.4"
            )

            NotificationSettingDataController.updateNotificationSetting(
                activity,
                setting,
                NotificationSettingRequestListener()
            )
        }
    }
}
