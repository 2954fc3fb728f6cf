/*
 * Bridges the SDK's Wi-Fi info callback to a suspended coroutine, resuming it with
 * NCEResponse(true, result, null) or NCEResponse(false, null, error).
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class WifiInfoCallback(private val cont: Continuation<NCEResponse<WifiInfo>>) : Callback<WifiInfo> {
    override fun handle(result: WifiInfo?) {
        // There is no null check here, so a null result is returned as successful data.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
