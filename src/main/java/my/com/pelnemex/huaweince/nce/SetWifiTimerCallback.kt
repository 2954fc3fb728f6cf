/*
 * Turns the SDK callback for setting a Wi-Fi timer into a coroutine resume. The result's success
 * flag becomes the response's flag and payload, and an exception becomes false.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetWifiTimerCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<SetWifiTimerResult> {
    override fun handle(timerResult: SetWifiTimerResult?) {
        // A missing result resumes as a failure rather than with null.
        val result = timerResult?.isSuccess ?: false

        cont.resume(NCEResponse(result, result, null))
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
