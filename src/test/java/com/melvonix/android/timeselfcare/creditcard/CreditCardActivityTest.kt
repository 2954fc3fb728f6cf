package com.melvonix.android.timeselfcare.creditcard

import android.app.Application
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardActivityTest {
    @After fun close() = SignedInAccounts.close()

    @Test
    fun listsTheAutoDebitCardRegisteredAtTheBackEnd() {
        val activity = BillingScreens.open(CreditCardActivity::class.java, icon = R.id.ivAutodebit)
        val list = BillingScreens.find<CreditCardsListFragment>(activity, "CreditCardsListFragment")
        // The card, then the row that removes it.
        SignedInAccounts.waitUntil { list.creditCardsAdapter.itemCount == 2 }
        assertEquals("************1111", CreditCardDataController.creditCard()!!.cc_no)
    }
}
