/*
 * Resumes a suspended coroutine with the outcome of SDK initialization against the given host and
 * port. It keeps NCEWrapper.wasInit in step with that outcome.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class InitCallback(private val host: String, private val port: Int, private val cont: Continuation<NCEResponse<HwAuthResult>>) : Callback<HwAuthResult> {
    override fun handle(result: HwAuthResult?) {
        AppLog.i(NCEWrapper.TAG, "nHwAuthInitParam : $host port:$port- handle: $result")
        // Success marks the wrapper as initialized and registers its error handler before the
        // caller resumes, so follow-up calls see the new state.
        NCEWrapper.wasInit = true
        NCEWrapper.registerErrorMessageHandle()
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        NCEWrapper.wasInit = false
        cont.resume(NCEResponse(false, null, error))
    }
}
