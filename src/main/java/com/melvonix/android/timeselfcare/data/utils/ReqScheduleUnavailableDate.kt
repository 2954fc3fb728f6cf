/*
 * Requests the unavailable slots for a whole month, given by year and month; callers omit the
 * defaulted action and token by naming the other arguments.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqScheduleUnavailableDate(
        override val action: String = "get_unavailable_slot_by_month",
        override  var token: String = "dev" ,
        val username: String,
        val session_id: String,
        val account_no: String,
        val sales_order_no: String,
        val niscode: String,
        val year : String,
        val month : String
) : IReqBase
