/*
 * Asks the server for the connection status of one account, service and session, and hands the
 * parsed reply to a callback. A ReqWithServiceId is built, serialized with Gson, posted to
 * server.endPoint, and the reply text is parsed into ResBasic. A performance trace named
 * check_conn_status is started just before the post and stopped right after it.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun ApiHelper.checkConnStatusJob(
    username: String,
    accountNo : String,
    serviceId : String,
    sessionId : String,
    callback: (resBasic : ResBasic?) -> Unit
) {
    AppLog.d(TAG, "checkConnStatus: start")
    try {
        val traceCheckNetworkStatus =
            PerformanceTraceManager.newApiTrace("check_conn_status")

        traceCheckNetworkStatus?.start()
        val urlStr = server.endPoint
        val jsonObj = ReqWithServiceId(
            action = "check_conn_status",
            username = username,
            account_no = accountNo,
            service_id = serviceId,
            session_id = sessionId,
            token = getToken("check_conn_status")
        )
        val jsonStr = Gson().toJson(jsonObj)
        val result = post(urlStr, jsonStr)
        traceCheckNetworkStatus?.stop()
        // A null from post gives the callback null. This is the same signal as an Exception thrown
        // while building, sending or parsing, so callers cannot tell the two apart.
        result?.let {
            AppLog.d(TAG, "checkConnStatus: response string = $result")
            val resBasic = Gson().fromJson(result, ResBasic::class.java)
            return callback(resBasic)
        } ?: run {
            return callback(null)
        }
    } catch (ex: Exception) {
        AppLog.ex(TAG, ex)
        return callback(null)
    }
}
