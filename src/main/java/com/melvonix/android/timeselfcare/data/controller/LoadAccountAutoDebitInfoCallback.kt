/*
 * Handles the result of loading an account's auto-debit info. It retries when the payload was
 * empty and otherwise passes the outcome to a completion. The response itself is never forwarded,
 * so the completion receives only null or the error.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.utils.EmptyPayloadException
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadAccountAutoDebitInfoCallback(
    private val account: Account,
    private val username: String,
    private val completion: (Exception?) -> Unit,
) : Function2<ResGetAccountAutoDebitInfo?, Exception?, Unit> {
    override fun invoke(info: ResGetAccountAutoDebitInfo?, error: Exception?) {
        try {
            error?.let {
                // An EmptyPayloadException schedules the same load again after 2000 ms on the IO
                // dispatcher, with the same account, username and completion. The completion is
                // then called by that later attempt rather than now.
                if (error is EmptyPayloadException) {
                    AppLog.d(TimeSelfCareAccountController.TAG, "loadAccountAutoDebitInfo: EmptyPayloadException occurred -> retry in 2s")
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(2000)
                        TimeSelfCareAccountController.loadAccountAutoDebitInfo(account, username, completion)
                    }
                } else {
                    // Other errors reach the completion on the main thread, while the success path
                    // below calls it on whichever thread invoked this callback.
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
