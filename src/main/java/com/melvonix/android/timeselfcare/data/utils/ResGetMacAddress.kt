/*
 * Holds a string status, an optional message and an optional MAC address.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetMacAddress(
    override val status: String,
    override val message: String?,
    val mac_address: String?
) : IResBase
