/*
 * Holds a string status, an optional message and an optional auth code.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetAuthCode(
    override val status: String,
    override val message: String?,
    val authcode: String?
) : IResBase
