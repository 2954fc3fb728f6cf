/*
 * Request data keyed by account and sales order numbers; action has no default, so each caller
 * names it.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqUserAccountNo(
    override val action: String,
    val username: String,
    val account_no:String,
    val session_id:String,
    val sales_order_no:String,
    override var token: String = "dev"
) : IReqBase {
}
