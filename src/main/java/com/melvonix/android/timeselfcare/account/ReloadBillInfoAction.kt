/*
 * Reloads bill info by calling the fragment's updateViews with false.
 */
package com.melvonix.android.timeselfcare.account

internal class ReloadBillInfoAction(
    private val fragment: AccountSummaryFragment
) {
    fun execute() {
        fragment.updateViews(false)
    }
}
