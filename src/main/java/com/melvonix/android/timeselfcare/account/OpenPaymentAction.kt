/*
 * Logs the user action, then starts the payment screen from the fragment; the intent carries no
 * account.
 */
package com.melvonix.android.timeselfcare.account

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.payment.PaymentActivity

internal class OpenPaymentAction(
    private val context: Context,
    private val fragment: AccountSummaryFragment
) : () -> Unit {
    override fun invoke() {
        AppLog.setCustomKey("User Action", "Continue Payment -> PaymentActivity")

        // The given context only builds the intent; the fragment launches it.
        val intent = PaymentActivity.newLaunchIntent(context)
        fragment.startActivity(intent)
    }
}
