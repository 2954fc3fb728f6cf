/*
 * Sets the log user id from the current account's contact person.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController

internal fun updateUserId() {
    try {
        val currentAccount = TimeSelfCareAccountController.currentAccount
        // Falls back to "N/A" when the account, profile or contact person is missing; failures are
        // only logged.
        val contactPerson = currentAccount?.profile?.contactPerson ?: "N/A"
        AppLog.setUserId(contactPerson)
    } catch (e: Exception) {
        AppLog.ex(SelfCareActivity.TAG, e)
    }
}
