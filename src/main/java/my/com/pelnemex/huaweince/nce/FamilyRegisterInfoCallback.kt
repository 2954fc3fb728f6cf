/*
 * Fills in the family registration info of a searched gateway and resumes the caller with that
 * same gateway object. The caller gets the gateway back whether or not the query succeeds.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway

internal class FamilyRegisterInfoCallback(
    private val gw: NCESearchedUserGateway,
    private val cont: Continuation<NCESearchedUserGateway>
) : Callback<FamilyResigterInfo> {
    override fun handle(result: FamilyResigterInfo?) {
        AppLog.d(NCEWrapper.TAG, "handle: ")
        gw.familyResigterInfo = result
        cont.resume(gw)
    }

    override fun exception(p0: ActionException?) {
        AppLog.e(NCEWrapper.TAG, "exception: ")
        // On error gw is returned with familyResigterInfo untouched, so the caller sees any
        // earlier value, or null, and no error.
        cont.resume(gw)

    }
}
