/*
 * Request data scoped to an account rather than a service; action is required, and token defaults
 * to dev.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetPopup(override val action: String,
                       val username: String,
                       val account_no: String,
                       val session_id: String,
                       override var token: String = "dev") : IReqBase
