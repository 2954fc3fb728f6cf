/*
 * Loads the notification center data for one account and reports it through the callback. The
 * session id comes from ApiHelper; without it, the call logs an error, reports
 * SessionIdNotFoundException and sends nothing. With it, a ReqUserAccountNo carrying a token for
 * this action is serialized and posted to the configured endpoint, and the reply is parsed into
 * ResGetAccountNotificationCenter. Any exception, including a parse failure, is logged and passed
 * to the callback with a null result.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

suspend fun getAccountNotificationCenter(
    username: String,
    accountNo: String,
    callback: (ResGetAccountNotificationCenter?, Exception?) -> Unit
) {
    AppLog.d(ApiHelper.TAG, "getAccountNotificationCenter: start")
    try {
        val sessionId = ApiHelper.sessionId

        if (sessionId != null) {
            // The trace is created only after a session id is found, so a missing session records
            // no trace.
            val trace: ApiTrace? =
                PerformanceTraceManager.newApiTrace("get_account_notification_center")
            trace?.start()

            val endPoint: String = ApiHelper.server.endPoint

            val gson = Gson()
            val token = ApiHelper.getToken("get_account_notification_center")

            // the account number is sent in two fields of the request
            val accountNotiCenter = ReqUserAccountNo(
                "get_account_notification_center",
                username,
                accountNo,
                sessionId,
                accountNo,
                token
            )

            val req = gson.toJson(accountNotiCenter)

            val payload = ApiHelper.post(endPoint, req)
            // Stopping here keeps parsing and the callback out of the measured time.
            trace?.stop()

            payload?.let {
                AppLog.d(
                    ApiHelper.TAG,
                    "getAccountNotificationCenter: response string = ${payload}"
                )
                val res = gson.fromJson(payload, ResGetAccountNotificationCenter::class.java)
                callback(res, null)
            } ?: kotlin.run {
                callback(null, EmptyPayloadException())
            }
        } else {
            AppLog.e(ApiHelper.TAG, "getAccountNotificationCenter: missing session id -> exception")
            callback(null, SessionIdNotFoundException())
        }
    } catch (e: Exception) {
        AppLog.ex(ApiHelper.TAG, e)
        callback(null, e)
    }
}
