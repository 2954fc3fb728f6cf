/*
 * Models a customer account parsed from JSON: its number, display fields, segment, status, feature
 * flags, error flags and a profile link. The autodebit card and the services list are never
 * stored. Their getters query CreditCardDataController and ServiceDataController on every read, so
 * any value assigned to them is discarded. The JSON constructor reads the account number first and
 * then fills the other fields through updateWithJson.
 */
package com.melvonix.android.timeselfcare.data.model

import android.content.Context

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

data class Account(
        var accountNo: String
) {
    /**
     * The getter ignores the backing field. The controller call takes no argument that identifies
     * this account.
     */
    var autodebitCard: ResGetAccountAutoDebitInfo.CreditCard? = null
        get() {
            return CreditCardDataController.creditCard()
        }

    /**
     * Each raw value is compared against the JSON "cust_segment" string with a case-sensitive
     * match.
     */
    enum class CustSegment (val custSegment: String) {
        residential("residential"),
        business("business"),
        astro("astro")
    }

    enum class AccountStatus (val accountStatus: String) {
        active("active"),
        inactive("inactive"),
        suspended("suspended"),
        restricted("restricted"),
        unknown("unknown");

        /**
         * The when covers every constant, so each status maps to exactly one string resource.
         */
        fun getLocalizedTitle(context: Context): String {
            return when (this) {
                active -> { context.getString(R.string.title_account_status_active) }
                inactive -> { context.getString(R.string.title_account_status_inactive) }
                suspended -> { context.getString(R.string.title_account_status_suspended) }
                restricted -> { context.getString(R.string.title_account_status_restricted) }
                unknown -> { context.getString(R.string.title_account_status_unknown) }
            }
        }
    }

    /**
     * The getter ignores the backing field and asks ServiceDataController for this account's
     * services on each read.
     */
    var services: List<Service> = arrayListOf()
    get () { return ServiceDataController.getServices(account = this) }

    /**
     * All property initializers, including the ones declared below, run before this body. Because
     * of that, updateWithJson's values are not overwritten by those defaults.
     */
    constructor(jo: JSONObject) : this(accountNo = jo.getStringWithFallback("account_no")) {
        updateWithJson(jo)
    }

    private fun updateWithJson(jo: JSONObject) {
        title = jo.optNullableString("title")
        displayAccountNo = jo.optNullableString("display_account_no")

        // Reset first so that a missing or unmatched segment leaves null. For example, "astro"
        // maps to astro, but "Astro" gives null because the comparison is case-sensitive.
        custSegment = null
        for (cs in CustSegment.values()) {
            if (cs.custSegment == jo.optNullableString("cust_segment")) {
                custSegment = cs
                break
            }
        }

        // An unmatched or missing status gives null, not the unknown constant.
        accountStatus = null
        for (status in AccountStatus.values()) {
            if (status.accountStatus == jo.optNullableString("account_status")) {
                accountStatus = status
                break
            }
        }

        // optBoolean without a default returns false when the key is absent. allow_shop, by
        // contrast, defaults to true.
        showBill = jo.optBoolean("show_bill")
        showAutodebit = jo.optBoolean("show_autodebit")
        allowShop = jo.optBoolean("allow_shop", true)
        accountInfoError = jo.optBoolean("account_info_error", false)
        accountVoicesInfoError = jo.optBoolean("account_voices_info_error", false)
        accountServicesInfoError = jo.optBoolean("account_services_info_error", false)
        profileUsername = jo.optNullableString("profile_username")
    }

    var title: String? = null
    /**
     * Starts as accountNo. Through the JSON constructor it is replaced by "display_account_no",
     * which can be null.
     */
    var displayAccountNo: String? = accountNo
    var custSegment: CustSegment? = null
    var accountStatus: AccountStatus? = null
    var showBill: Boolean? = null
    var showAutodebit: Boolean? = null
    var allowShop: Boolean? = true

    var accountInfoError: Boolean = false
    var accountVoicesInfoError: Boolean = false
    var accountServicesInfoError: Boolean = false

    var profileUsername: String? = null
    /**
     * Not set by JSON parsing; it must be assigned separately.
     */
    var profile: Profile? = null

    /**
     * Builds a multi-line dump that nests the profile's own debugPrint. It leaves out accountNo
     * and allowShop.
     */
    fun debugPrint(): String = buildString {
        appendLine("\n === Account (start)\n")
        appendLine("\ttitle:$title")
        appendLine("\tdisplayAccountNo:$displayAccountNo")
        appendLine("\tcustSegment:$custSegment")
        appendLine("\taccountStatus:$accountStatus")
        appendLine("\tshowBill:$showBill")
        appendLine("\tshowAutodebit:$showAutodebit")
        appendLine("\taccountInfoError:$accountInfoError")
        appendLine("\taccountVoicesInfoError:$accountVoicesInfoError")
        appendLine("\taccountServicesInfoError:$accountServicesInfoError")
        appendLine("\tprofileUsername:$profileUsername")
        appendLine("\tprofile:${profile?.debugPrint()}")
        appendLine("=== Account (end) ===")
    }
}
