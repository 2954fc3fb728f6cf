/*
 * Models a past-bills response whose optional data maps string keys to bills; each bill reduces
 * its free-form status string to a two-value enum.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetAccountPastBills(
    override val status: String,
    override val message: String?,
    val data: Data?
) : IResBase {
    data class Data(
        var bills: HashMap<String, Bill>
    )

    data class Bill(
        val invoice_date: String?,
        val invoice_no: String?,
        val amount: String?,
        val invoice_status: String?,
        val pdf_url: String?
    ) {

        enum class InvoiceStatus(val invoiceStatus: String) {
            paid("paid"), unpaid("unpaid")
        }

        /**
         * Only a case-insensitive match on "paid" returns paid: "PAID" gives paid, while null,
         * "overdue" or "unpaid" all give unpaid.
         */
        fun getInvoiceStatus(): InvoiceStatus {
            invoice_status?.let {
                if (it.equals(InvoiceStatus.paid.invoiceStatus, true)) {
                    return InvoiceStatus.paid
                }
            }
            return InvoiceStatus.unpaid
        }
    }
}
