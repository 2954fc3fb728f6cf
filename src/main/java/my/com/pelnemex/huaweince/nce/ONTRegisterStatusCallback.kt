/*
 * Records the ONT registration status on a searched gateway and resumes the caller with that same
 * object. Both paths log, and both resume, so the suspended caller never waits past one reply.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway

internal class ONTRegisterStatusCallback(
    private val gw: NCESearchedUserGateway,
    private val cont: Continuation<NCESearchedUserGateway>
) : Callback<ONTRegisterStatus> {
    override fun handle(result: ONTRegisterStatus?) {
        AppLog.d(NCEWrapper.TAG, "getONTRegisterStatus.handle: $result")
        gw.ontRegisterStatus = result
        cont.resume(gw)
    }

    override fun exception(exception: ActionException?) {
        AppLog.e(NCEWrapper.TAG, "getONTRegisterStatus.exception: [${exception?.errorCode}]${exception?.errorMessage}")
        // On error ontRegisterStatus is not changed, so the failure shows only in the log; the
        // caller gets gw back as on success.
        cont.resume(gw)
    }
}
