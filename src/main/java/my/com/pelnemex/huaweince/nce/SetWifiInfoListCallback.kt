/*
 * Resumes a suspended coroutine with the SDK's Wi-Fi info list result, or with the error if the
 * SDK reports an exception.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetWifiInfoListCallback(private val cont: Continuation<NCEResponse<SetWifiInfoListResult>>) : Callback<SetWifiInfoListResult> {
    override fun handle(result: SetWifiInfoListResult?) {
        // Any delivered result counts as success, even a null one. Callers must read the payload
        // to learn the real outcome.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(exception: ActionException?) {
        cont.resume(NCEResponse(false, null, exception))
    }
}
