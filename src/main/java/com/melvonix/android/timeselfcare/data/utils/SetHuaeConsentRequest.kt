package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The result is delivered through cont; it is resumed with null when the server returns no payload
internal suspend fun setHuaeConsentJob(
    username: String,
    accountNo: String,
    sessionId: String,
    cont: Continuation<ResBasic?>
) {
    // accountNo fills two separate fields of the request.
    val req = ReqUserAccountNo(
        "set_huae_consent",
        username,
        accountNo,
        sessionId,
        accountNo,
        ApiHelper.getToken("set_huae_consent"))
    AppLog.d(ApiHelper.TAG, "setHuaeConsent: $req")

    val apiTrace: ApiTrace? = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
    apiTrace?.start()

    val reqString = ApiHelper.server.endPoint
    val payload: String?
    val reqJsonString = Gson().toJson(req)
    // Unlike the other requests, this one has no error callback. An exception here
    // is logged and treated as no payload.
    payload = try {
        ApiHelper.post(reqString, reqJsonString)
    } catch (e: Exception) {
        AppLog.ex(ApiHelper.TAG, e)
        null
    }
    if (payload != null) {
        try {
            val res: ResBasic = Gson().fromJson(payload, ResBasic::class.java)
            cont.resume(res)
        } catch (npe: Exception) {
            AppLog.e(ApiHelper.TAG, "setHuaeConsent: Exception-cause[${npe.cause}] msg[${npe.message}]")
            AppLog.e(ApiHelper.TAG, "setHuaeConsent: response=${payload}")
            AppLog.ex(ApiHelper.TAG, npe)
            // A parse failure resumes with null, so callers must handle a null ResBasic.
            cont.resume(null)
        }
    } else {
        cont.resume(null)
    }
    // Stopped after resume, so the trace also covers parsing.
    apiTrace?.stop()
}
