/*
 * Resumes the waiting coroutine with the guest Wi-Fi result, passing the SDK result object through
 * unchanged as data.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetGuestWifiInfoCallback(
    private val cont: Continuation<NCEResponse<SetGuestWifiInfoResult>>
) : Callback<SetGuestWifiInfoResult> {

    override fun handle(result: SetGuestWifiInfoResult?) {
        // A null result gives success=false with null data and null error, so a failure here can
        // carry no error.
        cont.resume(NCEResponse(success = result?.isSuccess ?: false, data = result, error = null))
    }

    override fun exception(exception: ActionException?) {
        // The SDK exception becomes the error.
        cont.resume(NCEResponse(success = false, data = null, error = exception))
    }
}
