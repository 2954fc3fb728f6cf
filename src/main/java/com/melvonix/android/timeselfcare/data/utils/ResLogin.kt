/*
 * Login reply that overrides the status and message of IResBase, with message nullable and a
 * required nested payload.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResLogin(
    override val status: String,
    override val message: String?,
    val data: ResDataLogin
) : IResBase {
    data class ResDataLogin(
        val username: String,
        val session_id: String,
        val action: String,
        val todo: String?
    )
}
