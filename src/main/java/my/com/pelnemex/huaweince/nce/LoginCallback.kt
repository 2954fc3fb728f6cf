/*
 * Completes a suspended login. On success it stores the session info and credentials on
 * NCEWrapper, registers the error handler and saves the gateway list. Only then does it resume the
 * caller with an NCEResponse.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class LoginCallback(
    private val username: String,
    private val password: String,
    private val cont: Continuation<NCEResponse<LoginInfo>>
) : Callback<LoginInfo> {

    override fun handle(loginInfo: LoginInfo?) {
        NCEWrapper.loginInfo = loginInfo
        NCEWrapper.user = username
        NCEWrapper.pwd = password
        NCEWrapper.registerErrorMessageHandle()
        // The continuation is resumed after saveGatewayList finishes, so the list is already saved
        // when the caller's login returns.
        CoroutineScope(Dispatchers.Main).launch {
            NCEWrapper.saveGatewayList()
            cont.resume(NCEResponse(true, loginInfo, null))
        }
    }

    override fun exception(e: ActionException?) {
        // Failures are also resumed on Main, so both outcomes reach the caller the same way.
        CoroutineScope(Dispatchers.Main).launch {
            cont.resume(NCEResponse(false, null, e))
        }
    }
}
