/*
 * Holds the fields for a ticket-raising request, together with the IReqBase action and a mutable
 * token that defaults to "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqRaiseTicket(
    override val action: String,
    val username: String,
    val category: String,
    val subject: String,
    val description: String,
    val account_no: String,
    val session_id: String,
    override var token: String = "dev"
) : IReqBase
