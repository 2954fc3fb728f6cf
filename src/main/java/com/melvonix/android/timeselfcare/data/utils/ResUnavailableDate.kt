package com.melvonix.android.timeselfcare.data.utils

/**
 * Int status via IResBaseIntStatus; data is required, but its date list may be null.
 */
data class ResUnavailableDate (
    override val status: Int,
    override val message: String?,
    val data: UnAvailableDate
) : IResBaseIntStatus {
    data class UnAvailableDate (
        val unavailable_dates : List<String>?
    )
}
