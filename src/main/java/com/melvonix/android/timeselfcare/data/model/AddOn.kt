/*
 * Holds one add-on record read from JSON. The JSON constructor requires an integer timestamp, then
 * updateWithJson copies the optional fields, reading the three date strings with DATE_TIME_FORMAT
 * in UTC. The account is not kept here but looked up through AccountDataController from
 * accountAccountNo on every read.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import com.melvonix.android.timeselfcare.framework.util.DateUtils
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone

/**
 * As a data class, equals, hashCode, copy and toString use only timestamp, so two add-ons with the
 * same timestamp compare equal whatever their other fields hold.
 */
data class AddOn(var timestamp: Int) {
    companion object {
        /**
         * Seconds-precision pattern with no zone field, so each date string is read as UTC by the
         * explicit zone passed alongside it.
         */
        val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    var orderId: String? = null
    var model: String? = null
    var item: String? = null
    var image: String? = null
    var features: String? = null
    var currency: String? = null
    var price: Float? = null
    var isUnderWarranty: Boolean? = null
    var warrantyStartDate: Date? = null
    var warrantyEndDate: Date? = null
    var accountAccountNo: String? = null
    var datetime: Date? = null

    // Always resolved from the account number; the stored value is never read.
    var account: Account? = null
        get() = this.accountAccountNo?.let {
            AccountDataController.getAccountByAccountNo(it)
        }

    /**
     * getInt throws JSONException when "timestamp" is absent or not numeric, so such a record
     * fails before any other field is read.
     */
    constructor(jsonObject: JSONObject) : this(timestamp = jsonObject.getInt("timestamp")) {
        this.updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        this.timestamp = jsonObject.optInt("timestamp")
        this.datetime = DateUtils.dateFromString(jsonObject.getStringWithFallback("datetime", ""), DATE_TIME_FORMAT, TimeZone.getTimeZone("UTC"))
        this.orderId = jsonObject.optNullableString("order_id")
        this.model = jsonObject.optNullableString("model")
        this.item = jsonObject.optNullableString("item")
        this.image = jsonObject.optNullableString("image")
        this.features = jsonObject.optNullableString("features")
        this.currency = jsonObject.optNullableString("currency")
        // optBoolean yields false for a missing or unparsable key, so after JSON loading this
        // field is false rather than null.
        this.isUnderWarranty = jsonObject.optBoolean("is_under_warranty")
        this.warrantyStartDate = DateUtils.dateFromString(jsonObject.getStringWithFallback("warranty_start_date", ""), DATE_TIME_FORMAT, TimeZone.getTimeZone("UTC"))
        this.warrantyEndDate = DateUtils.dateFromString(jsonObject.getStringWithFallback("warranty_end_date", ""), DATE_TIME_FORMAT, TimeZone.getTimeZone("UTC"))
        this.accountAccountNo = jsonObject.optNullableString("account_account_no")
    }
}
