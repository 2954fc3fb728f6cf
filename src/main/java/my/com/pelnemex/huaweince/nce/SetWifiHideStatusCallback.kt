/*
 * Adapts the SDK callback for setting a Wi-Fi hide status to a suspended coroutine. Both a result
 * and an exception resume the stored continuation with an NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetWifiHideStatusCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<SetWifiHideStatusResult> {
    override fun handle(hideStatusResult: SetWifiHideStatusResult?) {
        // A null result counts as failure. The same boolean then fills both the success flag and
        // the payload.
        val result = hideStatusResult?.isSuccess ?: false

        cont.resume(NCEResponse(result, result, null))
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
