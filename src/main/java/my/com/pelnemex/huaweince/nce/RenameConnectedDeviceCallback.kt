/*
 * Turns the SDK's rename-LAN-device callback into one coroutine resumption carrying an NCEResponse
 * with a Boolean outcome.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

/*
* Callback for renaming device
* */

class RenameConnectedDeviceCallback(private val cont: Continuation<NCEResponse<Boolean>>) :
        Callback<RenameLanDeviceResult> {

    override fun handle(result: RenameLanDeviceResult?) {
        // A null result gives data false while the call itself is still marked true.
        cont.resume(NCEResponse(true, result?.isSuccess ?: false))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, error = error))
    }
}
