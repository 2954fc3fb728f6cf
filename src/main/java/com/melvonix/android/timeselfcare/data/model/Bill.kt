/*
 * Holds one invoice read from a JSON object: amounts, dates, status, a PDF link and ids of an
 * account and payment types. The secondary constructor sets the invoice number and then runs
 * updateWithJson, which overwrites each stored field. account and paymentTypes are looked up
 * through their data controllers on every read, using the ids in accountAccountNo and
 * paymentTypesId. The companion holds the date patterns used for parsing and a cut-off date fixed
 * at first use.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.PaymentTypeDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableDouble
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import com.melvonix.android.timeselfcare.framework.extensions.startOfDay
import com.melvonix.android.timeselfcare.framework.extensions.toDate
import com.melvonix.android.timeselfcare.framework.extensions.toUTCDate
import java.util.Date
import java.util.GregorianCalendar
import org.json.JSONObject

@Deprecated("replace with [ResGetAccountPastBills.Bill]")
data class Bill(var invoiceNo: String) {

    var invoiceDate: Date? = null
    var dueDate: Date? = null
    var currency: String? = null
    var previousBalance: Double? = null
    var lastPayment: Double? = null
    var adjustments: Double? = null
    var overdueBalance: Double? = null
    var currentCharges: Double? = null
    var totalAmountDue: Double? = null
    var totalOutstanding: Double? = null
    var lastUpdated: Date? = null
    var canMakePayment: Boolean? = null
    var pdf: String? = null
    var accountAccountNo: String? = null
    // Always resolved from accountAccountNo; the stored value is not read back
    var account: Account? = null
        get() = accountAccountNo?.let { AccountDataController.getAccountByAccountNo(it) }
    var paymentTypesId: List<String>? = null
    /**
     * Recomputed on each read. Ids the controller cannot resolve are dropped, so this list can be
     * shorter than paymentTypesId, and a value assigned here is never returned.
     */
    var paymentTypes: List<PaymentType>? = null
        get() =
            paymentTypesId?.mapNotNull {
                paymentTypeId ->
                PaymentTypeDataController.getPaymentTypeByTypeId(paymentTypeId)
            }

    var invoiceStatus: InvoiceStatus? = null
    companion object {

        private val INVOICE_DATE_FORMAT = "d MMMM yyyy"
        private val DUE_DATE_FORMAT = "d MMMM yyyy"
        private val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * Computed once, on first access, so it stays the same while the process runs, even into a
         * new month. The lenient calendar handles month underflow: MONTH index 1 minus 4 is -3,
         * which resolves to index 9 of the previous year.
         */
        val CUT_OFF_DATE by lazy {
            // first day of the month, four months before the current month
            GregorianCalendar.getInstance().apply {
                time =
                    Date().startOfDay()
                set(GregorianCalendar.DAY_OF_MONTH, 1)
                set(GregorianCalendar.MONTH, get(GregorianCalendar.MONTH) - 4)
            }.time
        }
    }

    enum class InvoiceStatus(status: String) {
        paid("paid"),
        unpaid("unpaid");

        val invoiceStatus = status
    }

    constructor(jsonObject: JSONObject): this(jsonObject.getStringWithFallback("invoice_no")) {
        updateWithJson(jsonObject)
    }

    fun updateWithJson(jsonObject: JSONObject) {
        invoiceNo = jsonObject.getStringWithFallback("invoice_no")
        // A missing status defaults to unpaid. Any other value besides paid or unpaid makes
        // valueOf throw IllegalArgumentException, which leaves the fields after this line
        // unchanged.
        val status = jsonObject.getStringWithFallback("invoice_status", "unpaid").lowercase(java.util.Locale.getDefault())
        invoiceStatus = InvoiceStatus.valueOf(status)

        invoiceDate = jsonObject.getStringWithFallback("invoice_date", "").toDate(
            INVOICE_DATE_FORMAT
        )
        dueDate = jsonObject.getStringWithFallback("due_date", "").toDate(
            DUE_DATE_FORMAT
        )
        currency = jsonObject.getStringWithFallback("currency", "RM")

        // Falls back to the amount key when current_charges is absent. If neither key holds a
        // number, org.json returns NaN, so this field is never null, unlike the other amounts.
        currentCharges = jsonObject.optDouble("current_charges", jsonObject.optDouble("amount"))
        previousBalance = jsonObject.optNullableDouble(
            "previous_balance"
        )
        lastPayment = jsonObject.optNullableDouble(
            "last_payment"
        )
        adjustments = jsonObject.optNullableDouble(
            "adjustments"
        )
        overdueBalance = jsonObject.optNullableDouble(
            "overdue_balance"
        )
        totalAmountDue = jsonObject.optNullableDouble(
            "total_amount_due"
        )
        totalOutstanding = jsonObject.optNullableDouble(
            "total_outstanding"
        )

        lastUpdated = jsonObject.getStringWithFallback("last_updated", "").toUTCDate(
            DATE_TIME_FORMAT
        )
        // optBoolean returns false for a missing key, so canMakePayment is never null after an
        // update.
        canMakePayment = jsonObject.optBoolean("can_make_payment")
        pdf = jsonObject.optNullableString("pdf_url")
        accountAccountNo = jsonObject.optNullableString("account_account_no")

        // Splits on commas without trimming, so "1,2" gives ids "1" and "2", while "1, 2" keeps a
        // leading space on the second id.
        paymentTypesId = jsonObject.optNullableString("payment_types")?.split(",")

    }
}
