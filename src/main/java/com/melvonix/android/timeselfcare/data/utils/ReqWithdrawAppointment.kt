/*
 * Holds the fields sent to withdraw an appointment, plus the action and a replaceable token that
 * IReqBase requires.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqWithdrawAppointment(
        override val action: String,
        val username: String,
        val service_id: String,
        val session_id: String,
        override var token: String) : IReqBase
