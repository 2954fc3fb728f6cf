/*
 * Adapts the SDK callback for a single AttachParentControlTemplate to a continuation, resuming it
 * once with either success and the template or failure and the ActionException.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class AttachParentControlTemplateCallback(private val cont: Continuation<NCEResponse<AttachParentControlTemplate>>) : Callback<AttachParentControlTemplate> {
    override fun handle(result: AttachParentControlTemplate?) {
        // A null template still counts as success.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
