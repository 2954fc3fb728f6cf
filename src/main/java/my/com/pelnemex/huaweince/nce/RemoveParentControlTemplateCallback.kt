/*
 * Reduces the SDK's result for deleting a parental-control template to a Boolean and resumes the
 * suspended caller with it.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class RemoveParentControlTemplateCallback(
    private val cont: Continuation<NCEResponse<Boolean>>
) : Callback<DeleteAttachParentControlTemplateResult> {
    override fun handle(result: DeleteAttachParentControlTemplateResult?) {
        // The outer flag is true whenever the SDK answers, while the Boolean reports isSuccess,
        // with a null result counting as false.
        cont.resume(NCEResponse(true, result?.isSuccess ?: false))
    }

    override fun exception(e: ActionException?) {
        cont.resume(NCEResponse(false, null, e))
    }
}
