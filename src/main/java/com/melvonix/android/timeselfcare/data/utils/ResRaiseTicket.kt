/*
 * Ticket reply that overrides the status and the nullable message of IResBase, and carries a
 * payload that is never null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResRaiseTicket(
    override val status: String,
    override val message: String?,
    val data: ResRaiseTicketData
) : IResBase {
    /**
     * Any of these fields may be null, and both maps are keyed and valued by strings.
     */
    data class ResRaiseTicketData(
        val ticket_id: String?,
        val list_category: Map<String, String>?,
        val list_status: Map<String, String>?
    )
}
