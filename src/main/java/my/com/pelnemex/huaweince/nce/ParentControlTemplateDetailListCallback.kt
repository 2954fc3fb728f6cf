/*
 * Adapts the SDK callback for attached parental-control templates to a coroutine, wrapping either
 * the list or the error in an NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class ParentControlTemplateDetailListCallback(private val cont: Continuation<NCEResponse<List<AttachParentControlTemplate>>>) : Callback<List<AttachParentControlTemplate>> {
    override fun handle(result: List<AttachParentControlTemplate>?) {
        // The list is passed through as given, so it may be null or empty even though success is
        // true.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
