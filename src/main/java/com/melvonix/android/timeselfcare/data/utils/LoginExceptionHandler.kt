/*
 * Wraps an exception callback so each login exception is logged, first its message and then in
 * full, before being passed on unchanged.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog

internal class LoginExceptionHandler(val exception: (Exception) -> Unit) : (Exception) -> Unit {
    override fun invoke(exc: Exception) {
        AppLog.e(ApiHelper.TAG, "login: Exception:${exc.message}")
        AppLog.ex(ApiHelper.TAG, exc)

        exception(exc)
    }
}
