/*
 * Callbacks fired by the card list adapter: tapping a card row passes its card, and the remove row
 * passes null.
 */
package com.melvonix.android.timeselfcare.creditcard

import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo

interface CreditCardsListListener {

    fun onCreditCardClick(creditCard: ResGetAccountAutoDebitInfo.CreditCard)

    fun onCreditCardRemove(creditCard: ResGetAccountAutoDebitInfo.CreditCard?)
}
