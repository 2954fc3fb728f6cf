/*
 * Asks the server whether a service supports NCE and returns the parsed ResIsSupportNce only when
 * its status parses to 1. Other outcomes are reported through the exp callback and end in null: no
 * internet, errors that post passes to its error lambda, a non-success status, or a parse
 * exception.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun ApiHelper.isSupportNCE(
        exp: (Exception) -> Unit, serviceId: String, sessionId: String
): ResIsSupportNce? {

        // This returns before any trace or request starts, so an offline call makes no network
        // attempt.
        if (!isInternetAvailable()) {
                exp(RuntimeException("error_no_internet"))
                return null
        }

        val trace = PerformanceTraceManager.newApiTrace("is_support_nce")
        trace?.start()

        AppLog.d(ApiHelper.TAG, "isSupportNCE: called")
        val jsonReq = Gson().toJson(
                ReqIsSupportNCE(
                        "is_support_nce", serviceId, sessionId,
                        ApiHelper.getToken("is_support_nce")
                )
        )

        val resp = post(server.endPoint, jsonReq, {
                trace?.stop()
                exp(RuntimeException(it.message))
        })
        trace?.stop()

        return if (resp == null) {
                null
        } else {
                try {
                        val respObj = Gson().fromJson(resp, ResIsSupportNce::class.java)
                        // The "error" check short-circuits before parseInt. Any other non-numeric
                        // status throws NumberFormatException into the catch below. For example,
                        // "1" returns the object, while "0" reports the server's message.
                        if (respObj.status != "error" && Integer.parseInt(respObj.status) == 1) {
                                AppLog.d(ApiHelper.TAG, "isSupportNCE: resp obj = $respObj")
                                respObj
                        } else {
                                AppLog.d(
                                        ApiHelper.TAG,
                                        "isSupportNCE: failed : message: ${respObj.message}"
                                )
                                exp(RuntimeException(respObj.message))
                                null
                        }
                } catch (e: Exception) {
                        AppLog.e(
                                ApiHelper.TAG,
                                "isSupportNCE: Exception-cause[${e.cause}] msg[${e.message}]"
                        )
                        trace?.stop()
                        exp(e)
                        null
                }
        }
}
