/*
 * Requests PPPoE info for a service and parses the JSON reply in two passes. The first pass reads
 * the result code through ResGetPppoeInfoBase, and the full ResGetPppoeInfo is parsed only when
 * that code is zero. A non-zero code yields an object holding just the status and code, while a
 * missing reply or any parse exception yields null.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun ApiHelper.getPppoeInfoRequest(
        sessionId: String, serviceId: String, accountNo: String, username: String
): ResGetPppoeInfo? {
        // This order differs from the function's parameters because it follows ReqGetPppoeInfo's
        // constructor; since all values are strings, reordering either side would swap them
        // without a compile error.
        val reqGetPppoeInfo = ReqGetPppoeInfo(
                "get_pppoe_info", username, accountNo, serviceId, sessionId,
                ApiHelper.getToken("get_pppoe_info")
        )
        AppLog.d(ApiHelper.TAG, "getPppoeInfo: called")

        val trace = PerformanceTraceManager.newApiTrace("get_pppoe_info")
        trace?.start()
        val responseString = post(server.endPoint, Gson().toJson(reqGetPppoeInfo))
        AppLog.d(ApiHelper.TAG, "getPppoeInfo: responseString: $responseString")
        trace?.stop()

        return if (responseString == null) {
                null
        } else {
                try {
                        val resp = Gson().fromJson(responseString, ResGetPppoeInfoBase::class.java)

                        // The full info is only parsed when the base response reports success
                        return if (resp.response == 0) {
                                Gson().fromJson(responseString, ResGetPppoeInfo::class.java)
                        } else {
                                // For example, response 3 gives status, code 3 and a null third
                                // field, so callers can still read the code, unlike the bare null
                                // returned when there is no reply.
                                ResGetPppoeInfo(resp.status, resp.response, null)
                        }
                } catch (e: Exception) {
                        AppLog.e(
                                ApiHelper.TAG,
                                "getPppoeInfo: Exception-cause[${e.cause}] msg[${e.message}]"
                        )
                        AppLog.e(ApiHelper.TAG, "getPppoeInfo: res=$responseString")
                        AppLog.ex(ApiHelper.TAG, e)
                        null
                }
        }
}
