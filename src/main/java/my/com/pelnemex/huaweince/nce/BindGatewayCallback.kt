/*
 * Delivers the outcome of the SDK's bind-gateway request to a suspended coroutine and logs each
 * path. handle treats any call as success and passes the result through even if it is null;
 * exception resumes with failure, null data and the SDK error.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class BindGatewayCallback(private val cont: Continuation<NCEResponse<BindGatewayResult>>): Callback<BindGatewayResult> {
    override fun handle(result: BindGatewayResult?) {
        AppLog.d(NCEWrapper.TAG, "bindGateway.handle: success")
        cont.resume(NCEResponse(true, result, error = null))
    }

    override fun exception(error: ActionException?) {
        // The ?. operators let a null error log as null instead of throwing.
        AppLog.e(NCEWrapper.TAG, "bindGateway.exception: [${error?.errorCode}]: ${error?.errorMessage}")
        cont.resume(NCEResponse(false, null, error))
    }
}
