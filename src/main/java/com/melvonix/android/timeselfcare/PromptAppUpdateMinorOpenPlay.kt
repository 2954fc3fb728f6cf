/*
 * Minor-update prompt action: records the choice, opens Google Play through the version checker,
 * then finishes the launch activity.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import my.com.pelnemex.tapsales.utils.AppVersionChecker

internal class PromptAppUpdateMinorOpenPlay (
    val versionChecker: AppVersionChecker,
    val activity: LaunchActivity
) : () -> Unit {
    override fun invoke() {
        AppLog.setCustomKey("User Action", "MinorUpdate: Open Google Play")
        // Tell the version checker to open Google Play
        versionChecker.openGooglePlay(activity)
        // Finishing removes the launch screen from the back stack, so returning from Google Play
        // doesn't resume it.
        activity.finish()
    }

}
