/*
 * Holds an account's billing settings read from JSON and turns the editable ones back into a JSON
 * object. The secondary constructor requires account_no and fills the rest through updateWithJson.
 * billingMethod stores a numeric code, and billingMethodString maps that code to and from a label
 * through billingMethodOptions, which is filled from the same JSON. toJson writes only non-null
 * fields, so null fields are omitted rather than sent empty.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import java.util.HashMap
import org.json.JSONObject

/**
 * Equality and copy cover only accountNo and the two permission flags, not the fields declared in
 * the body.
 */
data class BillingInfo(
        var accountNo: String,
        var canUpdateBillingMethod: Boolean = false,
        var canUpdateBillingAddress: Boolean = false
) {

    var billingCycle: String? = null
    var billingEmailAddress: String? = null
    var billingAddressString: String? = null
    var billBlock: String? = null
    var billLevel: String? = null
    var billUnit: String? = null
    var billBuilding: String? = null
    var billAddress2: String? = null
    var billAddress3: String? = null
    var billZip: String? = null
    var billCity: String? = null
    var billState: String? = null
    var deposit: Double? = null
    var billingMethod: Int? = null
    var billingMethodOptions: HashMap<Int, String> = hashMapOf()
    var billingMethodString: String?
        get() = billingMethod?.let{billingMethodOptions[it]}
        set(value) { billingMethod = billingMethodOptions.keys.first { billingMethodOptions[it] == value } }

    /**
     * account_no is read with getString, which throws JSONException when the key is missing.
     */
    constructor(jsonObject: JSONObject): this(jsonObject.getString("account_no")) {
        updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        // optDouble returns NaN, not null, when deposit is absent or not numeric.
        deposit = jsonObject.optDouble("deposit")

        billingCycle = jsonObject.optNullableString("billing_cycle")
        billingEmailAddress = jsonObject.optNullableString("billing_email_address")
        billingAddressString = jsonObject.optNullableString("billing_address_string")

        billBlock = jsonObject.optNullableString("block")
        billLevel = jsonObject.optNullableString("level")
        billUnit = jsonObject.optNullableString("unit")
        billBuilding = jsonObject.optNullableString("building_name")
        billAddress2 = jsonObject.optNullableString("bill_address2")
        billAddress3 = jsonObject.optNullableString("bill_address3")
        billZip = jsonObject.optNullableString("bill_zip")
        billCity = jsonObject.optNullableString("bill_city")
        billState = jsonObject.optNullableString("bill_state")

        // optInt returns 0 for a missing key, so billingMethod is never null after parsing and
        // toJson always writes it.
        billingMethod = jsonObject.optInt("billing_method")
        canUpdateBillingMethod = jsonObject.optBoolean("can_update_billing_method")
        canUpdateBillingAddress = jsonObject.optBoolean("can_update_billing_address")

        // Each key is parsed with toInt, so a non-numeric key throws NumberFormatException. For
        // example, {"1":"A","2":"B"} gives the options 1→A and 2→B. The map starts empty because
        // this method runs only from the constructor.
        jsonObject.optJSONObject("list_billing_method")?.let {
            it.keys().iterator().forEach { key ->
                billingMethodOptions[key.toInt()] = it.getString(key)
            }
        }

    }

    /**
     * billingCycle, billingAddressString, deposit, the permission flags and the options map are
     * never written.
     */
    fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("account_no", accountNo)
        obj.put("blub", "yes")
        billingMethod?.let {  obj.put("billing_method", it) }
        billingEmailAddress?.let {  obj.put("billing_email_address", it) }
        billBlock?.let {  obj.put("block", it) }
        billLevel?.let {  obj.put("level", it) }
        billUnit?.let {  obj.put("unit", it) }
        billBuilding?.let {  obj.put("building_name", it) }
        billAddress2?.let {  obj.put("bill_address2", it) }
        billAddress3?.let {  obj.put("bill_address3", it) }
        billZip?.let {  obj.put("bill_zip", it) }
        billCity?.let {  obj.put("bill_city", it) }
        billState?.let {  obj.put("bill_state", it) }
        return obj
    }

}
