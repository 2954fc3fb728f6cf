/*
 * Sends a reschedule request to ApiHelper's current server and resumes the continuation with the
 * parsed ResBasicIntStatus, or with null. Building, posting and parsing each run inside a catch.
 * Each failure is passed to excp, and then null is resumed. Callers therefore learn about a
 * failure only through excp; the null result alone does not tell a failure from an empty reply.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The result is delivered through cont; it is resumed with null when the server returns no payload
internal suspend fun rescheduleJob(cont: Continuation<ResBasicIntStatus?>, username: String, serviceId: String, date: String, time: String, sessionId: String, excp: (Exception) -> Unit ) {
    var apiTrace: ApiTrace? = null
    val payload: String?
    try {
        val jsonRescheduleReq = Gson().toJson(ReqReschedule(
            "reschedule",
                username,
            serviceId,
                date,
                time,
                sessionId,
            ApiHelper.getToken("reschedule"),
        ))
        // The trace starts only after the JSON and token are built, so it times the post alone.
        apiTrace = PerformanceTraceManager.newApiTrace("reschedule")
        apiTrace?.start()
        payload = ApiHelper.post(ApiHelper.server.endPoint, jsonRescheduleReq, excp)
    } catch (e: Exception) {
        excp(e)
        cont.resume(null)
        return
    }
    try {
        // The trace is stopped before the null check, so empty and unparseable replies are timed
        // too.
        apiTrace?.stop()
        if (payload == null) {
            cont.resume(null)
            return
        }
        try {
            cont.resume(Gson().fromJson(payload, ResBasicIntStatus::class.java))
        } catch (e: Exception) {
            // The raw payload is logged so that a reply that fails to parse can be inspected.
            AppLog.e(ApiHelper.TAG, "reschedule: ${e.cause} \n ${e.message} \n $payload")
            excp(e)
            cont.resume(null)
        }
    } catch (e: Exception) {
        excp(e)
        cont.resume(null)
    }
}
