/*
 * Requests the available time slots on a single day, with the date split into separate year, month
 * and day strings.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqScheduleAvailableTimeSlot(
        override   val action: String = "get_available_timeslots_in_date",
        override  var token: String = "dev" ,
        val username: String,
        val session_id: String,
        val account_no: String,
        val sales_order_no: String,
        val niscode: String,
        val year: String,
        val month: String,
        val day: String
) : IReqBase
