/*
 * Request for an account's tracked orders: callers pass only username, session and account number.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetTrackOrders(
    override val action: String = "get_track_orders",
    override var token: String = "dev",
    val username: String,
    val session_id: String,
    val account_no: String
) : IReqBase
