/*
 * Error callback for the appointment check that logs the exception's cause and message as one
 * error line, then passes the exception on for full logging.
 */
package com.melvonix.android.timeselfcare.account

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object CheckAppointmentErrorHandler: (Exception) -> Unit {
        override fun invoke(e: Exception) {
                AppLog.e(PerformanceSummaryFragment.TAG, "checkAppointment: ${e.cause}\n${e.message}")
                AppLog.ex(PerformanceSummaryFragment.TAG, e)
        }
}
