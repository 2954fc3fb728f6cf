/*
 * Turns the SDK's LAN device list callback into a suspended result. On success it wraps each
 * LanDevice as a ConnectedDevice and builds a MAC list and a MAC-to-device map. It passes these,
 * with dev and the continuation, to BlackListHandleCoroutine on an IO coroutine. On an SDK error
 * it resumes the continuation at once with a failed NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class BlackListCallback(
    private val dev: String,
    private val cont: Continuation<NCEResponse<List<ConnectedDevice>>>
) : Callback<List<LanDevice>> {
    override fun handle(result: List<LanDevice>?) {
        // A null result becomes an empty list, so the IO coroutine is still launched; handle
        // itself never resumes cont.
        val list = result?.map { ConnectedDevice(it) } ?: emptyList()
        val macList = list.map { it.devInfo.mac }
        // toMap keeps the last device for a repeated MAC, so two devices sharing one MAC appear
        // twice in macList but once in this map.
        val mapSerialLd = list.map { it.devInfo.mac to it }.toMap()
        CoroutineScope(Dispatchers.IO).launch {
            BlackListHandleCoroutine(dev, macList, cont, list, mapSerialLd).run()
        }
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
