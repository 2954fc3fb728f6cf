/*
 * Models an accounts response carrying two non-null string-to-string maps alongside the base
 * status and message.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetAccounts(
    override val status: String,
    override val message: String?,
    val data: ResDataGetAccounts
) : IResBase {

    data class ResDataGetAccounts(
        val accounts: Map<String, String>,
        val accounts2: Map<String, String>
    )
}
