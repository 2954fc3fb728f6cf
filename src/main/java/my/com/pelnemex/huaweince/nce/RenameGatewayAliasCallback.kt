/*
 * Resumes a waiting coroutine with the outcome of setting a gateway nickname, wrapped in an
 * NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

/*
* Callback for renaming gateway
* */

class RenameGatewayAliasCallback(private val cont: Continuation<NCEResponse<Boolean>>) :
        Callback<SetGatewayNicknameResult> {

    override fun handle(result: SetGatewayNicknameResult?) {
        // Both arguments mirror isSuccess, so a null or failed result yields false, false with no
        // error attached.
        cont.resume(NCEResponse(result != null && result.isSuccess, result != null && result.isSuccess))
    }

    override fun exception(error: ActionException?) {
        cont.resume(NCEResponse(false, error = error))
    }
}
