/*
 * Builds a get_popup request from the user, account and session, plus a token for that action, and
 * posts it as JSON to the server endpoint. It parses the reply into ResGetPopup. A missing reply
 * or a parse failure is logged and returned as null rather than thrown.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun ApiHelper.getPopupRequest(
        username: String, accountNo: String, sessionId: String
): ResGetPopup? {

        // Arguments are positional, so their order must follow ReqGetPopup's constructor; a token
        // is fetched on each call for the same action name.
        val reqGetPopup = ReqGetPopup(
                "get_popup", username, accountNo, sessionId,
                ApiHelper.getToken("get_popup")
        )

        AppLog.d(ApiHelper.TAG, "getPopup: called")

        val trace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
        trace?.start()
        val responseString = post(server.endPoint, Gson().toJson(reqGetPopup))
        trace?.stop()

        AppLog.d(ApiHelper.TAG, "getPopup: responseString: $responseString")

        return if (responseString == null) {
                AppLog.e(ApiHelper.TAG, "getPopup: null responseString")
                null
        } else {
                // Malformed JSON is caught here, so callers see null instead of the Gson
                // exception.
                try {
                        Gson().fromJson(responseString, ResGetPopup::class.java)
                } catch (e: Exception) {
                        AppLog.e(
                                ApiHelper.TAG,
                                "getPopup: Exception-cause[${e.cause}] msg[${e.message}]"
                        )
                        AppLog.e(ApiHelper.TAG, "getPopup: res=$responseString")
                        AppLog.ex(ApiHelper.TAG, e)
                        null
                }
        }

}
