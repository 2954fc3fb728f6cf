/*
 * Bridges the SDK traffic callback to a suspended caller. A reply resumes with success and the
 * map, which may be null, and an SDK error resumes with failure and the exception.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class DeviceTrafficCallback(
    private val cont: Continuation<NCEResponse<Map<String, LanDeviceTraffic>>>
) : Callback<Map<String, LanDeviceTraffic>> {
    override fun handle(result: Map<String, LanDeviceTraffic>?) {
        // A continuation may be resumed only once, so the SDK must call only one of these methods,
        // one time.
        cont.resume(NCEResponse(true, result, null))

    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
