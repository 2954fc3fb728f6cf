/*
 * Resumes a coroutine with the SDK's Wi-Fi hide status wrapped in an NCEResponse. A success
 * carries the data, and a failure carries the ActionException.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class WifiHideStatusCallback(private val cont: Continuation<NCEResponse<WifiHideInfo>>) : Callback<WifiHideInfo> {
    override fun handle(result: WifiHideInfo?) {
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        // The error passes through unchanged, with no logging here.
        cont.resume(NCEResponse(false, null, error))
    }
}
