/*
 * Callbacks for account list actions; implementers must handle clicks, while selection, moves and
 * swipes default to doing nothing.
 */
package com.melvonix.android.timeselfcare.account

import com.melvonix.android.timeselfcare.data.model.Account

interface AccountsListListener {
    fun onAccountClick(account: Account)

    fun onAccountSelected(account: Account) {
    }

    fun onAccountMoved(account: Account, prevIndex: Int, nextIndex: Int) {
    }

    fun onAccountSwiped(account: Account) {
    }
}
