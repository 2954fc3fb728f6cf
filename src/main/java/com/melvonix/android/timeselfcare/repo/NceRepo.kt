/*
 * Asks the server whether the signed-in user's broadband service supports NCE, and caches per-user
 * flags in the local database. getIsSupportNceFromServer reads the current account, its first
 * broadband service and the auth session, checks the customer segment, then calls the API and
 * saves an NceAppProfile once a response arrives. Failures go to the caller's exp callback while
 * the method returns null, so callers get true, false, or null for undetermined.
 */
package com.melvonix.android.timeselfcare.repo

import android.provider.Settings
import com.melvonix.android.timeselfcare.AppContext
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ApiServer
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.melvonix.android.timeselfcare.storage.AppPref

class NceRepo {
    companion object {
        private const val TAG = "NceRepo"
    }

    /**
     * Read once at construction, so this instance never sees a later change to the stored user;
     * both public methods depend on it being non-null.
     */
    val user: String? = AppPref.getUser()

    /**
     * http请求查询用户是否支持NCE服务
     * @return 是否支持NCE
     */
    suspend fun getIsSupportNceFromServer(
        exp: (Exception) -> Unit,
    ): Boolean? {
        return try {
            val account = TimeSelfCareAccountController.currentAccount
            AppLog.d(TAG, "getIsSupportNceFromServer: account = ${account}")
            if (account == null) {
                return null
            }
            val service = ServiceDataController.getServices(
                category = Service.Category.broadband,
                account = account
            ).firstOrNull()
            val cm = AuthUser.current()
            // A missing username is reported via exp. An account with a null segment counts as
            // residential, because the elvis operator binds before the inequality.
            if (null == user) {
                AppLog.w(TAG, "getIsSupportNceFromServer: failed to get username from Profile -> unable to proceed")
                exp(RuntimeException("Internal Error"))
                return null
            } else if (account.custSegment ?: Account.CustSegment.residential != Account.CustSegment.residential) {
                // bypass users and non-production servers are treated as residential
                AppLog.i(TAG, "getIsSupportNceFromServer: not residential -> false ")
                // False is cached and returned only on PROD or RELAY2 for a non-bypass user; on
                // other servers the code falls through to the API call.
                if ((ApiHelper.server == ApiServer.PROD || ApiHelper.server == ApiServer.RELAY2) && !isBypassUser(user)) {
                    MyDb.singleton().RepoCacheDao().saveIsUsingHuawei(user, false)
                    return false
                }
                AppLog.i(TAG, "getIsSupportNceFromServer: BYPASS_CUSTOMER_SEGMENT_CHECK -> allow non resident customer")
            }
            // With no broadband service, res stays null and the method returns null without
            // calling exp.
            val res = service?.let {
                ApiHelper.isSupportNCE(
                    service.serviceId,
                    cm.session.token,
                    { e -> exp(e) }
                )
            }
            // The profile is saved for any response, even one the status check below rejects.
            if (res != null) {
                AppPref.setNceProfile(
                    NceAppProfile(
                        user,
                        account.accountNo,
                        service?.serviceId,
                        cm.session.token,
                        Settings.Secure.getString(AppContext.instance.getContentResolver(), Settings.Secure.ANDROID_ID),
                    )
                )
                val status = res.status
                val result = res.data?.is_nce
                // A status of 0 and a missing is_nce both count as failure: a blank message
                // becomes an unknown error, and a null one becomes an internal error.
                if (status.toInt() == 0 || result == null) {
                    val message = res.message
                    if (null != message) {
                        exp(
                            if (message.isBlank()) {
                                RuntimeException("Server Failure Unknown Error")
                            } else {
                                RuntimeException(message)
                            }
                        )
                    } else {
                        exp(RuntimeException("Server Internal Error"))
                    }
                    null
                } else {
                    result
                }
            } else {
                null
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "getIsSupportNceFromServer: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
            exp(e)
            null
        }
    }

    fun setHasBindGateway(hasBindGateway: Boolean) {
        // With no username nothing is stored; the error is logged and the exception recorded
        // instead.
        user?.let {
            MyDb.singleton().RepoCacheDao().saveHasBindGateway(user, hasBindGateway)
        } ?: AppLog.ex(TAG, RuntimeException("no username -> failed to store ").also { AppLog.e(TAG, "setHasBindGateway: Exception:${it.message}") })
    }

    private fun isBypassUser(currentUser: String?): Boolean {
        AppLog.d(TAG, "isBypassUser: currentUser:$currentUser")
        // Exact match against a fixed list of two usernames; null never matches.
        return currentUser in listOf("demo_user_1", "demo_user_2")
    }
}
