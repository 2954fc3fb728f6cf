/*
 * Unavailable date reply that overrides the status and the nullable message of IResBase, and
 * carries a payload that may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResScheduleUnavailableDate(
    override val status: String,
    override val message: String?,
    val data: ResScheduleUnavailableDateData?
) : IResBase {
    /**
     * The dates are held as plain strings in a list that may itself be null.
     */
    data class ResScheduleUnavailableDateData(
        val unavailable_appointment_dates: ArrayList<String>?
    )
}
