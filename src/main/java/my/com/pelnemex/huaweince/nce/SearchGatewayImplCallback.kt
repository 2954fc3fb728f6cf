/*
 * Adapts the SDK search callback to a coroutine: each outcome resumes cont once with an
 * NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway

internal class SearchGatewayImplCallback(
    private val cont: Continuation<NCEResponse<List<NCESearchedUserGateway>>>
) : Callback<List<SearchedUserGateway>> {

    override fun handle(result: List<SearchedUserGateway>?) {
        AppLog.d(NCEWrapper.TAG, "searchGatewayImpl.handle: ")
        // Each SearchedUserGateway is wrapped one to one in NCESearchedUserGateway, keeping its
        // order. A null result still reports success with null data, which searchGatewayCoroutine
        // turns into a failure.
        cont.resume(
            NCEResponse(success = true, data = result?.map { NCESearchedUserGateway(it) }?.toMutableList(), error = null)
        )
    }

    override fun exception(exception: ActionException?) {
        // Prints null for both fields when exception is null.
        AppLog.e(NCEWrapper.TAG, "searchGatewayImpl.exception: ${exception?.errorCode}, ${exception?.errorMessage}")
        // The raw ActionException is kept as the error, so callers can read its code and message.
        cont.resume(NCEResponse(success = false, data = null, error = exception))
    }
}
