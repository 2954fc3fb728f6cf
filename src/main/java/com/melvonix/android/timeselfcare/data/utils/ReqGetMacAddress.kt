/*
 * Request data for a user's account and service within a session; action is required, and token
 * defaults to dev.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetMacAddress(override val action: String,
                            val username: String,
                            val account_no:String,
                            val service_id: String,
                            val session_id: String,
                            override var token: String = "dev") : IReqBase
