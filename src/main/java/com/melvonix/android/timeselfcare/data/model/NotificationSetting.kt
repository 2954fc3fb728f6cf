/*
 * Holds one account's notification preferences parsed from a server JSON object and turns them
 * back into a request body. The JSON constructor reads the account number, then fills the lists
 * and option maps through updateWithJson. toJson writes the chosen methods and items as
 * comma-joined strings plus account and device fields. The option maps are only read in and are
 * not written out.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

data class NotificationSetting(var accountAccountNo: String) {

    enum class MethodType(val rawValue: String, val title: String) {

        Push("push", "Push Notification"),
        Email("email", "Email"),
        SMS("sms", "SMS"),
        Unknown("unknown", "Unknown")

    }

    /**
     * getString throws JSONException when account_account_no is missing, so construction fails
     * before any other field is read.
     */
    constructor(jsonObject: JSONObject) : this(accountAccountNo = jsonObject.getString("account_account_no")
    ) {
        updateWithJson(jsonObject = jsonObject)
    }

    // ================================
    // Normal Variables
    // ================================
    var methods: List<String> = ArrayList<String>()
    var items: List<String> = ArrayList<String>()
    var methodOptions: HashMap<String, String> = HashMap()
    var itemOptions: HashMap<String, String> = HashMap()
    var androidDeviceToken: String? = null
    var app_version: String? = null


    // ================================
    // Computed Variables
    // ================================
    val account: Account?
        get() {
            // Looked up afresh on every access, so it reflects the controller's current accounts
            // and may be null.
            return AccountDataController.getAccountByAccountNo(accountNo = accountAccountNo)
        }

    // ================================
    // Private functions
    // ================================
    private fun updateWithJson(jsonObject: JSONObject) {
        // A value such as "push,email" becomes ["push", "email"], and a missing key gives an empty
        // list. toJson reverses this with joinToString(",").
        this.methods =
            jsonObject.optNullableString("notification_method")?.split(",") ?: ArrayList<String>()
        this.app_version = jsonObject.optNullableString("app_version")
        this.items =
            jsonObject.optNullableString("notification_item")?.split(",") ?: ArrayList<String>()
        val _methodOptions = jsonObject.optJSONObject("list_notification_method")
        if (_methodOptions != null) {
            // Each key/value of the nested object is copied into the map, and non-string values
            // are stored as their text form.
            for (key in _methodOptions.keys()) {
                this.methodOptions[key] = _methodOptions.getString(key)
            }
        }
        val _itemOptions = jsonObject.optJSONObject("list_notification_item")
        if (_itemOptions != null) {
            for (key in _itemOptions.keys()) {
                this.itemOptions[key] = _itemOptions.getString(key)
            }
        }
        this.androidDeviceToken = jsonObject.optString("device_token_android")
    }

    // ================================
    // Public functions
    // ================================
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("notification_method", methods.joinToString(","))
        jsonObject.put("notification_item", items.joinToString(","))
        // The same account number is sent under both account_no and sales_order_no.
        jsonObject.put("account_no", accountAccountNo)
        jsonObject.put("sales_order_no", accountAccountNo)
        jsonObject.put("app_version", app_version)
        // device_type and device_token are written together, and only when a token is set.
        if (androidDeviceToken != null) {
            jsonObject.put("device_type", "android")
            jsonObject.put("device_token", androidDeviceToken)
        }
        return jsonObject
    }

    fun debugPrint(): String {
        return "\n=== NotificationSetting (start) ===\n\tmethods:$methods\n\titems:$items" +
                "\n\tmethodOptions:$methodOptions\n\titemOptions:$itemOptions\n\tandroidDeviceToken:" +
                "$androidDeviceToken\n\tapp_version:$app_version\n=== NotificationSetting (end) ==="
    }
}
