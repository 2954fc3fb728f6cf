/*
 * Turns JSON responses from the self-care API into flat JSONArray rows, with one transform per
 * resource type. resourceTypeFromDataKey maps a response data key to a TimeResourceType, and
 * transformDataResponse dispatches on that type to the matching transform. Each transform reads
 * the "data" object and most tag their rows with the account number. Most transforms edit the
 * nested response objects in place and add those same objects to the result, so the caller's
 * responseJson changes too. The accounts transform also blocks on three synchronous loads per
 * account, and each load turns a failure into error-flag JSON shaped so that transform can still
 * read it.
 */
package com.melvonix.android.timeselfcare.data.api

import android.content.Context

import com.android.volley.toolbox.RequestFuture
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.setMinimumAmount
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.AddOn
import com.melvonix.android.timeselfcare.data.model.PaymentType
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.framework.extensions.extractDigits
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.melvonix.android.timeselfcare.framework.extensions.toDate
import com.melvonix.android.timeselfcare.framework.extensions.toUTCDate
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps a server data key to its resource type, and some keys do not share the type's name: "fpx"
 * gives BANK and "autodebit" gives CREDIT_CARD. Matching is exact and case-sensitive, so any other
 * spelling falls to UNKNOWN.
 */
fun TimeSelfCareRestClient.resourceTypeFromDataKey(key: String): TimeResourceType {
    return when (key) {
        "accounts" -> {
            TimeResourceType.ACCOUNT
        }
        "notification_setting" -> {
            TimeResourceType.NOTIFICATION_SETTING
        }
        "billing_info" -> {
            TimeResourceType.BILLING_INFO
        }
        "addons" -> {
            TimeResourceType.ADDON
        }
        "tickets" -> {
            TimeResourceType.TICKET
        }
        "qrcode" -> {
            TimeResourceType.QR_CODE
        }
        "fpx" -> {
            TimeResourceType.BANK
        }
        "bills" -> {
            TimeResourceType.BILL
        }
        "notification_center" -> {
            TimeResourceType.NOTIFICATION_CENTER
        }
        "rewards" -> {
            TimeResourceType.REWARD
        }
        "services" -> {
            TimeResourceType.SERVICE
        }
        "conversations" -> {
            TimeResourceType.CONVERSATION
        }
        "autodebit" -> {
            TimeResourceType.CREDIT_CARD
        }
        else -> {
            TimeResourceType.UNKNOWN
        }
    }
}

/**
 * Picks the transform for the given type and returns its rows. Only CONVERSATION and REWARD
 * receive additionalParameters. UNKNOWN, and any type without a branch such as SERVICE, returns an
 * empty array, so a "services" key yields no rows here. The default map is a fresh HashMap on each
 * call.
 */
fun TimeSelfCareRestClient.transformDataResponse(
    context: Context,
    type: TimeResourceType,
    accountNo: String?,
    additionalParameters: MutableMap<String, String> = HashMap<String, String>(),
    responseJson: JSONObject
): JSONArray {
    return when (type) {
        TimeResourceType.ACCOUNT -> {
            transformAccountsDataResponse(
                context = context,
                responseJson = responseJson
            )
        }
        TimeResourceType.CREDIT_CARD -> {
            transformCreditCardDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.BILL -> {
            transformBillsDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.ADDON -> {
            transformAddOnsDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.BANK -> {
            transformBanksDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.QR_CODE -> {
            transformQrCodeDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.BILLING_INFO -> {
            transformBillingInfoDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.NOTIFICATION_SETTING -> {
            transformNotificationSettingResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.NOTIFICATION_CENTER -> {
            transformNotificationCenterDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.TICKET -> {
            transformTicketsDataResponse(
                context = context,
                accountNo = accountNo,
                responseJson = responseJson
            )
        }
        TimeResourceType.CONVERSATION -> {
            transformConversationsDataResponse(
                context = context,
                accountNo = accountNo,
                additionalParameters = additionalParameters,
                responseJson = responseJson
            )
        }
        TimeResourceType.REWARD -> {
            transformRewardsDataResponse(
                context = context,
                accountNo = accountNo,
                additionalParameters = additionalParameters,
                responseJson = responseJson
            )
        }
        else -> {
            JSONArray()
        }
    }
}

/**
 * Builds one row per key of data.accounts and fills each row from three further blocking requests.
 * N accounts therefore cost 3N sequential calls, each waiting up to 15 seconds. Voice services are
 * loaded before services so they can be merged into the matching services below.
 */
fun TimeSelfCareRestClient.transformAccountsDataResponse(
    context: Context,
    responseJson: JSONObject
): JSONArray {
    val accountResponseJson = responseJson.getJSONObject("data").getJSONObject("accounts")
    val results = JSONArray()
    for (key in accountResponseJson.keys()) {
        val value = JSONObject()
        value.put("account_no", key)
        // The map's value is the display form of the account number. When the lookup yields null,
        // the key itself is shown instead.
        value.put("display_account_no", accountResponseJson.optNullableString(key) ?: key)
        value.putOpt("profile_username", TimeSelfCareAccountController.profile?.username)

        // A failed request comes back as {"data":{"account_info_error":true}}, so this branch sees
        // the flag and copies only it. No title or status fields are set in that case.
        val accountInfoJson = loadAccountInfoDataSynchronous(context, key)
            ?.getJSONObject("data")
        if (accountInfoJson != null) {
            if (accountInfoJson.has("account_info_error")) {
                value.putOpt("account_info_error", accountInfoJson.getBoolean("account_info_error"))
            }
            else {
                // On success all six fields must be present. A missing one makes getString,
                // getBoolean or getJSONObject throw, which aborts the whole accounts transform
                // rather than just this row.
                value.putOpt("title", accountInfoJson.getString("account_label"))
                value.putOpt("cust_segment", accountInfoJson.getString("cust_segment"))
                value.putOpt("account_status", accountInfoJson.getString("account_status"))
                value.putOpt("show_bill", accountInfoJson.getBoolean("show_bill"))
                value.putOpt("show_autodebit", accountInfoJson.getBoolean("show_autodebit"))
                value.putOpt("profiles_by_profile_username", accountInfoJson.getJSONObject("profile"))
                value.putOpt("account_info_error", false)
            }
        }

        val voiceServices = ArrayList<JSONObject>()
        // Voice entries are only collected here and are not added to the row on their own. They
        // are used to enrich the services with the same service_id further down.
        val voiceServiceResponseJson = loadVoiceServicesDataSynchronous(context, key)
            ?.getJSONObject("data")
            ?.getJSONObject("services")
        if (voiceServiceResponseJson != null) {
            if (voiceServiceResponseJson.has("account_voices_info_error")) {
                value.putOpt("account_voices_info_error", voiceServiceResponseJson.getBoolean("account_voices_info_error"))
            }
            else {
                for (voiceServiceKey in voiceServiceResponseJson.keys()) {
                    val voiceServiceJson = voiceServiceResponseJson.getJSONObject(voiceServiceKey)
                    // Entries with have_freeminutes false keep their free-minute fields untouched.
                    // With it true, all three fields must be present as strings.
                    if (voiceServiceJson.getBoolean("have_freeminutes")) {
                        // keep only the digits of the free minutes values
                        voiceServiceJson.put("freeminutes_total", voiceServiceJson.getString("freeminutes_total")?.extractDigits()?.toInt())
                        voiceServiceJson.put("freeminutes_balance", voiceServiceJson.getString("freeminutes_balance")?.extractDigits()?.toInt())
                        voiceServiceJson.put("freeminutes_used", voiceServiceJson.getString("freeminutes_used")?.extractDigits()?.toInt())
                    }
                    voiceServices.add(voiceServiceJson)
                }
                value.putOpt("account_voices_info_error", false)
            }
        }

        // The fallback on failure is {"data":{"services":{"account_services_info_error":true}}},
        // which takes the flag branch below. In that case services_by_account_account_no is absent
        // from the row.
        val serviceResponseJson = loadServicesDataSynchronous(context, key)
            ?.getJSONObject("data")
            ?.getJSONObject("services")
        if (serviceResponseJson != null) {
            if (
                serviceResponseJson.has("account_services_info_error")) {
                value.putOpt("account_services_info_error", serviceResponseJson.getBoolean("account_services_info_error"))
            }
            else {
                val servicesJson = JSONArray()
                for (serviceKey in serviceResponseJson.keys()) {
                    val serviceJson = serviceResponseJson.getJSONObject(serviceKey)
                    serviceJson.putOpt("account_account_no", key)

                    // Voice-category services get every field of the voice entry with the same
                    // service_id copied over their own, and the voice value wins on any key clash.
                    // For example, a voice entry with service_id "S1" and freeminutes_balance 120
                    // adds that balance to service "S1". A voice service with no matching voice
                    // entry is left as is.
                    if (serviceJson.getString("category") == "voice") {
                        voiceServices.firstOrNull { it.getString("service_id") == serviceJson.getString("service_id") }
                            ?.let { voiceServiceJson ->
                                for (voiceServiceKey in voiceServiceJson.keys()) {
                                    serviceJson.put(voiceServiceKey, voiceServiceJson.get(voiceServiceKey))
                                }
                            }
                    }

                    servicesJson.put(serviceJson)
                }
                value.putOpt("account_services_info_error", false)
                value.putOpt("services_by_account_account_no", servicesJson)
            }
        }

        results.put(value)
    }
    return results
}

/**
 * Returns the data object as the only row, tagged with the account and, when found, the readable
 * card type. This edits the response's data object in place.
 */
fun TimeSelfCareRestClient.transformCreditCardDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    val value = responseJson.getJSONObject("data")
    value.put("account_account_no", accountNo)

    val ccTypeId = value.optString("cc_type_id")
    if (ccTypeId != null) {
        // cc_type is the list_cc_type_id entry whose key equals cc_type_id. optString returns an
        // empty string for a missing key, so an unknown id stores an empty cc_type.
        value.optJSONObject("list_cc_type_id")?.let {
            val ccType = it.optString(ccTypeId)
            if (ccType != null) {
                value.put("cc_type", ccType)
            }
        }
    }

    // store JSON persistently
    val ccTypesJson = value.getJSONObject("list_cc_type_id")
    // Unlike the lookup above, this requires list_cc_type_id and throws when it is absent. Each
    // entry is passed to Installation with the type name first and its id second.
    for (ccTypeKey in ccTypesJson.keys()) {
        val ccType = ccTypesJson.getString(ccTypeKey)

        Installation.current(context).put(context, ccType, ccTypeKey)
    }

    results.put(value)

    return results
}

/**
 * Wraps data unchanged as the only row. accountNo and context are not used.
 */
fun TimeSelfCareRestClient.transformQrCodeDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    results.put(responseJson.getJSONObject("data"))
    return results
}

/**
 * Each child object of data.notification_center becomes a row tagged with the account. A missing
 * notification_center gives an empty array.
 */
fun TimeSelfCareRestClient.transformNotificationCenterDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    val notificationCenterJson = responseJson.getJSONObject("data").optJSONObject("notification_center")
    if (notificationCenterJson != null) {
        for (notificationCenterKey in notificationCenterJson.keys()) {
            val value = notificationCenterJson.getJSONObject(notificationCenterKey)
            value.put("account_account_no", accountNo)

            results.put(value)
        }
    }
    return results
}

/**
 * Builds a single row from data.billing_info, with the two permission flags lifted from data and
 * defaulting to false when absent. This row uses the key "account_no", not "account_account_no" as
 * the other per-account transforms do. list_billing_method is required and throws when missing.
 */
fun TimeSelfCareRestClient.transformBillingInfoDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    val dataJson = responseJson.getJSONObject("data")
    val value = dataJson.getJSONObject("billing_info")
    value.put("can_update_billing_address", dataJson.optBoolean("can_update_billing_address", false))
    value.put("can_update_billing_method", dataJson.optBoolean("can_update_billing_method", false))
    value.put("account_no", accountNo)
    value.put("list_billing_method", dataJson.getJSONObject("list_billing_method"))

    results.put(value)
    return results
}

fun TimeSelfCareRestClient.transformNotificationSettingResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    val value = responseJson.getJSONObject("data")
    value.put("account_account_no", accountNo)
    results.put(value)
    return results
}

/**
 * Always returns an empty array and logs an error, and the response is not read.
 */
fun TimeSelfCareRestClient.transformBillsDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    AppLog.e("TimeSelfCareRestClient", "transformBillsDataResponse: should not call")
    return results
}

/**
 * Only the fpx section produces rows, one per entry of list_bank_id. The fpx, cc and payment
 * sections each store a minimum amount through Installation. A missing min_amount gives NaN from
 * optDouble, and that NaN is still passed on.
 */
fun TimeSelfCareRestClient.transformBanksDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    responseJson.getJSONObject("data")?.optJSONObject("fpx")?.let { fpx ->
        val minimumAmount = fpx.optDouble("min_amount")
        Installation.current(context).setMinimumAmount(context, PaymentType(PaymentType.TypeId.fpx), minimumAmount)

        // map fpx bankcode to bankname
        val fpxCodesJson = fpx.getJSONObject("list_bank_id")
        for (bankCode in fpxCodesJson.keys()) {
            val bankName = fpxCodesJson.getString(bankCode)

            // Each row has the form {bank_id: code, name: bank name, payment_type_type_id: "fpx"},
            // so bank codes become the row ids.
            results.put(
                JSONObject()
                    .put("bank_id", bankCode)
                    .put("name", bankName)
                    .put("payment_type_type_id", "fpx")
            )
        }
    }

    // The cc and payment sections add no rows. They only update the stored minimum for their
    // payment type.
    responseJson.getJSONObject("data")?.optJSONObject("cc")?.let { cc ->
        val minimumAmount = cc.optDouble("min_amount")
        Installation.current(context).setMinimumAmount(context, PaymentType(PaymentType.TypeId.cc), minimumAmount)
    }

    responseJson.getJSONObject("data")?.optJSONObject("payment")?.let { payment ->
        val minimumAmount = payment.optDouble("min_amount")
        Installation.current(context).setMinimumAmount(context, PaymentType(PaymentType.TypeId.payment), minimumAmount)
    }

    return results
}

/**
 * Each entry of data.history becomes a row, edited in place. Its item name is lifted to "model",
 * nested infos are flattened, and the date fields are re-formatted. Every entry must have
 * "datetime" and "warranty" strings, or getString throws.
 */
fun TimeSelfCareRestClient.transformAddOnsDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    val addOnsJson = responseJson.getJSONObject("data").optJSONObject("history")
    if (addOnsJson != null) {
        for (addOnJsonKey in addOnsJson.keys()) {
            addOnsJson.getJSONObject(addOnJsonKey).also { addOnJson ->
                addOnJson.put("account_account_no", accountNo)

                // move up
                addOnJson.put("model", addOnJson.optString("item_name"))

                // fetch nested infos
                addOnJson.optJSONObject("infos")?.also { infosJson ->
                    addOnJson.put("image", infosJson.optString("images"))

                    // Features are joined into one bulleted string, so ["A", "B"] becomes "- A\n-
                    // B". An empty features object still yields "- ".
                    infosJson.optJSONObject("features")?.also { featuresJson ->
                        val features = ArrayList<String>()
                        for (featureKey in featuresJson.keys()) {
                            features.add(featuresJson.optString(featureKey))
                        }
                        addOnJson.put(
                            "features",
                            "- " + features.joinToString(separator = "\n- ")
                        )
                    }
                }

                // format date-time
                addOnJson.getString("datetime").let { dateTime ->
                    addOnJson.put(
                        "datetime",
                        dateTime.toDate("dd/MM/yyyy h:mma")?.let { date ->
                            date.stringWithFormat(AddOn.DATE_TIME_FORMAT)
                        }
                    )
                }

                // format warranty date
                addOnJson.getString("warranty").let { warranty ->
                    val warrantyDates = warranty.split(" - ")
                    // The warranty text is split on " - ". With no separator, the start and end
                    // dates both come from the same single piece. A piece that does not parse as
                    // dd/MM/yyyy puts null, which removes that key from the row.
                    addOnJson.put(
                        "warranty_start_date",
                        warrantyDates.firstOrNull()?.let { date ->
                            date.toUTCDate("dd/MM/yyyy")?.let { date ->
                                date.stringWithFormat(AddOn.DATE_TIME_FORMAT)
                            }
                        }
                    )
                    // lastOrNull is never null after split, since split always returns at least
                    // one element.
                    addOnJson.put(
                        "warranty_end_date",
                        warrantyDates.lastOrNull()?.let { date ->
                            date.toUTCDate("dd/MM/yyyy")?.let { date ->
                                date.stringWithFormat(AddOn.DATE_TIME_FORMAT)
                            }
                        }
                    )
                }

                results.put(addOnJson)
            }
        }
    }
    
    return results
}

/**
 * First collects the category and status lists, then builds one row per ticket and resolves the
 * titles from those lists. The lists must be read first because each ticket looks up its titles in
 * them.
 */
fun TimeSelfCareRestClient.transformTicketsDataResponse(
    context: Context,
    accountNo: String?,
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()

    // category
    val ticketCategories = ArrayList<Ticket.Category>()
    responseJson.getJSONObject("data").optJSONObject("list_category")?.let { ticketsCategoriesJson ->
        for (key in ticketsCategoriesJson.keys()) {
            // Duplicates are skipped by contains, so they depend on how Category defines equality.
            val category = Ticket.Category.with(key, ticketsCategoriesJson.getString(key))
            if (!ticketCategories.contains(category)) {
                ticketCategories.add(category)
            }

            // This writes the server title into the shared ALL_KNOWN entry, so the change outlasts
            // this call and is seen by every other user of that list.
            Ticket.Category.ALL_KNOWN.firstOrNull { it.value == category.value }?.let { knownCategory ->
                knownCategory.title = category.title
            }

        }
    }

    // status
    val ticketStatuses = ArrayList<Ticket.Status>()
    responseJson.getJSONObject("data").optJSONObject("list_status")?.let { ticketsStatusJson ->
        for (key in ticketsStatusJson.keys()) {
            // Status keys must be numeric, and a non-numeric key throws NumberFormatException. The
            // matching ALL_KNOWN status also gets its title overwritten.
            val status = Ticket.Status.with(key.toInt(), ticketsStatusJson.getString(key))
            if (!ticketStatuses.contains(status)) {
                ticketStatuses.add(status)
            }

            Ticket.Status.ALL_KNOWN.firstOrNull { it.value == status.value }?.let { knownStatus ->
                knownStatus.title = status.title
            }
        }
    }

    // tickets
    responseJson.getJSONObject("data").optJSONObject("tickets")?.let { ticketsJson ->
        for (ticketJsonKey in ticketsJson.keys()) {
            ticketsJson.getJSONObject(ticketJsonKey).also { ticketJson ->
                ticketJson.put("account_account_no", accountNo)

                // A missing ticket_id becomes "", and that empty id is still used both as the row
                // id and on every attachment.
                val ticketId = ticketJson.optNullableString("ticket_id") ?: ""

                ticketJson.put("id", ticketId)
                ticketJson.optNullableString("description")?.let { description ->
                    ticketJson.put("description", description)
                }
                // An unmatched category shows as "Unknown". A ticket with no category gets no
                // category_title at all.
                ticketJson.optNullableString("category")?.also { categoryValue ->
                    val categoryTitle = ticketCategories.firstOrNull { it.value == categoryValue }?.title ?: "Unknown"
                    ticketJson.putOpt("category_title", categoryTitle)
                }
                ticketJson.optNullableString("status")?.also { statusValue ->
                    var statusTitle = "Unknown"
                    // The status string must parse as an integer to be looked up. A matched status
                    // with a null title still shows as "Unknown".
                    ticketStatuses.firstOrNull { it.value == statusValue.toInt() }?.let { status ->
                        if (status.title != null) {
                            statusTitle = status.title!!
                        }
                    }
                    ticketJson.putOpt("status_title", statusTitle)
                }

                // Attachments are flattened into an array, and each one is tagged with its ticket
                // id. attachments_by_ticket_ticket_id is only set when the ticket has an
                // attachments object.
                val attachmentsJson = JSONArray()
                ticketJson.optJSONObject("attachments")?.also { ticketAttachmentsJson ->
                    for (ticketAttachmentKey in ticketAttachmentsJson.keys()) {
                        val attachmentJson  = ticketAttachmentsJson.getJSONObject(ticketAttachmentKey)
                        attachmentJson.putOpt("ticket_id", ticketId)
                        attachmentsJson.put(attachmentJson)
                    }

                    ticketJson.putOpt("attachments_by_ticket_ticket_id", attachmentsJson)
                }

                results.put(ticketJson)
            }
        }
    }

    return results
}

/**
 * Each entry of data.conversations becomes a row. Its id and ticket link come from
 * additionalParameters["ticket_id"], not from the response.
 */
fun TimeSelfCareRestClient.transformConversationsDataResponse(
    context: Context,
    accountNo: String?,
    additionalParameters: MutableMap<String, String> = HashMap<String, String>(),
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()
    responseJson.getJSONObject("data").optJSONObject("conversations")?.let { conversationsJson ->
        for (conversationJsonKey in conversationsJson.keys()) {
            conversationsJson.getJSONObject(conversationJsonKey).also { conversationJson ->
                conversationJson.put("account_account_no", accountNo)

                val ticketId = additionalParameters["ticket_id"]
                // For example, ticket_id "T42" with timestamp 1700 gives "T42-1700". With neither
                // present the id is "0-0".
                val conversationId = "${ticketId ?: "0"}-${conversationJson.optInt("timestamp", 0)}"
                conversationJson.put("id", conversationId)
                // When ticket_id is absent, putting null removes any "ticket_id" the conversation
                // already had.
                conversationJson.put("ticket_id", ticketId)

                // attachments
                val attachmentsJson = JSONArray()
                // Each attachment is tagged with both the ticket id and the composed conversation
                // id. The array is only attached when an attachments object exists.
                conversationJson.optJSONObject("attachments")?.also { conversationAttachmentsJson ->
                    for (conversationAttachmentKey in conversationAttachmentsJson.keys()) {
                        val attachmentJson  = conversationAttachmentsJson.getJSONObject(conversationAttachmentKey)
                        attachmentJson.putOpt("ticket_id", ticketId)
                        attachmentJson.putOpt("conversation_id", conversationId)
                        attachmentsJson.put(attachmentJson)
                    }
                    conversationJson.putOpt("attachments_by_conversation_id", attachmentsJson)
                }

                results.put(conversationJson)
            }
        }
    }
    return results
}

/**
 * Returns zero to two rows, current year first. A year is dropped only when its status is exactly
 * "not_available". A missing status reads as "" and the year is kept.
 */
fun TimeSelfCareRestClient.transformRewardsDataResponse(
    context: Context,
    accountNo: String?,
    additionalParameters: MutableMap<String, String> = HashMap<String, String>(),
    responseJson: JSONObject
): JSONArray {
    val results = JSONArray()

    responseJson.getJSONObject("data")?.optJSONObject("current_year")?.also { currentYearJson ->
        if (currentYearJson.optString("status") != "not_available") {
            results.put(currentYearJson.put("account_account_no", accountNo))
        }
    }
    responseJson.getJSONObject("data")?.optJSONObject("previous_year")?.also { previousYearJson ->
        if (previousYearJson.optString("status") != "not_available") {
            results.put(previousYearJson.put("account_account_no", accountNo))
        }
    }

    return results
}

/**
 * Sends get_account_info through the shared client and blocks the calling thread for up to 15
 * seconds. A timeout, interrupt or request error is caught and replaced with JSON carrying
 * account_info_error true. That JSON has the shape transformAccountsDataResponse checks for.
 */
fun TimeSelfCareRestClient.loadAccountInfoDataSynchronous(context: Context, accountNo: String): JSONObject? {
    val response = RequestFuture.newFuture<JSONObject>()

    TimeSelfCareRestClient.shared(context).loadResourceSynchronous("get_account_info",
        HashMap<String, String>(
            mapOf(
                "account_no" to accountNo
            )
        ),
        response
    )

    return try {
        val jsonObject = response.get(15, TimeUnit.SECONDS)
        AppLog.d(
            "TimeSelfCareRestClient.extension",
            "loadAccountInfoDataSynchronous[:get_account_info]\n\tresponse:$jsonObject "
        )
        jsonObject
    } catch (e: Exception) {
        JSONObject("{\"data\":{\"account_info_error\":true}}")
    }
}

/**
 * Works like the account info loader but for get_account_services_info. Its fallback nests the
 * error flag under data.services, where the accounts transform looks for services.
 */
fun TimeSelfCareRestClient.loadServicesDataSynchronous(context: Context, accountNo: String): JSONObject? {
    val response = RequestFuture.newFuture<JSONObject>()

    TimeSelfCareRestClient.shared(context).loadResourceSynchronous("get_account_services_info",
        HashMap<String, String>(
            mapOf(
                "account_no" to accountNo
            )
        ),
        response
    )

    return try {
        val jsonObject = response.get(15, TimeUnit.SECONDS)
        AppLog.d(
            "TimeSelfCareRestClient.extension",
            "loadServicesDataSynchronous[:get_account_services_info]\n\tresponse:$jsonObject"
        )
        jsonObject
    } catch (e: Exception) {
        JSONObject("{\"data\":{\"services\":{\"account_services_info_error\":true}}}")
    }
}


/**
 * Works like the services loader but for get_account_voices_info. On failure it returns
 * account_voices_info_error true under data.services, so the accounts transform skips the voice
 * merge for that account.
 */
fun TimeSelfCareRestClient.loadVoiceServicesDataSynchronous(context: Context, accountNo: String): JSONObject? {
    val response = RequestFuture.newFuture<JSONObject>()

    TimeSelfCareRestClient.shared(context).loadResourceSynchronous("get_account_voices_info",
        HashMap<String, String>(
            mapOf(
                "account_no" to accountNo
            )
        ),
        response
    )

    return try {
        val jsonObject = response.get(15, TimeUnit.SECONDS)
        AppLog.d(
            "TimeSelfCareRestClient.extension",
            "loadVoiceServicesDataSynchronous[:get_account_voices_info]\n\tresponse:$jsonObject"
        )
        jsonObject
    } catch (e: Exception) {
        JSONObject("{\"data\":{\"services\":{\"account_voices_info_error\":true}}}")
    }
}
