/*
 * Posts a default_awo_appointment request and returns the reply parsed as
 * ResDefaultAwoAppointment, or null. Failures are reported twice: by the null return and through
 * excp. The post reports its own failures to excp, and the inner try sends Gson parse errors there
 * too.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun ApiHelper.defaultAwoAppointmentRequest(
    username : String,
    serviceId : String,
    sessionId : String,
    excp: (exception: Exception) -> Unit
) : ResDefaultAwoAppointment? {
    try {
        val req = ReqDefaultAwoAppointment(
            action = "default_awo_appointment",
            username = username,
            service_id = serviceId,
            session_id = sessionId,
            token = getToken("default_awo_appointment")
        )

        val traceGetOutletList =
            PerformanceTraceManager.newApiTrace("default_awo_appointment")

        traceGetOutletList?.start()
        val urlStr = server.endPoint
        val jsonStr = Gson().toJson(req)
        // excp is passed on so that errors inside post reach the same handler as the errors caught
        // here.
        val result = post(urlStr, jsonStr, excp)
        traceGetOutletList?.stop()
        // A null result returns null without calling excp in this function.
        return if(result != null) {
            try {
                val resDefaultAwoAppointment = Gson().fromJson(result, ResDefaultAwoAppointment::class.java)
                resDefaultAwoAppointment
            } catch (ex: Exception) {
                AppLog.e(TAG, "withdrawAppointment: ${ex.cause} \n ${ex.message} \n $result")
                excp(ex)
                null
            }
        } else {
            null
        }
    } catch (ex: Exception) {
        // This outer catch covers failures while building the request and token, as well as
        // anything thrown by post itself.
        AppLog.ex(TAG, ex)
        excp(ex)
        return null
    }
}
