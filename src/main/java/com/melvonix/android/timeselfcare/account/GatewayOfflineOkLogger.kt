/*
 * OK-button callback for the gateway-offline dialog that only records the click in the debug log.
 */
package com.melvonix.android.timeselfcare.account

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object GatewayOfflineOkLogger: () -> Unit {
        override fun invoke() { AppLog.d(PerformanceSummaryFragment.TAG, "showGatewayOfflineDialog: onOkClicked") }
}
