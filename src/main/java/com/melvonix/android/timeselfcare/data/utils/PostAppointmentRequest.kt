/*
 * Builds a post_appointment request, posts it with a performance trace, and parses the reply into
 * ResBasicIntStatus. Each failure path returns null. Exceptions thrown while building or posting
 * reach excp through the outer catch, but a null reply is not reported to excp.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun postAppointmentRequest(
    username: String, accountNo: String, serviceId: String,
    issue: Int, date: String, time: String, primaryPhone: String, secondaryPhone: String,
    building: String, issueDesc: String,
    service: String, sessionId: String, excp: (Exception) -> Unit) : ResBasicIntStatus? {
    return try {
        val req = ReqPostAppointment("post_appointment", username, accountNo, serviceId, issue, date, time,
            primaryPhone, secondaryPhone, building, issueDesc, service, sessionId, ApiHelper.getToken("post_appointment"))

        val apiTrace = PerformanceTraceManager.newApiTrace("post_appointment")
        apiTrace?.start()

        val responseString = ApiHelper.post(ApiHelper.server.endPoint, Gson().toJson(req), excp)

        apiTrace?.stop()

        if (responseString == null) {
            null
        } else {
            // On a parse error, the raw reply is logged and excp is called here. The function then
            // returns null instead of rethrowing, so the outer catch does not report the same
            // exception a second time.
            try {
                Gson().fromJson(responseString, ResBasicIntStatus::class.java)
            } catch (exc: Exception) {
                AppLog.e(ApiHelper.TAG, "postAppointment: ${exc.cause} \n ${exc.message} \n $responseString")
                AppLog.ex(ApiHelper.TAG, exc)
                excp(exc)
                null
            }
        }
    } catch (exc: Exception) {
        excp(exc)
        null
    }
}
