/*
 * Major-update prompt action: records the user's choice with AppLog.setCustomKey, then opens
 * Google Play; unlike the minor-update action, it leaves the activity running.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import my.com.pelnemex.tapsales.utils.AppVersionChecker

internal class PromptAppUpdateMajorOpenPlay (
    val versionChecker: AppVersionChecker,
    val activity: LaunchActivity
): () -> Unit {
    override fun invoke() {
        AppLog.setCustomKey("User Action", "MajorUpdate : Open Google Play")
        // Tell the version checker to open Google Play
        this.versionChecker.openGooglePlay(activity)
    }

}
