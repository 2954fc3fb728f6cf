/*
 * Adapts the SDK callback for blacklisting a LAN device into a coroutine result: each of the two
 * SDK hooks resumes the stored continuation with an NCEResponse, and a refused request and an SDK
 * exception are reported differently.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class AddDeviceToBlackListCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<AddLanDeviceToBlackListResult> {

    override fun handle(result: AddLanDeviceToBlackListResult?) {
        // A null result counts as failure, the same as isSuccess being false.
        val success = result?.isSuccess ?: false
        if (success) {
            cont.resume(NCEResponse(true, true, null))
        } else {
            // A built ActionException is attached, so a refused request also carries a non-null
            // error.
            cont.resume(NCEResponse(false, false,ActionException("isSuccess=false", "isSuccess=false")))
        }
    }

    override fun exception(error: ActionException?) {
        // Data is null here, unlike the false data of a refused request.
        cont.resume(NCEResponse(false, null, error))

    }
}
