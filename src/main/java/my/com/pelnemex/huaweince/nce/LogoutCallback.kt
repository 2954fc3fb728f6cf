/*
 * Adapts the SDK's logout callback to a coroutine continuation. It resumes with an NCEResponse
 * holding the result on success or the ActionException on failure.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class LogoutCallback(
    private val cont: Continuation<NCEResponse<LogoutResult>>
) : Callback<LogoutResult> {

    override fun handle(result: LogoutResult?) {
        // A null result still counts as success.
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(e: ActionException?) {
        cont.resume(NCEResponse(false, null, e))
    }
}
