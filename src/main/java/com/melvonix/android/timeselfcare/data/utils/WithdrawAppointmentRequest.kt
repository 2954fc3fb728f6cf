/*
 * Sends a withdraw_appointment request to ApiHelper's current server and resumes the continuation
 * with the parsed ResBasicIntStatus, or with null. A failure while building or posting is logged,
 * passed to excp, and ends the call with null. A parse failure logs the payload, reports to excp
 * and resumes null. A missing payload resumes null without calling excp, so excp is the only
 * signal that tells an error from an empty reply.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The result is delivered through cont; null is resumed when the server returns no payload
internal suspend fun withdrawAppointmentJob(cont: Continuation<ResBasicIntStatus?>, username: String, serviceId: String , sessionId: String, excp: (Exception) -> Unit ) {
    var apiTrace: ApiTrace? = null
    val payload: String?
    try {
        val reqAppointment = Gson().toJson(ReqWithdrawAppointment(
            "withdraw_appointment",
            username,
           serviceId,
            sessionId,
            ApiHelper.getToken("withdraw_appointment")))
        // The trace starts after the token and JSON are built, so only the post is timed.
        apiTrace = PerformanceTraceManager.newApiTrace("withdraw_appointment")
        apiTrace?.start()
        payload = ApiHelper.post(ApiHelper.server.endPoint, reqAppointment, excp)
    } catch (e: Exception) {
        AppLog.ex(ApiHelper.TAG, e)
        excp(e)
        cont.resume(null)
        return
    }
    try {
        // The trace is stopped before the null check, so empty replies are timed as well.
        apiTrace?.stop()
        if (payload == null) {
            cont.resume(null)
            return
        }
        try {
            cont.resume(Gson().fromJson(payload, ResBasicIntStatus::class.java))
        } catch (e: Exception) {
            AppLog.e(ApiHelper.TAG, "withdrawAppointment: ${e.cause} \n ${e.message} \n $payload")
            excp(e)
            cont.resume(null)
        }
    } catch (e: Exception) {
        // The outer catch covers the trace stop and null check and reports in the same way as the
        // first catch.
        AppLog.ex(ApiHelper.TAG, e)
        excp(e)
        cont.resume(null)
    }
}
