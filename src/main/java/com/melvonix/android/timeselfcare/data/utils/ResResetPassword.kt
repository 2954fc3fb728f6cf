/*
 * Reset password reply in which status, message and type are required, while both email lists may
 * be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResResetPassword(
    override val status: String,
    override val message: String,
    val type: String,
    val email_list: List<String>?,
    val email_list_mask: List<String>?
) : IResBase
