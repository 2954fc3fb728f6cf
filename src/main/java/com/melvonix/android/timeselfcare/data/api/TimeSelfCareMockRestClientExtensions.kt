/*
 * Turns mock JSON responses into JSON arrays of flat records: one record per account, credit-card
 * data object, bank or add-on. resourceTypeFromDataKey maps a response's data key to a
 * TimeResourceType, and transformDataResponse uses that type to pick a per-resource transform. The
 * account transform calls the three loaders at the end of the file. It merges account info, voice
 * free-minute details and services into each account record. The bank transform also passes
 * minimum payment amounts to setMinimumAmount on the current Installation, so calling it does more
 * than build the returned array.
 */
package com.melvonix.android.timeselfcare.data.api

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.setMinimumAmount
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.AddOn
import com.melvonix.android.timeselfcare.data.model.PaymentType
import com.melvonix.android.timeselfcare.framework.extensions.extractDigits
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.melvonix.android.timeselfcare.framework.extensions.toDate
import com.melvonix.android.timeselfcare.framework.extensions.toUTCDate
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation

import java.io.IOException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Any key not listed yields UNKNOWN. "autodebit" maps to CREDIT_CARD and "fpx" maps to BANK.
 */
fun TimeSelfCareMockRestClient.resourceTypeFromDataKey(key: String): TimeResourceType {
    return when (key) {
        "accounts" -> TimeResourceType.ACCOUNT
        "services" -> TimeResourceType.SERVICE
        "bills" -> TimeResourceType.BILL
        "addons" -> TimeResourceType.ADDON
        "autodebit" -> TimeResourceType.CREDIT_CARD
        "fpx" -> TimeResourceType.BANK
        else -> TimeResourceType.UNKNOWN
    }
}

fun TimeSelfCareMockRestClient.transformDataResponse(
    context: Context,
    type: TimeResourceType,
    accountNo: String?,
    responseJson: JSONObject)
        : JSONArray {

    // SERVICE, UNKNOWN and any other unlisted type fall through to an empty array, so services
    // appear only nested inside account records. BILL reaches a transform that only logs and
    // returns an empty array.
    return when(type) {
        TimeResourceType.ACCOUNT -> {
            transformAccountsDataResponse(
                context,
                responseJson)
        }
        TimeResourceType.CREDIT_CARD -> {
            transformCreditCardDataResponse(
                context,
                accountNo,
                responseJson)
        }
        TimeResourceType.BILL -> {
            transformBillsDataResponse(
                context,
                accountNo,
                responseJson)
        }
        TimeResourceType.ADDON -> {
            transformAddOnsDataResponse(
                context,
                accountNo,
                responseJson)
        }
        TimeResourceType.BANK -> {
            transformBanksDataResponse(
                context,
                accountNo,
                responseJson)
        }
        else -> {
            JSONArray()
        }
    }
}

fun TimeSelfCareMockRestClient.transformAccountsDataResponse(
    context: Context,
    responseJson: JSONObject)
        : JSONArray {
    // getJSONObject throws JSONException if "data" or "data.accounts" is missing, so nothing is
    // returned for a malformed response.
    val dataJson = responseJson.getJSONObject("data")
    val accountNumbersJson = dataJson.getJSONObject("accounts")
    val accountsOut = JSONArray()
    // One output object is built per key of "accounts". The key is the account number, and its
    // value is read only for display_account_no.
    for(accountNo in accountNumbersJson.keys()) { // accountNo key of this loop
        val accountJson = JSONObject()
        accountJson.put("account_no", accountNo)
        // If the account's value is not an object or has no display_account_no, the key is reused.
        // For example, key "123" with no value object gives display_account_no "123".
        val displayAccountNo = accountNumbersJson.optJSONObject(accountNo)?.optNullableString("display_account_no")
        accountJson.put("display_account_no", displayAccountNo ?: accountNo)
        // The profile comes from shared controller state, so every account gets the same username.
        // putOpt leaves the field out when the profile or username is null.
        val profile = TimeSelfCareAccountController.profile
        accountJson.putOpt("profile_username", profile?.username)
        // The loaders ignore accountNo, so every account receives the same mock info, services and
        // voice data. Each getString or getBoolean below throws if its field is absent, which
        // aborts the whole transform.
        val accountInfoJson = loadAccountInfoDataSynchronous(context, accountNo)
        val dataJson = accountInfoJson?.getJSONObject("data")
        if (dataJson != null) {
            accountJson.putOpt("title", dataJson.getString("account_label"))
            accountJson.putOpt("cust_segment", dataJson.getString("cust_segment"))
            accountJson.putOpt("account_status", dataJson.getString("account_status"))
            accountJson.putOpt("show_bill", dataJson.getBoolean("show_bill"))
            accountJson.putOpt("show_autodebit", dataJson.getBoolean("show_autodebit"))
            accountJson.putOpt("profiles_by_profile_username", dataJson.getJSONObject("profile"))
        }
        // Voice services are collected first so the services pass below can match them by
        // service_id.
        val freeMinutesList: ArrayList<JSONObject> = ArrayList()
        val voiceServicesInfoJSON = loadVoiceServicesDataSynchronous(context, accountNo)
        val voiceServicesJSON = voiceServicesInfoJSON?.getJSONObject("data")?.getJSONObject("services")
        if(voiceServicesJSON != null) {
            for (servicesKey in voiceServicesJSON.keys()) {
                val freeMinuteJson = voiceServicesJSON.getJSONObject(servicesKey)
                // Only entries with have_freeminutes true have their three freeminutes strings
                // replaced by the toInt of their extractDigits result.
                if (freeMinuteJson.getBoolean("have_freeminutes")) {
                    val totalAmount = freeMinuteJson.getString("freeminutes_total")?.extractDigits()
                    freeMinuteJson.put("freeminutes_total", totalAmount?.toInt())
                    val balance = freeMinuteJson.getString("freeminutes_balance")?.extractDigits()
                    freeMinuteJson.put("freeminutes_balance", balance?.toInt())
                    val used = freeMinuteJson.getString("freeminutes_used")?.extractDigits()
                    freeMinuteJson.put("freeminutes_used", used?.toInt())
                }
                // Entries without free minutes are still kept, so their fields are merged into
                // matching services too.
                freeMinutesList.add(freeMinuteJson)
            }
        }

        val servicesInfoJSON = loadServicesDataSynchronous(context, accountNo)
        // If the loader gives null, this step is skipped and the record has no
        // services_by_account_account_no key.
        val servicesJson: JSONObject? = servicesInfoJSON?.getJSONObject("data")?.getJSONObject("services")
        if(servicesJson != null) {
            val servicesOut = JSONArray()
            for (servicesKey in servicesJson.keys()) {
                val serviceJson: JSONObject = servicesJson.getJSONObject(servicesKey)
                // Each service object is changed in place and tagged with its owning account
                // number.
                serviceJson.putOpt("account_account_no", accountNo)
                if(serviceJson.getString("category") == "voice") {
                    // Only the first voice entry with the same service_id is used. All of its keys
                    // are copied over, replacing any service field of the same name.
                    val freeMinuteJson = freeMinutesList.firstOrNull { it.getString("service_id") == serviceJson.getString("service_id") }
                    if(freeMinuteJson != null) {
                        for(freeMinuteKey in freeMinuteJson.keys()) {
                            val freeMinuteValue = freeMinuteJson.get(freeMinuteKey)
                            serviceJson.put(freeMinuteKey, freeMinuteValue)
                        }
                    }
                }
                servicesOut.put(serviceJson)
            }
            accountJson.putOpt("services_by_account_account_no", servicesOut)
        }

        accountsOut.put(accountJson)
    }
    return accountsOut
}

fun TimeSelfCareMockRestClient.transformCreditCardDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject)
        : JSONArray {
    val creditCardJsonOutArray = JSONArray()
    // The "data" object itself is changed and returned as the single element of the array.
    val dataJson = responseJson.getJSONObject("data")
    dataJson.put("account_account_no", accountNo)

    val ccTypeId = dataJson.optString("cc_type_id")
    if (ccTypeId != null) {
        val listCcTypeId = dataJson.optJSONObject("list_cc_type_id")
        if (listCcTypeId != null) {
            // The card type id is looked up in list_cc_type_id. For example, cc_type_id "2" with
            // list {"2":"Visa"} gives cc_type "Visa".
            val ccType = listCcTypeId.optString(ccTypeId)
            if (ccType != null) {
                dataJson.put("cc_type", ccType)
            }
        }
    }

    creditCardJsonOutArray.put(dataJson)
    return creditCardJsonOutArray
}

fun TimeSelfCareMockRestClient.transformBanksDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject)
        : JSONArray {
    // Each of fpx, cc and payment sets its minimum amount only when its object is present.
    // optDouble gives NaN when min_amount is missing, and that NaN is passed on.
    val bankDetailsOutArray = JSONArray()

    val dataJsonFpx = responseJson.getJSONObject("data")
    if (dataJsonFpx != null) {
        val fpxJson =  dataJsonFpx.optJSONObject("fpx")
        if (fpxJson != null) {
            val fpxMinimumAmount = fpxJson.optDouble("min_amount")
            Installation.current(context).setMinimumAmount(context, PaymentType(PaymentType.TypeId.fpx), fpxMinimumAmount)

            // getJSONObject throws if list_bank_id is missing, after the fpx minimum has already
            // been set. Each key becomes one bank record. For example, {"B1":"Bank One"} gives
            // bank_id "B1", name "Bank One" and payment_type_type_id "fpx".
            val bankIdJson = fpxJson.getJSONObject("list_bank_id")
            for(bankIdKey in bankIdJson.keys()) {
                val bankId = bankIdKey
                val bankName = bankIdJson.getString(bankIdKey)
                val bankDetailJson =  JSONObject()
                bankDetailJson.put("bank_id", bankId)
                bankDetailJson.put("name", bankName)
                bankDetailJson.put("payment_type_type_id", "fpx")

                bankDetailsOutArray.put(bankDetailJson)
            }

        }
    }

    val dataJsonCc = responseJson.getJSONObject("data")
    if (dataJsonCc != null) {
        val ccJson =  dataJsonCc.optJSONObject("cc")
        if (ccJson != null) {
            val ccMinimumAmount = ccJson.optDouble("min_amount")
            Installation.current(context).setMinimumAmount(context, PaymentType(PaymentType.TypeId.cc), ccMinimumAmount)
        }
    }

    val dataJsonPayment = responseJson.getJSONObject("data")
    if (dataJsonPayment != null) {
        val paymentJson =  dataJsonPayment.optJSONObject("payment")
        if (paymentJson != null) {
            val paymentMinimumAmount = paymentJson.optDouble("min_amount")
            Installation.current(context).setMinimumAmount(context, PaymentType(PaymentType.TypeId.payment), paymentMinimumAmount)
        }
    }

    return bankDetailsOutArray
}

fun TimeSelfCareMockRestClient.transformBillsDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject)
        : JSONArray {
    val billsOutArray = JSONArray()
    // Bills are not converted by this client. The call logs an error and yields an empty array.
    AppLog.e("TimeSelfCareMockRestClient", "transformBillsDataResponse: should not called")
    return billsOutArray
}

fun TimeSelfCareMockRestClient.transformAddOnsDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject)
        : JSONArray {
    val addOnsJsonOutArray = JSONArray()
    // Each history entry is changed in place into one add-on record. A response without history
    // yields an empty array, but a missing "data" object throws.
    val historyJSONObject: JSONObject? = responseJson.getJSONObject("data").optJSONObject("history")
    if(historyJSONObject != null) {
        for (historyKey in historyJSONObject.keys()) {
            val addOnJson: JSONObject = historyJSONObject.getJSONObject(historyKey)
            addOnJson.put("account_account_no", accountNo)
            // The item name is copied to "model"; optString keeps this from throwing when it is
            // absent.
            addOnJson.put("model", addOnJson.optString("item_name"))

            val addOnInfosJson = addOnJson.optJSONObject("infos")
            if (addOnInfosJson != null) {
                // The "images" value of infos is stored as the single "image" field.
                addOnJson.put("image", addOnInfosJson.optString("images"))

                val addOnFeaturesJson = addOnInfosJson.optJSONObject("features")
                if (addOnFeaturesJson != null) {
                    val addOnFeatures = ArrayList<String>()
                    for(featuresKey in addOnFeaturesJson.keys()) {
                        addOnFeatures.add(addOnFeaturesJson.optString(featuresKey))
                    }
                    // Feature values are joined into a dash-bulleted multiline string in key
                    // iteration order. For example, values A and B become "- A\n- B".
                    addOnJson.put("features", "- " + addOnFeatures.joinToString(separator = "\n- "))
                }
            }

            // standard format
            val dateTimeString = addOnJson.getString("datetime")
            // The datetime is parsed with "dd/MM/yyyy h:mma" and rewritten in
            // AddOn.DATE_TIME_FORMAT. If the result is null, putting null removes the "datetime"
            // key from the record.
            val dateTimeFormatted = dateTimeString.toDate("dd/MM/yyyy h:mma")?.stringWithFormat(AddOn.DATE_TIME_FORMAT)
            addOnJson.put("datetime", dateTimeFormatted)

            // special case for warranty date, cause format and chunk
            val warrantyString = addOnJson.getString("warranty")
            // The warranty has the shape "dd/MM/yyyy - dd/MM/yyyy"; the first part becomes the
            // start and the last part the end, both parsed as UTC dates. Text without the
            // separator gives one part, so start and end are the same date.
            val warrantyParts = warrantyString.split(" - ")
            val warrantyStartDate = warrantyParts.firstOrNull()?.toUTCDate("dd/MM/yyyy")?.stringWithFormat(AddOn.DATE_TIME_FORMAT)
            addOnJson.put("warranty_start_date", warrantyStartDate)
            val warrantyEndDate = warrantyParts.lastOrNull()?.toUTCDate("dd/MM/yyyy")?.stringWithFormat(AddOn.DATE_TIME_FORMAT)
            addOnJson.put("warranty_end_date", warrantyEndDate)
            addOnsJsonOutArray.put(addOnJson)
        }
    }
    return addOnsJsonOutArray
}

/**
 * The three loaders ignore context and accountNo and return the named fixed response from
 * mockJsonResponse.
 */
@Throws(IOException::class, JSONException::class)
fun TimeSelfCareMockRestClient.loadAccountInfoDataSynchronous(context: Context, accountNo: String): JSONObject? {
    return mockJsonResponse("get_account_info")
}
@Throws(IOException::class, JSONException::class)
fun TimeSelfCareMockRestClient.loadServicesDataSynchronous(context: Context, accountNo: String): JSONObject? {
    return mockJsonResponse("get_account_services_info")
}
@Throws(IOException::class, JSONException::class)
fun TimeSelfCareMockRestClient.loadVoiceServicesDataSynchronous(context: Context, accountNo: String): JSONObject? {
    return mockJsonResponse("get_account_voices_info")
}
