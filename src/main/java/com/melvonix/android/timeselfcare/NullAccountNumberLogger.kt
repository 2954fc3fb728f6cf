/*
 * Callback that logs an error reporting that the current account number was null.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal object NullAccountNumberLogger : () -> Unit {

    override fun invoke() {
        AppLog.e(SelfCareActivity.TAG, "onCurrentAccountChanged: accountNo is null")
    }
}
