/*
 * Resumes the waiting coroutine with the outcome of attaching a parental control template.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetParentalControlTemplateImplCallback(
    private val cont: Continuation<NCEResponse<Boolean>>
) : Callback<SetAttachParentControlTemplateResult> {

    override fun handle(result: SetAttachParentControlTemplateResult?) {
        // success is always true here; the outcome sits in data, and error takes NCEResponse's
        // default.
        cont.resume(NCEResponse(success = true, data = result?.isSuccess ?: false))
    }

    override fun exception(exception: ActionException?) {
        // data is not passed and takes NCEResponse's default.
        cont.resume(NCEResponse(success = false, error = exception))
    }
}
