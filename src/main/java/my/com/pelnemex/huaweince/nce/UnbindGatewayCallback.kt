/*
 * Resumes a suspended coroutine with the outcome of a gateway unbind. A confirmed unbind also
 * clears the shared current gateway id held by NCEWrapper.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class UnbindGatewayCallback(private val cont: Continuation<NCEResponse<UnbindGatewayResult>>) : Callback<UnbindGatewayResult> {
    override fun handle(result: UnbindGatewayResult?) {
        AppLog.d(NCEWrapper.TAG, "handle: ${result?.isSuccess}")
        // Only an explicit true clears the id. A null or failed result keeps the current gateway
        // selected.
        if (result?.isSuccess == true) {
            NCEWrapper.curGatewayDevId = null
        }

        // Resumes with true even when the unbind itself failed. The payload carries the real
        // status.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(exception: ActionException?) {
        AppLog.e(NCEWrapper.TAG, "exception: ${exception?.toString()}")
        cont.resume(NCEResponse(false, null, exception))
    }
}
