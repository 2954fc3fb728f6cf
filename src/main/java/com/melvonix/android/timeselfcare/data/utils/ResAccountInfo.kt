/*
 * Models an account-info response: the status and optional message required by IResBase, plus a
 * non-null data payload. That payload holds optional account fields and an optional nested
 * Profile.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResAccountInfo(
        override val status: String,
        override val message: String?,
        val data: ResDataGetAccountInfo
): IResBase {
    /**
     * Only allow_shop defaults, to true, when omitted; show_bill and show_autodebit default
     * to null and may be null.
     */
    data class ResDataGetAccountInfo(
            val account_status: String? = null,
            val account_label: String? = null,
            val cust_segment: String = "",
            val profile: Profile? = null,
            val show_bill: Boolean? = null,
            val show_autodebit: Boolean? = null,
            val allow_shop: Boolean? = true
    )
    /**
     * Only username and billing_address are non-null here. The four contact fields are var, so
     * they can be reassigned after construction; every other field is fixed once built.
     */
    data class Profile(
            val username: String,
            val fullname: String?,
            val ic: String?,
            val brn: String?,
            var email: String?,
            var mobile_no: String?,
            var office_no: String?,
            var contact_person: String?,
            val billing_address: String
    )
}
