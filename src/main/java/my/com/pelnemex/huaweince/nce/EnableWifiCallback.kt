/*
 * Turns the SDK's EnableWifiResult callback into a Boolean NCEResponse on a continuation, so
 * waiting code learns whether the request succeeded.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class EnableWifiCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<EnableWifiResult> {
    override fun handle(result: EnableWifiResult?) {
        // A null result counts as failure, and the same flag serves as both the success field and
        // the data.
        val success = result?.isSuccess ?: false
        cont.resume(NCEResponse(success, success, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
