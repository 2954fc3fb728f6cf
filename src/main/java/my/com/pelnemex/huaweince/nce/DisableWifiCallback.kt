/*
 * Adapts the SDK's disable-Wi-Fi callback into a coroutine result: a reply resumes the
 * continuation with success and data both equal to isSuccess, and an SDK exception resumes it as a
 * failure carrying that error.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class DisableWifiCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<DisableWifiResult> {
    override fun handle(result: DisableWifiResult?) {
        // A null result counts as failure, and no error object is attached.
        val success = result?.isSuccess ?: false
        cont.resume(NCEResponse(success, success, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
