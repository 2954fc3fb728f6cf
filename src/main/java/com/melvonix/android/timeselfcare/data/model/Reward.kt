/*
 * Models one reward tied to an account number, read from a JSON object and written back under the
 * same keys. The JSON constructor sets the account number and then calls updateWithJson to fill
 * the other fields. Outlets are held in one shape either way: a map from group name to outlet
 * list, plus a sorted list of group names, with ungrouped outlets filed under UNGROUPED. toJson
 * reverses this and emits an object of arrays or a plain array, depending on groupedOutlets.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import org.json.JSONObject
import java.util.Locale

data class Reward(var accountAccountNo: String) {

    companion object {
        // Group key used when the outlets are not grouped
        const val UNGROUPED_OUTLET = "UNGROUPED"
    }
    /**
     * getString throws JSONException when account_account_no is absent, before any other field is
     * read.
     */
    constructor(jsonObject: JSONObject): this(accountAccountNo = jsonObject.getString("account_account_no")) {
        updateWithJson(jsonObject)
    }

    var year: Int? = null
    var provider: String? = null
    var name: String? = null
    var image: String? = null
    var howToRedeem: List<String>? = null
    var groupedOutlets: Boolean = false
    var sortedOutletGroups: List<String>? = null
    var outlets: HashMap<String, List<String>>? = null
    var termsAndConditions: List<String>? = null
    var status: Status? = null
    var canRedeem: Boolean? = null
    var code: List<String>? = null
    var codeIsImage: Boolean? = null
    var totalCode: Int? = null
    var validityPeriod: String? = null
    var serviceId: String? = null

    /**
     * Not stored: each read asks AccountDataController for the account with accountAccountNo.
     */
    val account: Account?
        get() = AccountDataController.getAccountByAccountNo(this.accountAccountNo)

    fun updateWithJson(jsonObject: JSONObject) {
        // year arrives as a string and is parsed, so a non-numeric value throws
        // NumberFormatException.
        this.year = jsonObject.optNullableString("year")?.toInt()
        this.provider = jsonObject.optNullableString("provider")
        this.name = jsonObject.optNullableString("name")
        this.image = jsonObject.optNullableString("img")
        this.howToRedeem = jsonObject.optJSONArray("how_to_redeem").stringList

        // group_outlets is required, and getBoolean throws if it is missing.
        this.groupedOutlets = jsonObject.getBoolean("group_outlets")
        // In grouped form, outlets is an object keyed by group name, e.g. {"North":["A","B"]}
        // gives outlets {North=[A,B]} and groups [North].
        if (this.groupedOutlets) {
            val outletGroups: ArrayList<String> = arrayListOf()
            val outletsKV: HashMap<String, List<String>> = HashMap()
            val outletJSON: JSONObject? = jsonObject.optJSONObject("outlets")
            outletJSON?.let {
                val rkeys = outletJSON.run { keys() }
                while (rkeys.hasNext()) {
                    rkeys.next().let { groupKey ->
                        outletGroups.add(groupKey)
                        outletsKV[groupKey] = outletJSON.optJSONArray(groupKey).stringList
                    }
                }
            }
            // An object with no keys leaves outlets null, while sortedOutletGroups becomes an
            // empty list.
            this.outlets = outletsKV.takeIf { !it.keys.isEmpty() }
            this.sortedOutletGroups = outletGroups
        } else {
            // In ungrouped form, outlets is a flat array filed under UNGROUPED_OUTLET; if it is
            // empty or absent, outlets and sortedOutletGroups keep their previous values.
            val outletsArr: List<String> = jsonObject.optJSONArray("outlets").stringList
            val outlets: List<String>? = outletsArr.takeIf { it.isNotEmpty() }
            outlets?.let {
                this.sortedOutletGroups = arrayListOf(UNGROUPED_OUTLET)
                this.outlets = hashMapOf(UNGROUPED_OUTLET to it)
            }
        }
        // Orders case-insensitively under the default locale, e.g. ["b","A","c"] becomes
        // ["A","b","c"]; a null list stays null.
        this.sortedOutletGroups = this.sortedOutletGroups?.sortedBy { it.lowercase(Locale.getDefault()) }

        this.termsAndConditions = jsonObject.optJSONArray("tnc").stringList
        // The status string must equal one Status.value; if none matches, first throws
        // NoSuchElementException.
        this.status = Status.values().first { it.value == jsonObject.optNullableString("status")!! }
        // optBoolean and optInt default to false and 0 for missing keys, so these fields are
        // non-null after parsing.
        this.canRedeem = jsonObject.optBoolean("can_redeem")
        this.code = jsonObject.optJSONArray("code").stringList
        this.codeIsImage = jsonObject.optBoolean("code_is_img")
        this.totalCode = jsonObject.optInt("total_code")
        this.validityPeriod = jsonObject.optNullableString("validity_period")
        this.serviceId = jsonObject.optNullableString("service_id")
    }

    /**
     * putOpt skips null values, so unset fields are omitted. sortedOutletGroups is not written,
     * because updateWithJson rebuilds it from outlets.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
            .putOpt("year", year)
            .putOpt("provider", provider)
            .putOpt("name", name)
            .putOpt("img", image)
            .putOpt("how_to_redeem", howToRedeem?.optJsonArray)
            .putOpt("group_outlets", groupedOutlets)
            .putOpt("tnc", termsAndConditions?.optJsonArray)
            .putOpt("status", status?.value)
            .putOpt("can_redeem", canRedeem)
            .putOpt("code", code?.optJsonArray)
            .putOpt("code_is_img", codeIsImage)
            .putOpt("total_code", totalCode)
            .putOpt("validity_period", validityPeriod)
            .putOpt("service_id", serviceId)
            .putOpt("account_account_no", accountAccountNo)

        // Grouped outlets become an object of arrays in map iteration order, mirroring the grouped
        // parse branch.
        if (groupedOutlets) {
            val g = JSONObject()
            this.outlets?.forEach {
                g.putOpt(it.key, it.value.optJsonArray ?: JSONObject.NULL)
            }
            jsonObject.putOpt("outlets", g)
        }
        else {
            // Only the UNGROUPED_OUTLET entry is written. With no outlets the key still appears as
            // JSON null, since JSONObject.NULL is not null to putOpt.
            val unGrouped = this.outlets?.get(UNGROUPED_OUTLET)
            jsonObject.putOpt("outlets", unGrouped.optJsonArray ?: JSONObject.NULL)
        }

        return jsonObject
    }

    /**
     * Multi-line summary of the parsed fields, with howToRedeem comma-joined.
     */
    fun debugPrint(): String {
        return """
=== Reward (start) ===
	year:${this.year}
	provider:${this.provider}
	name:${this.name}
	image:${this.image}
	howToRedeem:${this.howToRedeem?.joinToString()}
	groupedOutlets:${this.groupedOutlets}
	sortedOutletGroups:${this.sortedOutletGroups}
	outlets:${this.outlets}
	termsAndConditions:${this.termsAndConditions}
	status:${this.status}
	canRedeem:${this.canRedeem}
	code:${this.code}
	codeIsImage:${this.codeIsImage}
	totalCode:${this.totalCode}
	validityPeriod:${this.validityPeriod}
	serviceId:${this.serviceId}
=== Reward (end) ===
"""
    }

    /**
     * value is the JSON status string matched in updateWithJson and written by toJson; footerText
     * defaults to null and is set only for Grabbed and FullyGrabbed.
     */
    enum class Status (val value: String, val buttonTitle: String, val footerText: String? = null) {
        Available(value="available", buttonTitle = "Grab This Reward"),
        Grabbed(value="grabbed", buttonTitle = "Redeem", footerText = "Do not click! This button is only for merchant use."),
        Redeemed(value="redeemed", buttonTitle = "Redeemed"),
        FullyGrabbed(value="fully_grabbed", buttonTitle = "Fully Grabbed", footerText = "Best of luck in the next cycle. Rewards are up for grabs on the 15th of every month."),
        Expired(value="expired", buttonTitle = "Expired"),
        NotAvailable(value="not_available", buttonTitle = "Not Available")
    }
}
