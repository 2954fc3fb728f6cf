package com.melvonix.android.timeselfcare.data.utils

/**
 * status is an Int, as IResBaseIntStatus requires, and data may be null.
 */
data class ResDefaultAwoAppointment(
    override val status: Int,
    override val message: String?,
    val data: DefaultAwoAppointmentData?
): IResBaseIntStatus {
    data class DefaultAwoAppointmentData(
        val default_date: String,
        val default_timeslot: String,
        val available_timeslots: List<String>?
    )
}
