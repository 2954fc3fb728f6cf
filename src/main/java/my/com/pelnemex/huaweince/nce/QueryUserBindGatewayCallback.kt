/*
 * Resumes a gateway-list query at most once. A shared counter ensures that a continuation reached
 * by several callbacks resumes only on the first.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class QueryUserBindGatewayCallback(
    private val resumeCount: Ref.IntRef,
    private val cont: Continuation<NCEResponse<List<UserBindedGateway>>>
) : Callback<List<UserBindedGateway>> {

    override fun handle(result: List<UserBindedGateway>?) {

        // The continuation may be resumed only once
        if (resumeCount.element == 0)
            resumeCount.element++
        else
            return

        // Gateways with a null or empty deviceId are dropped, and a null result becomes an empty
        // list.
        val list = result?.filter { !it.deviceId.isNullOrEmpty() }
            ?: ArrayList()

        cont.resume(NCEResponse(true, list, null))
    }

    override fun exception(e: ActionException?) {
        if (resumeCount.element == 0)
            resumeCount.element++
        else
            return

        cont.resume(NCEResponse(false, null, e))
    }
}
