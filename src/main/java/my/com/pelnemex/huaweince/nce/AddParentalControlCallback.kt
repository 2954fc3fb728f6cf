/*
 * Turns the SDK's attach-parental-control callback into a coroutine resume: handle reports success
 * whenever it is called, with data true only when a result object arrived, while exception logs
 * the error and resumes with failure.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class AddParentalControlCallback(private val cont: Continuation<NCEResponse<Boolean>>) : Callback<SetAttachParentControlResult> {

    override fun handle(result: SetAttachParentControlResult?) {

        if (result != null) {
            cont.resume(NCEResponse(true, true))
        } else {
            // A null result still resumes with success true; only the data is false.
            cont.resume(NCEResponse(true, false))

        }
    }

    override fun exception(error: ActionException?) {
        AppLog.e(NCEWrapper.TAG, "exception: addParentalControl: $error")

        // Data is left to NCEResponse's default parameter, so only the success flag and the error
        // are set.
        cont.resume(NCEResponse(false, error = error))
    }


}
