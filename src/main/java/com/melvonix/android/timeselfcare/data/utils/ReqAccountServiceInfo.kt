/*
 * Immutable request payload of account, session and sales-order identifiers; only token is
 * mutable, defaulting to "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqAccountServiceInfo(
    override val action: String,
    val username: String,
    val account_no:String,
    val session_id:String,
    val sales_order_no:String,
    override var token: String = "dev"
):IReqBase
