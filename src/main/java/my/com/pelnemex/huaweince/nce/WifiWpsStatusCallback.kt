/*
 * Resumes a suspended coroutine with the SDK's WPS state result, as NCEResponse(true, result,
 * null) on handle or NCEResponse(false, null, error) on exception.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class WifiWpsStatusCallback(private val cont: Continuation<NCEResponse<WifiWpsStateResult>>) : Callback<WifiWpsStateResult> {
    override fun handle(result: WifiWpsStateResult?) {
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        // The status flag alone tells callers whether the data or the error is set.
        cont.resume(NCEResponse(false, null, error))
    }
}
