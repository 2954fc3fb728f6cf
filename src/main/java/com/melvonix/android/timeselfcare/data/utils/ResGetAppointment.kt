/*
 * Holds a response with an Int status, an optional message and an optional appointment record
 * whose fields keep their snake_case names.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.google.gson.Gson

/**
 * Unlike the IResBase responses, status here is an Int, because this class implements IResBaseIntStatus.
 */
data class ResGetAppointment(
    override val status: Int,
    override val message: String?,
    val data: Appointment?
) : IResBaseIntStatus {
    /**
     * The three permission flags default to true, and only ttkt_id is a var, so it can change
     * after construction.
     */
    data class Appointment(
        val is_rescheduled: Boolean = true,
        val allow_reschedule: Boolean = true,
        val allow_withdraw: Boolean = true,
        val service_id: String,
        val date: String,
        val time: String,
        val primary_phone: String,
        val secondary_phone: String? = null,
        val building: String,
        val address: String,
        val issue: String,
        val issue_desc: String?,
        val service: String? = null,
        var ttkt_id: String? = null
    ) {
        /**
         * Passes Appointment's own class to Gson, so the JSON holds exactly this class's fields.
         */
        fun toJsonString() : String = Gson().toJson(this, Appointment::class.java)
    }
}
