/*
 * Cancel callback for the popup offering system settings; it only logs that the popup was
 * dismissed.
 */
package com.melvonix.android.timeselfcare.account

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object PopupCancelLogger: () -> Unit {
        override fun invoke() { AppLog.d(PerformanceSummaryFragment.TAG, "showPopupForOpenSystemSetting: onCancel") }
}
