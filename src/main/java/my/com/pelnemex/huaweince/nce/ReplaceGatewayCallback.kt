/*
 * Adapts the SDK's replace-gateway callback to a coroutine, resuming it with an NCEResponse that
 * carries the raw ReplaceGatewayResult.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

/*
* Callback for replacing gateway
* */

class ReplaceGatewayCallback(private val cont: Continuation<NCEResponse<ReplaceGatewayResult?>>) :
        Callback<ReplaceGatewayResult> {

    override fun handle(result: ReplaceGatewayResult?) {
        // The result passes through unchanged and may be null, so callers must inspect it for the
        // actual outcome.
        cont.resume(NCEResponse(true, result))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, error = error))
    }
}
