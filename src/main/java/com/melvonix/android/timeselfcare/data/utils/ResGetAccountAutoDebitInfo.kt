/*
 * Holds a response with a String status and a nullable message, both overriding IResBase members,
 * plus optional card details in data that may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetAccountAutoDebitInfo(
    override val status: String,
    override val message: String?,
    val data: CreditCard?
): IResBase {
    /**
     * Every field except list_cc_type_id is nullable and mutable, and a caller that omits them
     * gets cc_exist false and autodebit_action "new".
     */
    data class CreditCard(
        var cc_exist : Boolean? = false,
        var cc_no : String?,
        var cc_name : String?,
        var cc_type_id: String?,
        var cc_expiry: String?,
        var cc_cvv: String?,
        var total_amount: String?,
        var autodebit_payment: String?,
        var autodebit_action: String? = "new",
        var list_cc_type_id: Map<String, String>
    )
}
