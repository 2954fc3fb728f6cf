/*
 * Ends an account switch: clears the switching flag, re-enables What's New and the four buttons,
 * then redraws the views.
 */
package com.melvonix.android.timeselfcare.account

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal class RefreshSwitchedAccountAction(
    private val fragment: AccountSummaryFragment
) {
    fun execute() {
        // When the fragment is detached, its views are left untouched and only an error is logged.
        if (fragment.isAdded) {
            fragment.isSwitchingAccounts = false
            fragment.initWhatsNew(true)
            fragment.isEnableFourButtons(true)
            fragment.updateViews()
        } else {
            AppLog.e(
                AccountSummaryFragment.TAG,
                "refresh: fragment not added -> unable to update whiew"
            )
        }
    }
}
