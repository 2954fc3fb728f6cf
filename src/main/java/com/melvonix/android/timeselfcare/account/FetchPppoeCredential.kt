/*
 * Fetches PPPoE login details for one service on the fragment's account, then opens the PPPoE
 * screen or shows an error. The network call runs in the caller's coroutine context. All UI work
 * afterwards is posted to the main dispatcher through the fragment's lifecycle scope. There the
 * progress bar is hidden and the PPPoE tile is made clickable again, and only then does the code
 * branch on the response code.
 */
package com.melvonix.android.timeselfcare.account

import androidx.lifecycle.lifecycleScope

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.pppoe.PppoeActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PerformanceSummaryFragment.fetchPppoeCredential(
        user: String,
        service: Service,
        authUser: AuthUser<*>
) {
        // The call uses the given user's session token, and a null res leads to the general error
        // below.
        val res = ApiHelper.getPppoeInfo(
                user,
                account.accountNo,
                service.serviceId,
                authUser.session.token
        )
        // log only the response code; the payload carries the PPPoE credentials
        AppLog.d(PerformanceSummaryFragment.TAG, "showPppoeActivity: res = ${res?.response}")

        /** back on main thread **/
        lifecycleScope.launch(Dispatchers.Main) {
                showProgressBar(false)

                // This runs on every outcome, success or failure, so the user can tap the PPPoE
                // tile again to retry.
                binding.layoutNonNceFeature.clPppoe.isClickable = true

                res?.let { info ->
                        when (info.response) {
                                // Code 0 means success only when both username and password are
                                // present; if either is missing, the general error is shown.
                                0 -> {
                                        if (info.message?.username != null && info.message?.password != null) {
                                                // If the fragment is detached, activity is null and
                                                // nothing is launched or shown.
                                                activity?.let { act ->
                                                        act.startActivity(PppoeActivity.newLaunchIntent(
                                                                act,
                                                                info.message?.username ?: "",
                                                                info.message?.password ?: ""
                                                        ))
                                                }
                                        }
                                        else showGeneralPppoeError()
                                }
                                // Codes 3 and 4 get the specific error; any other code, for
                                // example 1, falls through to the general error.
                                3, 4 -> {
                                        showSpecificPppoeError()
                                }
                                else -> showGeneralPppoeError()
                        }
                }
                        ?: showGeneralPppoeError()
        }
}
