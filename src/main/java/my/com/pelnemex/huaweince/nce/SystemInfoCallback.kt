/*
 * Delivers the SDK's system-info result for one device to a suspended coroutine as an NCEResponse.
 * Each outcome is logged at debug level, tagged with the device id.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class SystemInfoCallback(private val devId: String, private val cont: Continuation<NCEResponse<SystemInfo>>) : Callback<SystemInfo> {
    override fun handle(result: SystemInfo?) {
        AppLog.d(NCEWrapper.TAG, "getSystemInfo($devId): callback with handle: $result")
        cont.resume(NCEResponse(true, result, null))
    }

    override fun exception(error: ActionException?) {
        AppLog.d(NCEWrapper.TAG, "getSystemInfo($devId): callback with exception: $error")
        // The error goes into the response unchanged, and the data slot is left null.
        cont.resume(NCEResponse(false, null, error))
    }
}
