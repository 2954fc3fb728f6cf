/*
 * Handles the result of loading an account's bill info. An empty payload triggers a delayed
 * reload, and the outcome otherwise goes to a completion. The ResAccountBillInfo value is not
 * forwarded, so the completion sees only null for success or the error.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.utils.EmptyPayloadException
import com.melvonix.android.timeselfcare.data.utils.ResAccountBillInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadAccountBillInfoCallback(
    private val account: Account,
    private val username: String,
    private val completion: (Exception?) -> Unit
) : Function2<ResAccountBillInfo?, Exception?, Unit> {
    override fun invoke(info: ResAccountBillInfo?, error: Exception?) {
        try {
            error?.let {
                // For an EmptyPayloadException, the reload runs after 2000 ms on the IO dispatcher
                // with the same arguments. Each further empty payload repeats this, and the
                // completion fires only when some attempt ends differently.
                if (error is EmptyPayloadException) {
                    AppLog.d(TimeSelfCareAccountController.TAG, "loadLatestBillNew: EmptyPayloadException occurred -> retry in 2s")
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(2000)
                        TimeSelfCareAccountController.loadAccountBillInfo(account, username, completion)
                    }
                } else {
                    // Non-empty errors are delivered on the main thread. Success is delivered
                    // synchronously on the caller's thread.
                    MainScope().launch {
                        completion.invoke(error)
                    }
                }

                return
            }

            completion.invoke(null)
        } catch(e: Exception) {
            AppLog.e(TimeSelfCareAccountController.TAG, "loadAccountBillInfo: Exception: ${e.message}")
        }
    }
}
