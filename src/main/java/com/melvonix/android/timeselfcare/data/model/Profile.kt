/*
 * Models a user profile read from JSON and serialised back for sending. The JSON constructor sets
 * username, then updateWithJson re-reads it along with the optional contact and billing fields.
 * toJson writes username unconditionally and each other field only when it is non-null, so absent
 * fields are omitted rather than sent as null. debugPrint gives a multi-line dump of every field
 * for logging.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

data class Profile(var username: String) {
    var fullname: String? = null
    var ic: String? = null
    var brn: String? = null
    var email: String? = null
    var mobileNo: String? = null
    var officeNo: String? = null
    var contactPerson: String? = null
    var billingAddress: String? = null

    constructor(jsonObject: JSONObject) : this(username = jsonObject.getStringWithFallback("username")) {
        updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        username = jsonObject.getStringWithFallback("username")
        // Keys map one-to-one to toJson's keys, for example mobile_no to mobileNo and back, so
        // renaming a key must be done in both places.
        fullname = jsonObject.optNullableString("fullname")
        ic = jsonObject.optNullableString("ic")
        brn = jsonObject.optNullableString("brn")
        email = jsonObject.optNullableString("email")
        mobileNo = jsonObject.optNullableString("mobile_no")
        officeNo = jsonObject.optNullableString("office_no")
        contactPerson = jsonObject.optNullableString("contact_person")
        billingAddress = jsonObject.optNullableString("billing_address")
    }

    // Public Functions
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("username", username)
        // let skips the put for null, so a profile built from partial JSON round-trips without
        // adding keys.
        fullname?.let { jsonObject.put("fullname", it) }
        ic?.let { jsonObject.put("ic", it) }
        brn?.let { jsonObject.put("brn", it) }
        email?.let { jsonObject.put("email", it) }
        mobileNo?.let { jsonObject.put("mobile_no", it) }
        officeNo?.let { jsonObject.put("office_no", it) }
        contactPerson?.let { jsonObject.put("contact_person", it) }
        billingAddress?.let { jsonObject.put("billing_address", it) }
        return jsonObject
    }

    fun debugPrint(): String {
        return "\n === Profile (start) ===\nusername:$username\n\tfullname:$fullname\n\tic:$ic" +
                "\n\tbrn:$brn\n\temail:$email\n\tmobileNo:$mobileNo\n\tofficeNo:$officeNo" +
                "\n\tcontactPerson:$contactPerson\n\tbillingAddress:$billingAddress" +
                "\n === Profile (end) ===\n"
    }
}
