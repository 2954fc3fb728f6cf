/*
 * Supplies the SDK with an auth token by fetching an auth code from the app's API for the stored
 * profile. It blocks the calling thread until the fetch returns.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetAuthCode
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.huawei.netopen.mobile.sdk.GetTokenHandle
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthToken
import kotlinx.coroutines.runBlocking

internal class AuthCodeTokenHandler(private val nceAppProfile: NceAppProfile) : GetTokenHandle {
    override fun getToken(): AppAuthToken {
        var res: ResGetAuthCode? = null
        runBlocking {
            // The four fields marked with `!!` must be non-null, or this throws
            // NullPointerException before any request is sent.
            res = ApiHelper.getAuthCode(nceAppProfile.username, nceAppProfile.account_no!!, nceAppProfile.service_id!!, nceAppProfile.mobile_id!!, nceAppProfile.session_id!!)
        }
        return AppAuthToken().apply {
            // A status other than "ok", a null response or a null authcode yields an empty token
            // rather than an exception.
            token = if (res?.status == "ok") res?.authcode ?: "" else ""
        }
    }
}
