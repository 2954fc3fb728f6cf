package com.melvonix.android.timeselfcare.nce.data

/**
 * Only username is required; the other fields default to null and can be reassigned.
 */
data class NceAppProfile (
    val username: String, // Username
    var account_no: String? = null, // Account Number
    var service_id: String? = null, // Service ID
    var session_id: String? = null, // Session ID
    var mobile_id: String? = null // Mobile ID
)
