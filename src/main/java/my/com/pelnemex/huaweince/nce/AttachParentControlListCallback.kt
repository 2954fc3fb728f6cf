/*
 * Adapts the SDK's list callback to a Kotlin continuation, resuming it once with an NCEResponse
 * that carries either the list of AttachParentControl entries or the ActionException.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class AttachParentControlListCallback(
    private val cont: Continuation<NCEResponse<List<AttachParentControl>>>
) : Callback<List<AttachParentControl>> {
    /**
     * A null result still resumes as success, with null data.
     */
    override fun handle(result: List<AttachParentControl>?) {
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
