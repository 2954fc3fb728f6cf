/*
 * Re-establishes an NCE session when it times out. On the IO dispatcher it logs out, reads the
 * stored NCE profile and re-initialises with it, then reloads the gateway list only if that
 * succeeds. The Boolean returned is the re-initialisation's success flag, or false when no profile
 * is stored.
 */
package com.melvonix.android.timeselfcare.nce

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import my.com.pelnemex.huaweince.nce.ISessionTimeoutHandler
import my.com.pelnemex.huaweince.nce.NCEWrapper

import com.melvonix.android.timeselfcare.AppContext
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.storage.AppPref

class SessionTimeoutHandler: ISessionTimeoutHandler {
    companion object {
        private const val TAG = "SessionTimeoutHandler"
    }
    val username = "demo_user"
    val password = "PASSWORD_PLACEHOLDER"
    val account = "100000000001"
    val service_id = "SVC000000001"
    val session_id = "..."

    override suspend fun onSessionTimeout() = withContext(Dispatchers.IO) {
        AppLog.e(TAG, "onSessionTimeout: trigger -> logout")
        NCEWrapper.logout()
        // With no stored profile it returns false right after logout, which leaves the session
        // logged out.
        val nceProfile = AppPref.getNceProfile() ?: return@withContext false
        val resp = NCEWrapper.initWithAuthCode(AppContext.instance, nceProfile)
        if (resp.success) {
            NCEWrapper.reloadGatewayList()
        }
        return@withContext resp.success
    }
}
