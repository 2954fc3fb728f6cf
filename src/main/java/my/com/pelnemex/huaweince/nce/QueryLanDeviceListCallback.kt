/*
 * Resumes a suspended LAN device query. It wraps each SDK LanDevice in a ConnectedDevice, so
 * callers get the app's own device objects.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class QueryLanDeviceListCallback(
    private val cont: Continuation<NCEResponse<List<ConnectedDevice>>>
) : Callback<List<LanDevice>> {
    override fun handle(result: List<LanDevice>?) {

        // A null result gives a null list rather than an empty one, yet the response still reports
        // success.
        val list = result?.map { ConnectedDevice(it) }?.toList()

        cont.resume(NCEResponse(true, list, null))
    }

    override fun exception(e: ActionException?) {
        cont.resume(NCEResponse(false, null, e))
    }
}
