/*
 * Resumes a suspended bandwidth-limit query for a LAN device. A reply gives a successful
 * NCEResponse with the limit, which may be null. An error gives a failed one with the exception.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class LanDeviceBandWidthLimitCallback(
    private val cont: Continuation<NCEResponse<LanDeviceBandWidth?>>
) : Callback<LanDeviceBandWidth> {
    override fun handle(result: LanDeviceBandWidth?) {
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
