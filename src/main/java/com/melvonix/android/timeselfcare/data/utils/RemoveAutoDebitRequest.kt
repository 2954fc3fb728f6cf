/*
 * Asks the server to remove auto-debit for an account through ApiHelper.post and reports the
 * outcome through a callback that takes a ResBasic or an exception. A missing session, a null
 * reply and any thrown exception all arrive as the exception argument, with a null result.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.gson.Gson

internal suspend fun removeAutoDebitJob(username: String, accountNo: String, callback: (ResBasic?, Exception?) -> Unit) {
    AppLog.d(ApiHelper.TAG, "getAccountAutoDebitInfo: start")
    val sessionId = ApiHelper.sessionId
    if (sessionId == null) {
        callback(null, RuntimeException("No Session"))
        return
    }

    try {
        val responseString = ApiHelper.post(ApiHelper.server.endPoint, Gson().toJson(
            ReqUserAccountNo(
                "remove_autodebit",
                username,
                accountNo,
                sessionId,
                accountNo,
                ApiHelper.getToken("remove_autodebit")
            )
        ))

        if (responseString == null) {
            callback(null, RuntimeException("Empty"))
        } else {
            AppLog.d(ApiHelper.TAG, "removeAutoDebit: response string = $responseString")
            // A Gson parse error thrown here is caught below and passed to the callback as the
            // exception, with a null result.
            callback(Gson().fromJson(responseString, ResBasic::class.java), null)
        }
    } catch (exc: Exception) {
        AppLog.ex(ApiHelper.TAG, exc)
        callback(null, exc)
    }
}
