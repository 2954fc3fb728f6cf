/*
 * Logs the user action, then opens the credit card screen to register automatic debit for the
 * fragment's current account.
 */
package com.melvonix.android.timeselfcare.account

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.creditcard.CreditCardActivity

internal class OpenAutoDebitAction(
    private val context: Context,
    private val fragment: AccountSummaryFragment
) : () -> Unit {
    override fun invoke() {
        AppLog.setCustomKey("User Action", "Go to register Auto Debit -> CreditCardActivity")
        // With no current account, a null account number is passed to the launch intent.
        val intent = CreditCardActivity.newLaunchIntent(context, accountAccountNo = fragment.account?.accountNo)
        fragment.startActivity(intent)
    }
}
