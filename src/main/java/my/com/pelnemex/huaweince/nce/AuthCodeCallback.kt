/*
 * Turns the SDK's app-auth result into an NCEResponse<Boolean> for a suspended coroutine. The
 * IntRef counter passed in lets only the first of handle or exception resume it, and a success
 * also marks NCEWrapper as logged in.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class AuthCodeCallback(private val resumeCount: Ref.IntRef, private val cont: Continuation<NCEResponse<Boolean>>) : Callback<AppAuthResult> {
    override fun handle(result: AppAuthResult?) {
        // A null result counts as failure. The flag becomes both the status and the data, e.g.
        // NCEResponse(true, true, null).
        val success = result?.isSuccess == true
        if (success) {
            // This is set even when the counter shows the continuation has already resumed.
            NCEWrapper.logined = true
            NCEWrapper.registerErrorMessageHandle()
        }

        // The continuation may only be resumed once
        if (resumeCount.element == 0) {
            resumeCount.element++
            cont.resume(NCEResponse(success, success, null))
        }
    }

    override fun exception(error: ActionException?) {
        if (resumeCount.element == 0) {
            resumeCount.element++
            val ex = RuntimeException("HwNetopenMobileSDK.initWithAppAuth")
            AppLog.e(NCEWrapper.TAG, "exception: Exception: HwNetopenMobileSDK.initWithAppAuth, errCode:${error?.errorCode} : ${error?.errorMessage}")
            AppLog.ex(NCEWrapper.TAG, ex)
            cont.resume(NCEResponse(false, null, error))
        }
    }
}
