/*
 * Caches account add-on data in a process-wide singleton. loadAddOns fetches it with the current
 * session token, stores the response and its history entries, and reports the outcome to the
 * callback on the main thread. The getters read only that cache, so they return null until a
 * successful load and after resetController.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns.AddOnService
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns.HistoryData
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AddOnDataController {

    private val TAG = "AddOnDataController"

    private var response: ResAccountAddOns? = null

    private var histories : List<HistoryData>? = null

    suspend fun loadAddOns(username:String, accountNo:String, callback: (ResAccountAddOns?, Exception?) -> Unit)
    {
        val token = AuthUser.current().session?.token
        // Without a token no request is made, and the failure still reaches the callback on the
        // main dispatcher.
        if(token == null) {
            CoroutineScope(Dispatchers.Main).launch() {
                callback(null, RuntimeException("session is null"))
            }
            return
        }

        // Set by the error handler so the result is ignored after a failure
        var err = false
        // On error the cache is cleared, so getters return null after a failed load.
        val resp = ApiHelper.getAccountAddOns(username, accountNo, token) {
            err = true
            response = null
            histories = null
            CoroutineScope(Dispatchers.Main).launch() {
                callback(null, it)
            }
        }

        if(!err) {
            response = resp
            // Only the values of history are kept, and their keys are dropped.
            histories = resp?.data?.history?.values?.toList()
            AppLog.d(TAG, "loadAddOns: response = $resp")
            CoroutineScope(Dispatchers.Main).launch() {
                callback(resp, null)
            }
        }
    }

    fun getServices(): List<AddOnService>?
    {
        return response?.data?.services
    }

    fun getAddOnByTimestamp(timestamp: Long): HistoryData?
    {
        // This is null only while histories is null; otherwise first throws NoSuchElementException
        // when no entry has this timestamp.
        return histories?.first { it.timestamp == timestamp }
    }

    fun getAddOns(): List<HistoryData>?
    {
        return histories
    }

    fun resetController() {
        response = null
        histories = null
    }
}
