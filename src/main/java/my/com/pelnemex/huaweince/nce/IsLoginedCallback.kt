/*
 * Bridges the SDK's login-status check into a suspended coroutine. Each outcome records the
 * logged-in flag on NCEWrapper and resumes the waiting continuation with an NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class IsLoginedCallback(
    private val cont: Continuation<NCEResponse<IsLoginedResult>>
) : Callback<IsLoginedResult> {

    override fun handle(result: IsLoginedResult?) {
        AppLog.d(NCEWrapper.TAG, "isLogined: handle - resumed ")
        // A null result keeps any previously stored loginInfo, yet it still counts as logged in
        // below.
        result?.let {
            NCEWrapper.loginInfo = it.loginInfo
        }

        // Resuming a continuation that was already resumed throws, so the error is logged here
        // instead of being thrown back to the SDK caller.
        try {
            NCEWrapper.logined = true
            cont.resume(NCEResponse(true, result, null))
        } catch (e: Exception) {
            AppLog.ex(NCEWrapper.TAG, e)
        }
    }

    override fun exception(e: ActionException?) {
        AppLog.d(NCEWrapper.TAG, "isLogined: exception - resumed ")
        try {
            NCEWrapper.logined = false
            cont.resume(NCEResponse(false, null, e))
        } catch (ex: Exception) {
            AppLog.ex(NCEWrapper.TAG, ex)
        }
    }
}
