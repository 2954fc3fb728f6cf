/*
 * Resumes the waiting coroutine with the outcome of a bandwidth limit request as an
 * NCEResponse<Boolean>.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetLanDeviceBandWidthLimitCallback(
    private val cont: Continuation<NCEResponse<Boolean>>
) : Callback<SetLanDeviceBandWidthLimitResult> {

    override fun handle(result: SetLanDeviceBandWidthLimitResult?) {
        // success is true whenever the SDK answered at all. The real outcome is in data, so an
        // isSuccess of false yields success=true and data=false.
        cont.resume(NCEResponse(success = true, data = result?.isSuccess ?: false, error = null))
    }

    override fun exception(exception: ActionException?) {
        // Only this path sets success to false.
        cont.resume(NCEResponse(success = false, data = null, error = exception))
    }
}
