/*
 * IReqBase request whose action the caller chooses; token is reassignable and starts as "dev",
 * while blub and upgw default to "yes".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqAccountBillInfo(override val action: String, override var token: String  = "dev" ,
                              val username: String, val account_no: String, val session_id: String, val blub: String = "yes", val upgw: String = "yes"):IReqBase
