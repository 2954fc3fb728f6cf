/*
 * Resumes a suspended OKC device list query. A reply, even a null one, becomes a successful
 * NCEResponse. An SDK error becomes a failure holding the exception and no data.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class OKCListCallback(
    private val cont: Continuation<NCEResponse<List<OKCDevInfo>?>>
) : Callback<List<OKCDevInfo>> {
    override fun handle(result: List<OKCDevInfo>?) {
        cont.resume(NCEResponse(true, result, null))

    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
