/*
 * Requests an account's auto-debit information and reports it through a callback that receives
 * either the parsed ResGetAccountAutoDebitInfo or an Exception. The request uses the helper's
 * stored sessionId and is posted to server.endPoint.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.gson.Gson

internal suspend fun ApiHelper.getAccountAutoDebitInfoRequest(
    username: String,
    accountNo: String,
    callback: (resGetAccountAutoDebitInfo : ResGetAccountAutoDebitInfo?, exp: Exception?) -> Unit
) {
    AppLog.d(TAG, "getAccountAutoDebitInfo: start")
    try {
        // If no sessionId is stored, nothing is sent and the callback gets
        // SessionIdNotFoundException.
        val sessionId = sessionId?: return callback(null, SessionIdNotFoundException())
        val urlStr = server.endPoint
        // accountNo is sent twice, both as account_no and as sales_order_no.
        val jsonObj = ReqUserAccountNo(
            action = "get_account_autodebit_info",
            username = username,
            account_no = accountNo,
            session_id = sessionId,
            sales_order_no = accountNo,
            token = getToken("get_account_autodebit_info")
        )
        val jsonStr = Gson().toJson(jsonObj)
        val result = post(urlStr, jsonStr)
        result?.let {
            AppLog.d(
                TAG,
                "getAccountAutoDebitInfo: response string = $result"
            )
            val resGetAccountAutoDebitInfo =
                Gson().fromJson(result, ResGetAccountAutoDebitInfo::class.java)
            return callback(resGetAccountAutoDebitInfo, null)
        } ?: run {
            return callback(null, EmptyPayloadException())
        }
    } catch (ex: Exception) {
        // Errors from building, posting or parsing the request are logged and then passed to the
        // callback as they are.
        AppLog.ex(TAG, ex)
        return callback(null, ex)
    }
}
