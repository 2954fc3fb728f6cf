/*
 * Holds a month query for unavailable dates; the caller must supply action, while issue defaults
 * to 4 and token to "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqUnavailableDate(
    override val action: String,
    val username:String,
    val service_id:String,
    val year:Int,
    val month:Int,
    val issue:Int = 4,
    val session_id:String,
    override var token: String = "dev"
) : IReqBase {
}
