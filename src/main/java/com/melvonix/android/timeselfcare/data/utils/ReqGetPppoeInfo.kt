/*
 * Request data with the same fields as ReqGetMacAddress; generated equality compares all six,
 * including the mutable token.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetPppoeInfo(override val action: String,
                           val username: String,
                           val account_no: String,
                           val service_id: String,
                           val session_id: String,
                           override var token: String = "dev") : IReqBase
