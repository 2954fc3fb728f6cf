/*
 * Adapts the SDK callback for deleting an OKC list entry into a coroutine result: a reply resumes
 * the continuation with success equal to isSuccess, and an SDK exception resumes it as a failure
 * with null data.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class DeleteOkcListCallback(private val cont: Continuation<NCEResponse<Boolean>>):Callback<OKCWhiteListResult>{
    override fun handle(result: OKCWhiteListResult?) {
        // A null result counts as failure, with no error attached.
        val success = result?.isSuccess?: false

        cont.resume(NCEResponse(success,success, null))
    }

    override fun exception(e: ActionException?) {
        cont.resume(NCEResponse(false, null, e))

    }

}
