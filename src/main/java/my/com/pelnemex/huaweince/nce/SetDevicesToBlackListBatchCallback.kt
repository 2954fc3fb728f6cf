/*
 * Converts the SDK result of a batch blacklist request into an NCEResponse<Boolean> and resumes
 * the waiting coroutine once.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetDevicesToBlackListBatchCallback(
    private val cont: Continuation<NCEResponse<Boolean>>
) : Callback<AddLanDeviceToBlackListResult> {

    override fun handle(result: AddLanDeviceToBlackListResult?) {
        // A null result counts as failure, so success and data are both false.
        val isSuccess = result?.isSuccess ?: false
        cont.resume(NCEResponse(data = isSuccess, success = isSuccess, error = null))
    }

    override fun exception(exception: ActionException?) {
        // data is null here rather than false.
        cont.resume(NCEResponse(success = false, data = null, error = exception))
    }
}
