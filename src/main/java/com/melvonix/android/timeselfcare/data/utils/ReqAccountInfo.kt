/*
 * IReqBase request whose action defaults to get_account_info and which carries a sales order
 * number; token is reassignable and starts as "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqAccountInfo(override val action: String = "get_account_info",
                          val username: String, val account_no: String, val session_id: String,
                          val sales_order_no: String, override var token: String  = "dev"): IReqBase
