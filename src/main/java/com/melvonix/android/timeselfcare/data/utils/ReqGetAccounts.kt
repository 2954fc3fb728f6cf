/*
 * Request data for fetching accounts by username and session, with action defaulting to
 * get_accounts.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetAccounts(override val action: String = "get_accounts",
                          val username: String,
                          val session_id: String,
                          override var token: String = "dev") : IReqBase
