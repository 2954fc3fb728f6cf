/*
 * Posts an is_using_huawei_device request, with a token from ApiHelper.getToken, through
 * ApiHelper.post and times it with a performance trace. The JSON reply is parsed into
 * ResIsUsingHuaweiDevice. A null reply or a parse exception yields null.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson

internal suspend fun isUsingHuaweiDeviceRequest(username: String, accountNo: String, serviceId: String, sessionId: String): ResIsUsingHuaweiDevice? {
    val apiTrace = PerformanceTraceManager.newApiTrace("is_using_huawei_device")
    apiTrace?.start()

    AppLog.d(ApiHelper.TAG, "isUsingHuaweiDevice: called")

    val responseString = ApiHelper.post(ApiHelper.server.endPoint, Gson().toJson(
        ReqWithServiceId("is_using_huawei_device", username, accountNo, serviceId, sessionId, ApiHelper.getToken("is_using_huawei_device"))
    ))

    apiTrace?.stop()

    if (responseString == null) {
        return null
    }

    return try {
        val result = Gson().fromJson(responseString, ResIsUsingHuaweiDevice::class.java)
        // A reply with success false is only logged and is still returned, so callers must check
        // success themselves.
        if (!result.success) {
            AppLog.d(ApiHelper.TAG, "isUsingHuaweiDevice: failed : message: ${result.message}")
        }
        result
    } catch (exc: Exception) {
        AppLog.e(ApiHelper.TAG, "isUsingHuaweiDevice: Exception-cause[${exc.cause}] msg[${exc.message}]")
        apiTrace?.stop()
        null
    }
}
