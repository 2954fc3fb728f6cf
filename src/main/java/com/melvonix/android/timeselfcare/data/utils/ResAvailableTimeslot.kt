package com.melvonix.android.timeselfcare.data.utils

/**
 * Int status per IResBase2; data and its timeslot list may each be null.
 */
data class ResAvailableTimeslot(
    override val status: Int,
    override val message: String?,
    val data: AvailableTimeslotData?
) : IResBase2 {
    data class AvailableTimeslotData(
        val available_timeslots: List<String>?
    )
}
