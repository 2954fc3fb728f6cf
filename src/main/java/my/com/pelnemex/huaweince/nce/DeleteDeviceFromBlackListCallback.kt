/*
 * Resumes a coroutine waiting on the SDK's remove-from-blacklist call. Success needs a non-null
 * result with isSuccess true; anything else becomes a failure carrying a built ActionException,
 * and an SDK exception becomes a failure with null data.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class DeleteDeviceFromBlackListCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<DeleteLanDeviceFromBlackListResult> {

    override fun handle(result: DeleteLanDeviceFromBlackListResult?) {
        // A null result takes the failure branch, the same as isSuccess being false.
        val success = result?.isSuccess ?: false
        if (success) {
            cont.resume(NCEResponse(true, true,null))
        } else {
            cont.resume(NCEResponse(false, false,ActionException("isSuccess=false","isSuccess=false")))
        }
    }

    override fun exception(error: ActionException?) {
        // Null data separates an SDK exception from a refused request, which carries false.
        cont.resume(NCEResponse(false,null, error))

    }
}
