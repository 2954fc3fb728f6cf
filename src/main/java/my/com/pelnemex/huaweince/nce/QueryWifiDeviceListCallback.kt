/*
 * Forwards the SDK's Wi-Fi device list unchanged to a suspended coroutine. It resumes with an
 * NCEResponse that marks success or carries the ActionException.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class QueryWifiDeviceListCallback(
    private val cont: Continuation<NCEResponse<List<WifiDevice>>>
) : Callback<List<WifiDevice>> {

    override fun handle(result: List<WifiDevice>?) {

        // There is no null check, so a null list resumes as a successful response with null data.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(e: ActionException?) {
        cont.resume(NCEResponse(false, null, e))
    }
}
