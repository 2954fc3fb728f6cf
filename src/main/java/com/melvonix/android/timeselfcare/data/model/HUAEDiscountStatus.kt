/*
 * One bill's date, number and amount, all kept as strings.
 */
package com.melvonix.android.timeselfcare.data.model

data class HUAEDiscountStatus(val bill_date: String, val bill_no: String, val amount: String)
