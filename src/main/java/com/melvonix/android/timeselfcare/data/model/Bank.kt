/*
 * Maps a bank entry from JSON, keeping its payment type as an id that is resolved through
 * PaymentTypeDataController on each read.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.PaymentTypeDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import org.json.JSONObject

/**
 * Only bankId takes part in the generated equals, hashCode, copy and toString.
 */
data class Bank(var bankId: String) {
    var name: String? = null
    var paymentTypeTypeId: String? = null

    // Always resolved from the payment type id; the stored value is never read.
    var paymentType: PaymentType? = null
        get() = this.paymentTypeTypeId?.let {
            PaymentTypeDataController.getPaymentTypeByTypeId(it)
        }

    constructor(jsonObject: JSONObject) : this(bankId = jsonObject.getStringWithFallback("bank_id")) {
        this.updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        // Repeats the read of "bank_id" that the constructor already made for bankId.
        this.bankId = jsonObject.getStringWithFallback("bank_id")
        this.name = jsonObject.optNullableString("name")
        this.paymentTypeTypeId = jsonObject.optNullableString("payment_type_type_id")
    }
}
