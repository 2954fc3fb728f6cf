/*
 * Minor-update prompt action for "do not ask": logs and records the choice, stores the do-not-ask
 * flag for versions.minor, then continues the launch flow.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.remoteconfig.Versions
import com.melvonix.android.timeselfcare.storage.AppPref

internal class PromptAppUpdateMinorDoNotAsk (
    val versions: Versions,
    val activity : LaunchActivity
) : () -> Unit {
    override fun invoke() {
        AppLog.d(LaunchActivity.TAG, "promptAppUpdate: setDoNotAsk")
        AppLog.setCustomKey("User Action", "MinorUpdate: set Do Not Ask")
        AppPref.setDoNotAsk(versions.minor, true)
        // The flag is saved before moving on, so it is stored even though the launch continues
        // normally.
        this.activity.showNextActivity()
    }

}
