/*
 * Asks the backend for the MAC address tied to an account and service, posting a JSON request
 * inside a performance trace. A parsed reply puts its status on the trace. A parse failure puts an
 * "exception" status and the error text on the trace, is logged and yields null.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun requestMacAddress(
    username: String,
    accountNo: String,
    serviceId: String,
    sessionId: String): ResGetMacAddress? {
    val apiTrace =
        PerformanceTraceManager.newApiTrace("get_mac_address")
    // The trace starts before the debug log, so its timing covers logging as well as the request.
    apiTrace?.start()
    AppLog.d(ApiHelper.TAG, "getMacAddress: $username, $accountNo, $serviceId, $sessionId" )
    val result = ApiHelper.post(ApiHelper.server.endPoint, Gson().toJson(
        ReqGetMacAddress("get_mac_address",
            username, accountNo, serviceId,
            sessionId, ApiHelper.getToken("get_mac_address"))))

    // A null reply returns null without adding attributes or stopping the trace.
    if (result == null) {
        return null
    } else {
        try {
            val response = Gson().fromJson(result, ResGetMacAddress::class.java)
            // Only the status is attached on success; the message is recorded only when parsing
            // fails.
            apiTrace?.putAttr("status", response.status)
            apiTrace?.stop()
            return response
        } catch (e: Exception) {
            AppLog.e(ApiHelper.TAG, "getMacAddress: Exception-cause[${e.cause}] msg[${e.message}]")
            apiTrace?.putAttr("status", "exception")
            apiTrace?.putAttr("msg", e.message ?: "na")
            apiTrace?.stop()
            return null
        }
    }
}
