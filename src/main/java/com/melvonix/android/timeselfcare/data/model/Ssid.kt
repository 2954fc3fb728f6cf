/*
 * Holds a name and password tied to one account number and service id, built from a JSON object.
 * The account and service are looked up through their data controllers on each read. toJson writes
 * the data back under key names that differ from the parsed ones.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import org.json.JSONObject

/**
 * The secondary constructor uses getString, which throws JSONException if either id key is
 * missing.
 */
data class Ssid(
    var accountAccountNo: String,
    var serviceServiceId: String,
    var isEnabled: Boolean = false)
{

    var name: String? = null

    var password: String? = null

    var message: String? = null

    // [START constructor]
    constructor(jsonObject: JSONObject): this(jsonObject.getString("account_account_no"),
                                            jsonObject.getString("service_service_id"),
                                            jsonObject.optBoolean("is_enabled", false))
    {
        updateWithJson(jsonObject)
    }
    // [END constructor]

    private fun updateWithJson(jsonObject: JSONObject) {
        this.name = jsonObject.optNullableString("name")
        // This repeats the constructor's is_enabled read with the same false default, so the value
        // does not change.
        this.isEnabled = jsonObject.optBoolean("is_enabled")
        this.password = jsonObject.optNullableString("password")
    }

    val account: Account?
        get() = AccountDataController.getAccountByAccountNo(accountAccountNo)

    val service: Service?
        get() = ServiceDataController.getServiceByServiceId(serviceServiceId)

    /**
     * A null name or password is left out rather than written. isEnabled and message are never
     * sent.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        name?.let {
            jsonObject.put("ssid_username", it)
        }

        password?.let {
            jsonObject.put("ssid_password", it)
        }

        jsonObject.put("account_no", accountAccountNo)
        jsonObject.put("service_id", serviceServiceId)
        return jsonObject
    }
}
