/*
 * Callback that sets a logging custom key recording that the user cancelled logout.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object LogoutCancelLogger : () -> Unit {

    override fun invoke() {
        AppLog.setCustomKey("User Action", "SelfCareActivity: Logout - Cancel")
    }
}
