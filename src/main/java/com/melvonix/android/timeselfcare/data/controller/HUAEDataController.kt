/*
 * Forwards a HUAE data request for an account to the shared TimeSelfCareRestClient, which reports
 * its JSON result to the given listener.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient

import org.json.JSONObject

object HUAEDataController {

    fun getHUAEData(action: String, accountNo: String, context: Context, listener: TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject>) {
        TimeSelfCareRestClient.shared(context).getHUAEData(action, accountNo, listener)
    }
}
