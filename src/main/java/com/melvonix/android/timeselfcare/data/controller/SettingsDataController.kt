/*
 * Fetches the minimum app version from the server through `TimeSelfCareRestClient` and caches it
 * in `minimumVersion`.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient

object SettingsDataController {

    private val TAG = "SettingsDataController"

    /**
     * Stays null until `loadMinimumVersion` completes.
     */
    var minimumVersion: Int? = null
        internal set

    fun loadMinimumVersion(context: Context,
                           listener: TimeSelfCareRestClient.LoadResponseObjectListener<Int>) {
        TimeSelfCareRestClient.shared(context).getMinimumAppVersion(object : TimeSelfCareRestClient.LoadResponseObjectListener<Int> {
            override fun onComplete(responseObject: Int?, error: Error?) {
                AppLog.d(TAG, "onComplete: minimum app version = $responseObject ")
                // A null response is stored as 0.
                minimumVersion = responseObject ?: 0
                // The caller receives the raw response, which may be null, and the error argument
                // is always null.
                listener.onComplete(responseObject, null)
            }
        })
    }

}
