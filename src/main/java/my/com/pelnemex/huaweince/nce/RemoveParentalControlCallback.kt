/*
 * Bridges the SDK callback for deleting a device's parental-control attachment into a suspended
 * coroutine, resuming it with an NCEResponse whose data says whether deletion succeeded.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class RemoveParentalControlCallback(private val cont: Continuation<NCEResponse<Boolean>>) :
        Callback<DeleteAttachParentControlResult> {

    override fun handle(result: DeleteAttachParentControlResult?) {
        // A null result still counts as a finished call, reported with data false.
        if (result != null) cont.resume(NCEResponse(true, result.isSuccess))
        else cont.resume(NCEResponse(true, false))
    }

    override fun exception(error: ActionException) {
        cont.resume(NCEResponse(false, error = error))
    }
}
