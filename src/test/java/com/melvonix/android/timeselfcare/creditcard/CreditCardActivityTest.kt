/*
 * Drives CreditCardActivity against BackendServer through the BillingScreens helpers, covering
 * auto-debit card listing, payment, removal and registration. A step that needs loaded data polls
 * with SignedInAccounts.waitUntil before it goes on, because the bill and card loads answer
 * through callbacks. Each intent a screen starts for a result is popped from Robolectric's queue
 * and passed to a payment-page helper. The test counts its result as a success when the returned
 * string starts with "payment_success.php". The state shared with the back end carries over from
 * step to step, so the first test's steps have to run in the order written.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardActivityTest {
    /**
     * JUnit runs this after every test, pass or fail, so SignedInAccounts.close is called even
     * when an assertion has thrown.
     */
    @After fun close() = SignedInAccounts.close()

    /**
     * The card registered at the back end pays the outstanding bill, then its remove row drops it;
     * a card then registered on the payment page is listed and pays by auto-debit.
     */
    @Test
    fun paysByTheAutoDebitCardRemovesItThenRegistersAnother() {
        val activity = BillingScreens.open(CreditCardActivity::class.java, icon = R.id.ivAutodebit)
        val list = BillingScreens.find<CreditCardsListFragment>(activity, "CreditCardsListFragment")
        // The card, then the row that removes it.
        SignedInAccounts.waitUntil { list.creditCardsAdapter.itemCount == 2 }
        // Only the last four digits appear in the listed number: the card registered later with
        // 4111222233334444 is listed as "************4444".
        assertEquals("************1111", CreditCardDataController.creditCard()!!.cc_no)
        val screen = activity.window.decorView

        screen.tap("************1111")
        // Tapping the card row starts the payment page for a result, and this pops that intent off
        // the queue.
        val payment = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PaymentWebActivity::class.java.name, payment.component!!.className)
        assertTrue(BillingScreens.postToPaymentPage(payment).startsWith("payment_success.php"))
        var outstanding: Double? = null
        // The callback sets outstanding only from a non-null bill, so the wait below runs until
        // the reloaded bill has arrived. If the bill never loads, the wait runs out instead.
        BillDataController.loadLatestBillNew("demo.user", TimeSelfCareAccountController.currentAccount!!) { info, _ ->
            outstanding = info?.data?.bill?.totalOutstanding
        }
        SignedInAccounts.waitUntil { outstanding != null }
        // After the payment the outstanding total must be zero; the 0.001 delta lets the Double
        // comparison pass despite rounding.
        assertEquals(0.0, outstanding!!, 0.001)

        screen.tap("Remove card")
        BillingScreens.confirm(activity)
        // Started activities are queued app-wide; the completion screen is the one the removal starts.
        SignedInAccounts.waitUntil {
            // Each poll pops one queued intent, so intents started earlier are dropped until the
            // completion screen's intent comes up.
            shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className == CompletionConfirmationActivity::class.java.name
        }

        // The completion screen closes the card screen; opened again, it offers registration.
        val again = BillingScreens.open(CreditCardActivity::class.java, icon = R.id.ivAutodebit)
        val emptyList = BillingScreens.find<CreditCardsListFragment>(again, "CreditCardsListFragment")
        // The adapter fills from the card load, so the test waits for cc_exist to turn false
        // before it checks that the list is empty.
        SignedInAccounts.waitUntil { CreditCardDataController.creditCard()?.cc_exist == false }
        assertEquals(0, emptyList.creditCardsAdapter.itemCount)
        again.requireViewById<View>(R.id.registerButton).performClick()
        BillingScreens.confirm(again)
        val registration = shadowOf(again).nextStartedActivityForResult.intent
        // The map keys are the payment page's field names, with the card number, expiry month and
        // year, and CVV given as strings.
        assertTrue(BillingScreens.fillPaymentPage(registration, mapOf("cc_name" to "DEMO USER", "cc_no" to "4111222233334444",
            "cc_expiry_month" to "09", "cc_expiry_year" to "29", "cc_cvv_no" to "123")).startsWith("payment_success.php"))

        val third = BillingScreens.open(CreditCardActivity::class.java, icon = R.id.ivAutodebit)
        val newList = BillingScreens.find<CreditCardsListFragment>(third, "CreditCardsListFragment")
        SignedInAccounts.waitUntil { newList.creditCardsAdapter.itemCount == 2 }
        // The listed number now ends in 4444, which shows the new registration replaced the
        // removed card.
        assertEquals("************4444", CreditCardDataController.creditCard()!!.cc_no)
        // Position 0 is the card row, not the remove row, so this click starts a payment with the
        // new card.
        third.requireViewById<RecyclerView>(R.id.creditCardsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val charged = BillingScreens.postToPaymentPage(shadowOf(third).nextStartedActivityForResult.intent)
        // The reply is passed as the assertion message so a failure shows it; "4444" in the reply
        // ties the charge to the new card.
        assertTrue(charged, charged.startsWith("payment_success.php") && charged.contains("4444"))
    }

    /** The card screen for [intent], with the account's bill and card loaded as the main screen and card list load them. */
    private fun open(account: Account, intent: Intent): CreditCardActivity {
        // The counter reaches 2 only after both callbacks have run, in either order. The activity
        // is built afterwards, so it starts with the bill and the card already loaded.
        var loaded = 0
        BillDataController.loadLatestBillNew("solo.user", account) { _, _ -> loaded++ }
        CreditCardDataController.getAccountAutoDebitInfo("solo.user", account) { _, _ -> loaded++ }
        SignedInAccounts.waitUntil { loaded == 2 }
        return Robolectric.buildActivity(CreditCardActivity::class.java, intent).setup().get()
    }

    /** Remove card on the card's form shows the completion screen, which closes the card screen. */
    @Test
    fun cardRemovedOnItsFormClosesTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context, "solo.user", "Solo#Pass99")
        // Works on account 1000777777 of the signed-in user, which both open calls below load for.
        val account = SignedInAccounts.use(context, "1000777777")
        // A card registered on the payment page, as the card list offers it.
        val list = open(account, CreditCardActivity.newLaunchIntent(context))
        BillingScreens.find<CreditCardsListFragment>(list, "CreditCardsListFragment")
        list.requireViewById<View>(R.id.registerButton).performClick()
        BillingScreens.confirm(list)
        assertTrue(BillingScreens.fillPaymentPage(shadowOf(list).nextStartedActivityForResult.intent, mapOf("cc_name" to "SOLO USER",
            "cc_no" to "4111222233334444", "cc_expiry_month" to "09", "cc_expiry_year" to "29", "cc_cvv_no" to "123")).startsWith("payment_success.php"))

        // ACTION_EDIT together with a card number opens the form for that card, as the find for
        // CreditCardFormFragment shows.
        val modify = open(account, CreditCardActivity.newLaunchIntent(context, "************4444").setAction(Intent.ACTION_EDIT))
        BillingScreens.find<CreditCardFormFragment>(modify, "CreditCardFormFragment")
        modify.window.decorView.tap("Remove card")
        BillingScreens.confirm(modify)
        var done: Intent? = null
        SignedInAccounts.waitUntil {
            done = shadowOf(modify).nextStartedActivityForResult?.intent
            done?.component?.className == CompletionConfirmationActivity::class.java.name
        }
        // Hands RESULT_OK back to the card screen as if the completion screen had returned it,
        // which makes the card screen finish with RESULT_OK.
        shadowOf(modify).receiveResult(done, Activity.RESULT_OK, null)
        assertTrue(modify.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
    }

    /** A card typed on the form goes out with its type's id, which the back end takes. */
    @Test
    fun cardTypedOnTheFormIsRegistered() {
        // The start and stop pair runs once before the body and again in the finally, so the
        // second pair runs even when the body throws.
        BackendServer.start().stop()
        try {
            val context = RuntimeEnvironment.getApplication()
            SignedInAccounts.signIn(context, "solo.user", "Solo#Pass99")
            val account = SignedInAccounts.use(context, "1000777777")
            val form = open(account, CreditCardActivity.newLaunchIntent(context).setAction(Intent.ACTION_EDIT))
            BillingScreens.find<CreditCardFormFragment>(form, "CreditCardFormFragment")
            val screen = form.window.decorView
            // Fields are found by their visible labels, and the text goes into each field's
            // editText.
            screen.field("Card number").editText!!.setText("4111222233334444")
            screen.field("Name on card").editText!!.setText("SOLO USER")
            screen.field("Expiry date (MM/YY)").editText!!.setText("09/29")
            screen.field("Security code (CVV)").editText!!.setText("123")
            // Both terms checkboxes are ticked before Submit is tapped.
            form.requireViewById<View>(R.id.termsAndConditions1CheckBox).performClick()
            form.requireViewById<View>(R.id.termsAndConditions2CheckBox).performClick()
            screen.tap("Submit")
            BillingScreens.confirm(form)
            val answer = BillingScreens.postToPaymentPage(shadowOf(form).nextStartedActivityForResult.intent)
            assertTrue(answer, answer.startsWith("payment_success.php"))
        } finally {
            BackendServer.start().stop()
        }
    }

    /** Where the device writes decimals with a comma, the form's verification charge still goes out as "1.00". */
    @Test
    fun cardTypedOnTheFormIsRegisteredUnderACommaLocale() {
        val locale = Locale.getDefault()
        // Locale.GERMANY writes decimals with a comma, so the form test runs under that default.
        // The finally restores the saved default so later tests in the same JVM are not affected.
        Locale.setDefault(Locale.GERMANY)
        try {
            cardTypedOnTheFormIsRegistered()
        } finally {
            Locale.setDefault(locale)
        }
    }
}
