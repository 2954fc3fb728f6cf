/*
 * Holds a reschedule request for one service at a given date and time; the token has no default,
 * so callers must supply it.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqReschedule(
        override val action : String,
        val username : String,
        val service_id : String,
        val date : String,
        val time : String,
        val session_id : String,
        override var token : String
) : IReqBase
