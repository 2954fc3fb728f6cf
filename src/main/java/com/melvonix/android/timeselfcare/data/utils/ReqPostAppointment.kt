package com.melvonix.android.timeselfcare.data.utils

/**
 * Schedule an appointment
 */
data class ReqPostAppointment(
    override val action: String,
    val username: String,
    val account_no: String,
    val service_id: String,
    val issue: Int,
    val date: String,
    val time: String,
    val primary_phone: String,
    val secondary_phone: String?,
    val building: String,
    val issue_desc: String?,
    val service: String,
    val session_id: String,
    override var token: String = "dev"
) : IReqBase
