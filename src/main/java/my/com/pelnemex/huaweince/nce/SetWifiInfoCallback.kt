/*
 * Turns the SDK callback for setting Wi-Fi info into a coroutine resume. A result gives an
 * NCEResponse carrying its success flag, and an exception gives false with the exception attached.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetWifiInfoCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<SetWifiInfoResult> {
    override fun handle(setWifiInfoResult: SetWifiInfoResult?) {
        // A null result is treated as false, not passed on as null.
        val result = setWifiInfoResult?.isSuccess ?: false

        cont.resume(NCEResponse(result, result, null))
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
