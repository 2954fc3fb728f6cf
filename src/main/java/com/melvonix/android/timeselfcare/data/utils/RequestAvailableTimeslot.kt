/*
 * Fetches the free timeslots for one day from a coroutine. It builds a request that adds the day
 * to the year and month, posts it as JSON to the server endpoint between trace start and stop, and
 * parses the reply into ResAvailableTimeslot. Failures are passed to excp and end in null.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun requestAvailableTimeslot(
    username: String,
    serviceId: String,
    year: Int,
    month: Int,
    day: Int,
    issue: Int,
    sessionId: String,
    excp: (Exception) -> Unit): ResAvailableTimeslot? {
    var result: String? = null
    try {
        val data = ReqAvailableTimeslot(
            "timeslots",
            username, serviceId, year, month, day, issue,
            sessionId, ApiHelper.getToken("timeslots")
        )

        val apiTrace =
            PerformanceTraceManager.newApiTrace("unavailable_dates")
        apiTrace?.start()
        result = ApiHelper.post(ApiHelper.server.endPoint, Gson().toJson(data), excp)
        apiTrace?.stop()
    } catch (e: Exception) {
        AppLog.ex(ApiHelper.TAG, e)
        excp(e)
        return null
    }

    if (result == null)  {
        return null
    } else {
        try {
            return Gson().fromJson(result, ResAvailableTimeslot::class.java)
        } catch (e: Exception) {
            AppLog.e(ApiHelper.TAG, "getAppointmentUnavailableDates: ${e.cause} \n ${e.message} \n $result")
            excp(e)
            return null
        }
    }
}
