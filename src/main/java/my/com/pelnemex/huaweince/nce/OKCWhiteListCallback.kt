/*
 * Resumes a suspended OKC whitelist query. A reply, null included, becomes a successful
 * NCEResponse. An SDK error becomes a failed response carrying the exception and null data.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class OKCWhiteListCallback(
    private val cont: Continuation<NCEResponse<List<OKCWhiteInfo>?>>
) : Callback<List<OKCWhiteInfo>> {
    override fun handle(result: List<OKCWhiteInfo>?) {
        cont.resume(NCEResponse(true, result, null))

    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
