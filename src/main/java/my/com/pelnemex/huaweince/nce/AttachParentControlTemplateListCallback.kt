/*
 * Bridges the SDK callback that delivers a list of AttachParentControlTemplate to a continuation,
 * so callers can await an NCEResponse holding either the list or the error.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class AttachParentControlTemplateListCallback(
    private val cont: Continuation<NCEResponse<List<AttachParentControlTemplate>>>
) : Callback<List<AttachParentControlTemplate>> {
    override fun handle(result: List<AttachParentControlTemplate>?) {
        cont.resume(NCEResponse(true, result, null))
    }

    /**
     * Failure carries no data, only the SDK's ActionException.
     */
    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
