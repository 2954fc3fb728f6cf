/*
 * Refreshes the fragment's views after an account change by calling updateViews with false.
 */
package com.melvonix.android.timeselfcare.account

internal class UpdateViewsAfterAccountChange(
    private val fragment: AccountSummaryFragment
) {
    fun execute() {
        fragment.updateViews(false)
    }
}
