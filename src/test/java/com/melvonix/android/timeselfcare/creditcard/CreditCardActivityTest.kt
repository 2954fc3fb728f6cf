package com.melvonix.android.timeselfcare.creditcard

import android.app.Application
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardActivityTest {
    @After fun close() = SignedInAccounts.close()

    /** The card registered at the back end pays the outstanding bill, then its remove row drops it. */
    @Test
    fun paysTheBillByTheAutoDebitCardThenRemovesIt() {
        val activity = BillingScreens.open(CreditCardActivity::class.java, icon = R.id.ivAutodebit)
        val list = BillingScreens.find<CreditCardsListFragment>(activity, "CreditCardsListFragment")
        // The card, then the row that removes it.
        SignedInAccounts.waitUntil { list.creditCardsAdapter.itemCount == 2 }
        assertEquals("************1111", CreditCardDataController.creditCard()!!.cc_no)
        val screen = activity.window.decorView

        screen.tap("************1111")
        val payment = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PaymentWebActivity::class.java.name, payment.component!!.className)
        assertTrue(BillingScreens.postToPaymentPage(payment).startsWith("payment_success.php"))
        var outstanding: Double? = null
        BillDataController.loadLatestBillNew("demo.user", TimeSelfCareAccountController.currentAccount!!) { info, _ ->
            outstanding = info?.data?.bill?.totalOutstanding
        }
        SignedInAccounts.waitUntil { outstanding != null }
        assertEquals(0.0, outstanding!!, 0.001)

        screen.tap("Remove card")
        BillingScreens.confirm(activity)
        // Started activities are queued app-wide; the completion screen is the one the removal starts.
        SignedInAccounts.waitUntil {
            shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className == CompletionConfirmationActivity::class.java.name
        }
        CreditCardDataController.getAccountAutoDebitInfo("demo.user", TimeSelfCareAccountController.currentAccount!!) { _, _ -> }
        SignedInAccounts.waitUntil { CreditCardDataController.creditCard() != null }
        assertNull(CreditCardDataController.creditCard()!!.cc_no)
    }
}
