/*
 * Pairs a discount balance with its bill date, both as strings.
 */
package com.melvonix.android.timeselfcare.data.model

data class HUAEDiscountBalance(val discountBalance: String, val billDate: String)
