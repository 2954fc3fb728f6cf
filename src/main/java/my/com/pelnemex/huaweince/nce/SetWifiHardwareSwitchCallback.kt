/*
 * Resumes the waiting coroutine with the outcome of a Wi-Fi radio switch request as an
 * NCEResponse<Boolean>.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SetWifiHardwareSwitchCallback(
    private val cont: Continuation<NCEResponse<Boolean>>
) : Callback<SetWiFiRadioSwtichResult> {

    override fun handle(switchResult: SetWiFiRadioSwtichResult?) {
        // The same flag fills both success and data. A null switchResult counts as false, so both
        // are false.
        val result = switchResult?.isSuccess ?: false
        cont.resume(
            NCEResponse(
                success = result,
                data = result,
                error = null
            )
        )
    }

    override fun exception(exception: ActionException?) {
        // data is null here rather than false, unlike a handled result that reports failure.
        cont.resume(NCEResponse(success = false, data = null, error = exception))
    }
}
