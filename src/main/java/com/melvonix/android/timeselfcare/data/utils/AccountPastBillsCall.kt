/*
 * Fetches the past bills of one account and reports them through the callback. It follows the same
 * steps as the notification center call: check the ApiHelper session id, build a ReqUserAccountNo
 * with a token for this action, post it, then parse the reply into ResGetAccountPastBills. A
 * missing session gives SessionIdNotFoundException, a null reply gives EmptyPayloadException, and
 * any thrown exception is logged and forwarded with a null result.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

suspend fun getAccountPastBills(
    username: String,
    accountNo: String,
    callback: (ResGetAccountPastBills?, Exception?) -> Unit
) {
    AppLog.d(ApiHelper.TAG, "getAccountPastBills: start")
    try {
        val sessionId = ApiHelper.sessionId
        if (sessionId != null) {
            val trace: ApiTrace? = PerformanceTraceManager.newApiTrace("get_account_past_bills")
            trace?.start()
            val endPoint: String = ApiHelper.server.endPoint
            val gson = Gson()
            val token = ApiHelper.getToken("get_account_past_bills")

            val accountNotiCenter = ReqUserAccountNo(
                "get_account_past_bills",
                username,
                accountNo,
                sessionId,
                accountNo,
                token
            )
            val req = gson.toJson(accountNotiCenter)

            val payload = ApiHelper.post(endPoint, req)
            trace?.stop()

            // A null reply is reported without any log line.
            payload?.let {
                AppLog.d(ApiHelper.TAG, "getAccountPastBills: response string = ${payload}")
                val res = gson.fromJson(payload, ResGetAccountPastBills::class.java)
                callback(res, null)
            } ?: kotlin.run {
                callback(null, EmptyPayloadException())
            }
        } else {
            callback(null, SessionIdNotFoundException())
        }
    } catch (e: Exception) {
        AppLog.ex(ApiHelper.TAG, e)
        callback(null, e)
    }
}
