/*
 * Requests an SSO auth code for an account and service and parses the reply into ResGetAuthCode.
 * The request is posted as JSON inside a performance trace, and the parsed status and message are
 * attached to the trace before it stops. No exception handler is taken: parse failures are only
 * logged and recorded on the trace.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun requestAuthCode(
    username: String,
    accountNo: String,
    serviceId: String,
    sessionId: String,
    mobile_id: String): ResGetAuthCode? {
    AppLog.d(ApiHelper.TAG, "getAuthCode: $username, $accountNo, $serviceId, $sessionId" )

    val apiTrace =
        PerformanceTraceManager.newApiTrace("get_huawei_sso_authcode")
    apiTrace?.start()
    val result = ApiHelper.post(ApiHelper.server.endPoint, Gson().toJson(
        ReqGetAuthCode("get_huawei_sso_authcode",
            username, accountNo, serviceId, mobile_id,
            sessionId, ApiHelper.getToken("get_huawei_sso_authcode"))))

    // A null reply returns null straight away, before any attributes are added.
    if (result == null) {
        return null
    } else {
        try {
            val response = Gson().fromJson(result, ResGetAuthCode::class.java)
            apiTrace?.putAttr("status", response.status)
            // A missing message is recorded as "na" so the attribute always has a value.
            apiTrace?.putAttr("msg", response.message ?: "na")
            apiTrace?.stop()
            return response
        } catch (e: Exception) {
            AppLog.e(ApiHelper.TAG, "getAuthCode: Exception-cause[${e.cause}] msg[${e.message}]")
            apiTrace?.putAttr("status", "exception")
            apiTrace?.putAttr("msg", e.message ?: "na")
            apiTrace?.stop()
            return null
        }
    }
}
