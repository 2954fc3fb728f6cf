/*
 * Models a bill-info response: a status, an optional message and nullable data holding the bill,
 * payment amounts and billing details. Amounts arrive as strings, and only the bill's total
 * outstanding gets a numeric view, which falls back to 0.0 and logs when it cannot be parsed.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog

data class ResAccountBillInfo(
    override val status: String,
    override val message: String?,
    val data: Data?
) : IResBase {
    data class Data(
        val show_bill: Boolean?,
        val is_clear: Boolean?,
        val bill: Bill?,
        val payment: PaymentInfo?,
        val billInfo: BillInfo?
    )


    /**
     * Money fields stay as raw strings here, so any formatting or arithmetic on them is left to
     * callers.
     */
    data class Bill(
        val currency: String?,
        val invoice_no: String?,
        val invoice_date_timestamp: Any?,
        val invoice_date: String?,
        val due_date_timestamp: Any?,
        val due_date: String?,
        val previous_balance: String?,
        val last_payment: String?,
        val adjustments: String?,
        val overdue_balance: String?,
        val current_charges: String?,
        val total_amount_due: String?,
        val total_outstanding: String?,
        val last_updated_timestamp: String?,
        val last_updated_datetime: String?,
        val can_make_payment: Boolean?,// True --> can make bill payment
        val is_voice_suspend: Int?
    ) {
        // Parsed total_outstanding, or 0.0 when missing or not a number
        val totalOutstanding: Double
            get() {
                // A null total_outstanding skips the let and falls through to 0.0; "12.50" returns
                // 12.5, while "abc" throws NumberFormatException, which is logged and also yields
                // 0.0.
                try {
                    total_outstanding?.let {
                        return it.toDouble()
                    }
                } catch (ex: Exception) {
                    AppLog.e(
                        "Bill",
                        "totalOutStanding: exception: " + ex.message + " "
                    )
                }
                return 0.0
            }
    }


    data class BillInfo(
        val deposit: String?,
        val billing_cycle: String?,
        val billing_method: String?,
        val billing_email_address: String?,
        val billing_address: String?
    )

    /**
     * Unlike Bill, these amounts get no parsed accessor.
     */
    data class PaymentInfo(
        val total_amount: String?,
        val min_amount: String?,
    )
}
