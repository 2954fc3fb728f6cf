/*
 * Time slot reply that overrides the status and the nullable message of IResBase, and carries a
 * payload that may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResScheduleAvailableTimeSlot(
    override val status: String,
    override val message: String?,
    val data: ResScheduleAvailableTimeSlotData?
) : IResBase {
    /**
     * The slot list inside may also be null, so a reader checks both levels before iterating.
     */
    data class ResScheduleAvailableTimeSlotData(
        val available_timeslots: ArrayList<String>?
    )
}
