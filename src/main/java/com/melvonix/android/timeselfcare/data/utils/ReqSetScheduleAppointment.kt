/*
 * Request data for a schedule_appointment call, whose default action names that call; token
 * defaults to "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

/**
 * Date and time parts are all strings, unlike the integer year and month in ReqUnavailableDate.
 */
data class ReqSetScheduleAppointment(
    override val action: String = "schedule_appointment",
    override var token: String = "dev",
    val username:String,
    val session_id:String,
    val account_no:String,
    val sales_order_no:String,
    val niscode:String,
    val year:String,
    val month:String,
    val day:String,
    val hour:String,
    val minutes:String
) : IReqBase {
}
