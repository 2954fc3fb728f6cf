/*
 * Request with service and session identifiers plus a date split into year, month and day
 * integers; issue defaults to 4.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqAvailableTimeslot (
    override val action: String,
    val username: String,
    val service_id: String,
    val year: Int,
    val month: Int,
    val day:Int,
    val issue: Int = 4,
    val session_id: String,
    override var token: String = "dev"
) : IReqBase
