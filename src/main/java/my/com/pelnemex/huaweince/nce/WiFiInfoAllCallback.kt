/*
 * Adapts the SDK callback for WiFiInfoAll to a coroutine continuation. handle resumes with success
 * and the data, and exception resumes with failure and the error.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class WiFiInfoAllCallback(private val cont: Continuation<NCEResponse<WiFiInfoAll>>) : Callback<WiFiInfoAll> {
    override fun handle(result: WiFiInfoAll?) {
        // A null result still resumes as success.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, null, error))
    }
}
