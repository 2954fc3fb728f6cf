/*
 * Fetches a JSON status document with a plain GET timed by a performance trace, maps it onto
 * ServerStatus, and returns null when no body comes back.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun ApiHelper.getServerStatusRequest(): ServerStatus? {
        AppLog.d(ApiHelper.TAG, "getServerStatus: called ")

        val trace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
        trace?.start()

        val res = get(
                "https://YOUR_PROJECT_ID.firebaseio.com/.json"
        )

        trace?.stop()


        return if (res == null) {
                null
        } else {
                // There is no try/catch here, so malformed JSON throws to the caller.
                Gson().fromJson(res, ServerStatus::class.java)
        }
}
