/*
 * Request data keyed by username, service and session; nothing has a default, so callers must pass
 * action and token.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetAppointment(override val action: String,
                             val username: String,
                             val service_id: String,
                             val session_id: String,
                             override var token: String) : IReqBase
