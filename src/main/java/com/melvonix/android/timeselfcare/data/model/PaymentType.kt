/*
 * Describes a payment option parsed from JSON: its type and an optional minimum amount.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

data class PaymentType(var typeId: TypeId) {
    enum class TypeId(val typeId: String) {
        fpx("fpx"),
        cc("cc"),
        payment("payment")
    }

    var minAmount: Double? = null
    var banksBankId: Nothing? = null

    /**
     * type_id must equal a TypeId constant name such as "fpx". A missing or different value throws
     * before updateWithJson runs.
     */
    constructor(jsonObject: JSONObject): this(TypeId.valueOf(jsonObject.optNullableString("type_id")!!)) {
        updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        typeId = TypeId.valueOf(jsonObject.optNullableString("type_id")!!)
        minAmount = jsonObject.optDouble("min_amount")
    }
}
