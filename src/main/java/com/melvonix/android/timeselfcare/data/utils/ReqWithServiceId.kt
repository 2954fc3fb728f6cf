/*
 * Request data keyed by account number and service id; only token has a default, so every caller
 * passes action.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqWithServiceId(
    override val action: String,
    val username:String,
    val account_no:String,
    val service_id:String,
    val session_id:String,
    override var token: String = "dev"
) : IReqBase {

}
