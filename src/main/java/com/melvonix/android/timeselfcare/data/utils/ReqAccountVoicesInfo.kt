/*
 * Same fields as ReqAccountServiceInfo but a distinct type; action is required, token mutable with
 * "dev" default.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqAccountVoicesInfo(
    override val action: String,
    val username: String,
    val account_no:String,
    val session_id:String,
    val sales_order_no:String,
    override var token: String = "dev"
):IReqBase
