/*
 * Stops the fragment's pull-to-refresh spinner if it is showing, and otherwise leaves it alone.
 */
package com.melvonix.android.timeselfcare.account

internal class RefreshPageAction(
    private val fragment: AccountSummaryFragment
) {
    fun execute() {
        with(fragment.binding.swipeRefreshLayout) {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }
}
