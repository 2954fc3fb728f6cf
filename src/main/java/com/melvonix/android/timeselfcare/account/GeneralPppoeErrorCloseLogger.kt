/*
 * Close-button callback for the general PPPoE error dialog; it just writes the click to the debug
 * log.
 */
package com.melvonix.android.timeselfcare.account

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object GeneralPppoeErrorCloseLogger: () -> Unit {
        override fun invoke() { AppLog.d(PerformanceSummaryFragment.TAG, "showGeneralPppoeError: close clicked") }
}
