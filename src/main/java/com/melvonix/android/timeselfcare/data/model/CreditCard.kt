/*
 * Holds a payment card parsed from JSON. The card type is mapped from its string code through
 * CcType, and the account and bank are looked up by id on every read.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BankDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

data class CreditCard(var ccNo: String) {
    var ccType: CcType? = null
    var ccName: String? = null
    var ccExpiry: String? = null
    var ccCvv: String? = null
    var ccExist: Boolean = false

    var accountAccountNo: String? = null
    /**
     * The getter ignores the stored value and always resolves from accountAccountNo. The bank
     * property below works the same way.
     */
    var account: Account? = null
        get() = accountAccountNo?.let { AccountDataController.getAccountByAccountNo(it) }

    var bankBankId: String? = null
    var bank: Bank? = null
        get() = bankBankId?.let { BankDataController.getBankByBankId(it) }

    constructor(jsonObject: JSONObject) : this(jsonObject.getStringWithFallback("cc_no")) {
        updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        // If cc_type_id is missing, ccType stays null. An unmatched code also gives null, not
        // Unknown: "2" gives Visa, but "5" gives null.
        jsonObject.optNullableString("cc_type_id")?.let {
            this.ccType = CcType.getByValue(it)
        }
        // optBoolean gives false when the key is absent.
        this.ccExist = jsonObject.optBoolean("cc_exist")
        this.ccName = jsonObject.optNullableString("cc_name")
        this.ccExpiry = jsonObject.optNullableString("cc_expiry")
        this.ccCvv = jsonObject.optNullableString("cc_cvv")
        // The key here is "account_account_no", while Conversation reads "account_no".
        this.accountAccountNo = jsonObject.optNullableString("account_account_no")

        this.bankBankId = jsonObject.optNullableString("bank_bank_id")
    }

    enum class CcType(val ccType: String) {
        // Payment Method
        MasterCard("1"),
        Visa("2"),
        Amex("3"),
        Unknown("99");

        companion object {
            /**
             * Scans all constants and needs an exact string match, so "02" does not match Visa's
             * "2".
             */
            fun getByValue(value: String): CcType? {
                for (type in values()) {
                    if (type.ccType == value) {
                        return type
                    }
                }
                return null
            }
        }
    }
}
