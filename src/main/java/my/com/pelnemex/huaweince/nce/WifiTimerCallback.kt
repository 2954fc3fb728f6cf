/*
 * Adapts the SDK's Wi-Fi timer callback to a suspended coroutine, wrapping either the WifiTimer or
 * the ActionException in an NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class WifiTimerCallback(private val cont: Continuation<NCEResponse<WifiTimer>>) : Callback<WifiTimer> {
    override fun handle(result: WifiTimer?) {
        // Success is reported without inspecting the timer, so the timer may be null.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
