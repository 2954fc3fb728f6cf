/*
 * Resumes a suspended guest Wi-Fi query. A reply is wrapped as a successful NCEResponse, possibly
 * with null data. An SDK error is wrapped as a failure carrying the exception.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class GuestWifiInfoExCallback(
    private val cont: Continuation<NCEResponse<GuestWifiInfo?>>
) : Callback<GuestWifiInfo> {
    override fun handle(result: GuestWifiInfo?) {
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
