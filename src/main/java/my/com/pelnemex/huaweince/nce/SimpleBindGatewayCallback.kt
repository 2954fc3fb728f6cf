/*
 * Resumes a suspended coroutine with the outcome of a simple gateway bind. Both paths log through
 * AppLog under NCEWrapper.TAG before resuming, and an exception resumes with no payload.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SimpleBindGatewayCallback(private val cont: Continuation<NCEResponse<SimpleBindGatewayResult>>) : Callback<SimpleBindGatewayResult> {
    override fun handle(result: SimpleBindGatewayResult?) {
        AppLog.d(NCEWrapper.TAG, "simpleBindGateway.handle: : ${result?.isSuccess}")

        // Success here means the SDK answered, not that the bind worked. The result's own
        // isSuccess is only logged, so callers must check it.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(exception: ActionException?) {
        AppLog.e(NCEWrapper.TAG, "simpleBindGateway.exception: ${exception?.toString()}")
        cont.resume(NCEResponse(false, null, exception))
    }
}
