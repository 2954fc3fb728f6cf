/*
 * IReqBase request whose action defaults to get_account_readniness, with account and session
 * fields; token is reassignable and starts as "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqAccountReadiness(override val action: String = "get_account_readniness",
                               val username: String, val account_no: String, val session_id: String, override var token : String="dev"): IReqBase
