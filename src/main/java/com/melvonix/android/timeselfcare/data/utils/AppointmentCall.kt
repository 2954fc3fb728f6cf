/*
 * Fetches an appointment for a service and returns it directly, sending failures to excp instead
 * of a callback. The caller supplies the session id, so no ApiHelper session check happens. The
 * request uses ReqWithdrawAppointment with the action get_appointment and a matching token.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

suspend fun getAppointment(
    username: String,
    serviceId: String,
    sessionId: String,
    excp: (Exception) -> Unit
): ResGetAppointment? {
    try {
        val req = ReqWithdrawAppointment(
            "get_appointment",
            username,
            serviceId,
            sessionId,
            ApiHelper.getToken("get_appointment")
        )

        val trace: ApiTrace? = PerformanceTraceManager.newApiTrace("get_appointment")
        trace?.start()

        val endpoint: String = ApiHelper.server.endPoint
        val gson = Gson()

        val payload = ApiHelper.post(endpoint, gson.toJson(req))
        trace?.stop()

        // The return inside let leaves the function with the parsed value. A parse failure is
        // logged with the raw payload, reported to excp, and returns null.
        payload?.let {
            return try {
                gson.fromJson(payload, ResGetAppointment::class.java)
            } catch (e: Exception) {
                AppLog.e(ApiHelper.TAG, "getAppointment: ${e.cause} \n ${e.message} \n ${payload}")
                excp(e)
                null
            }
        }
    } catch (e: Exception) {
        AppLog.ex(ApiHelper.TAG, e)
        excp(e)
    }

    // an empty payload yields null instead of leaving the caller suspended
    return null
}
