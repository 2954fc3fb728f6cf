/*
 * Fetches an account's bill info by posting a JSON request and reports the outcome through the
 * callback instead of a return value. It reads the shared session id from ApiHelper first; when
 * there is none, it reports SessionIdNotFoundException and sends nothing. Otherwise it builds a
 * ReqAccountBillInfo with a token for this action, posts it to the configured endpoint and parses
 * the reply with Gson. Exceptions thrown along the way are logged and handed to the callback with
 * a null result.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

suspend fun getAccountBillInfo(
    username: String,
    accountNo: String,
    callback: (ResAccountBillInfo?, Exception?) -> Unit
) {

    AppLog.d(ApiHelper.TAG, "getAccountBillInfo: start")

    try {
        val trace: ApiTrace? = PerformanceTraceManager.newApiTrace("get_account_bill_info")
        trace?.start()

        val sessionId = ApiHelper.sessionId

        if (sessionId != null) {
            val endpoint: String = ApiHelper.server.endPoint

            val gson = Gson()

            val billInFo = ReqAccountBillInfo(
                "get_account_bill_info",
                ApiHelper.getToken("get_account_bill_info"),
                username,
                accountNo,
                sessionId
            )
            val req = gson.toJson(billInFo)

            val payload = ApiHelper.post(endpoint, req)
            trace?.stop()

            payload?.let {
                AppLog.d(ApiHelper.TAG, "getAccountBillInfo: response string = ${payload}")
                // A reply that Gson cannot map throws here and ends in the catch below.
                val res = gson.fromJson(payload, ResAccountBillInfo::class.java)
                callback(res, null)
            } ?: kotlin.run {
                AppLog.e(ApiHelper.TAG, "getAccountBillInfo: Empty payload detected")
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
