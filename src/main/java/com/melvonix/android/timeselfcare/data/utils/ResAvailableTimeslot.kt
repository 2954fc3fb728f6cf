package com.melvonix.android.timeselfcare.data.utils

/**
 * Int status per IResBaseIntStatus; data and its timeslot list may each be null.
 */
data class ResAvailableTimeslot(
    override val status: Int,
    override val message: String?,
    val data: AvailableTimeslotData?
) : IResBaseIntStatus {
    data class AvailableTimeslotData(
        val available_timeslots: List<String>?
    )
}
