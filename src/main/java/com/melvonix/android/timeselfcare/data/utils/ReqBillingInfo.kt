/*
 * Unlike its siblings, action has a default, so callers may omit it; blub defaults to "yes" and
 * token to "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqBillingInfo (
    override val action: String = "get_account_billing_info",
    val username: String,
    val account_no: String,
    val session_id: String,
    val sales_order_no: String,
    val blub: String = "yes",
    override var token: String = "dev"
) : IReqBase
