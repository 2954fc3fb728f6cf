/*
 * Passes the SDK's device manufacturing-info list straight through to a suspended coroutine. The
 * list is wrapped in an NCEResponse flagged by outcome.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class QueryLanDeviceManufacturingInfoListCallback(
    private val cont: Continuation<NCEResponse<List<DeviceTypeInfo>>>
) : Callback<List<DeviceTypeInfo>> {
    override fun handle(result: List<DeviceTypeInfo>?) {
        // The list is handed on unchanged, and a null result resumes as success with null data.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(e: ActionException?) {
        cont.resume(NCEResponse(false, null, e))
    }
}
