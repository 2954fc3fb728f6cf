/*
 * Request data carrying account, service, mobile_id and session for one user; action must be
 * given, while token defaults to dev and stays reassignable.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetAuthCode(override val action: String,
                          val username: String,
                          val account_no: String,
                          val service_id: String,
                          val mobile_id: String,
                          val session_id: String,
                          override var token: String = "dev") : IReqBase
