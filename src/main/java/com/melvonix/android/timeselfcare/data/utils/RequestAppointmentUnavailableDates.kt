/*
 * Asks the backend, from a coroutine, which dates of a given month are unavailable. It builds a
 * request named by its action string with a token for that action, posts it as JSON to the server
 * endpoint inside a performance trace, and parses the reply into ResUnavailableDate. Every failure
 * ends in a null result.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun requestAppointmentUnavailableDates(
    year: Int,
    month: Int,
    username: String,
    serviceId: String,
    issue: Int,
    sessionId: String,
    excp: (Exception) -> Unit): ResUnavailableDate? {
    var result: String? = null
    try {
        val data = ReqUnavailableDate("unavailable_dates",
            username, serviceId, year, month, issue,
            sessionId, ApiHelper.getToken("unavailable_dates"))

        val apiTrace =
            PerformanceTraceManager.newApiTrace("unavailable_dates")
        apiTrace?.start()
        // excp is handed to post as well, so transport errors can reach the caller through it.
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
            return Gson().fromJson(result, ResUnavailableDate::class.java)
        } catch (e: Exception) {
            // The raw reply is included in the log so a malformed payload can be inspected.
            AppLog.e(ApiHelper.TAG, "getAppointmentUnavailableDates: ${e.cause} \n ${e.message} \n $result")
            AppLog.ex(ApiHelper.TAG, e)
            excp(e)
            return null
        }
    }
}
