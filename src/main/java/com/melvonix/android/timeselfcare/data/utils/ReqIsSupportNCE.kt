/*
 * Request keyed by service and session: every field, including token, must be passed.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqIsSupportNCE(
    override val action: String,
    val service_id: String,
    val session_id: String,
    override var token: String
) : IReqBase
