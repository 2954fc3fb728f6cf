/*
 * Opens PaymentActivity for a signed-in billing account and works its PaymentFormFragment through
 * a view binding. The tests cover the prefilled amount, the minimum-amount and terms rules that
 * enable the button, and the hand-off to PaymentWebActivity. Every test calls openForm first,
 * which sets the host and form fields. One test edits BackendServer's data by reflection and
 * restores it, and the @After hook clears the REST client singleton.
 */
package com.melvonix.android.timeselfcare.payment

import android.app.Application
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.FragmentPaymentFormBinding
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import com.melvonix.android.timeselfcare.readsTopToBottom
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Paying a bill from the payment form, and its amount rule (the bill info's minimum, with the terms accepted). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFormFragmentTest {
    /**
     * Both fields are set only by openForm, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: PaymentActivity
    private lateinit var form: FragmentPaymentFormBinding

    /** Signs in, loads the bill info from the back end and opens PaymentActivity as the account summary does. */
    private fun openForm() {
        val context = RuntimeEnvironment.getApplication()
        BillingScreens.signIn("1000654321")
        host = Robolectric.buildActivity(PaymentActivity::class.java, PaymentActivity.newLaunchIntent(context)).setup().get()
        // single() fails unless exactly one PaymentFormFragment is attached, and the binding is
        // built over that fragment's view.
        form = FragmentPaymentFormBinding.bind(
            host.supportFragmentManager.fragments.filterIsInstance<PaymentFormFragment>().single().requireView())
    }

    /** The form reaches the Volley client, which keeps this test's context; later tests get their own. */
    @After
    fun releaseClient() {
        // The field is private and static, so it is made accessible first and set with a null
        // receiver.
        TimeSelfCareRestClient::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun paysThroughThePaymentPage() {
        openForm()
        val before = BillDataController.accountBillInfo!!.data!!.bill!!.totalOutstanding
        // The amount field is prefilled with the outstanding balance at two decimals, so an
        // outstanding of 25.5 shows as "25.50".
        assertEquals(String.format("%.2f", before), form.etPayment.text.toString())
        val screen = host.window.decorView
        val terms = "By paying you agree to the Terms and Conditions."
        screen.readsTopToBottom("Amount to pay", terms, "Make Payment")
        // A fixed 10.00 is paid instead of the prefill, so the later drop in outstanding is a
        // known amount.
        screen.field("Amount to pay").editText!!.setText("10.00")
        // Make Payment needs the terms accepted, as the minimum-amount test shows, and tapping the
        // terms line accepts them here.
        screen.tap(terms)
        screen.tap("Make Payment")

        // The form starts the payment window for a result, and the shadow hands back that pending
        // intent.
        val started = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(PaymentWebActivity::class.java.name, started.component!!.className)
        // What the payment window posts; the back end answers with the page that ends the payment.
        assertTrue(BillingScreens.postToPaymentPage(started).startsWith("payment_success.php"))

        var after: Double? = null
        // The bill is reloaded after the payment, and the callback records the new outstanding
        // balance.
        BillDataController.loadLatestBillNew("demo.user", TimeSelfCareAccountController.currentAccount!!) { info, _ ->
            after = info?.data?.bill?.totalOutstanding
        }
        SignedInAccounts.waitUntil { after != null }
        // For an outstanding of 50.00, the test expects 40.00. The 0.001 delta absorbs double
        // rounding.
        assertEquals(before - 10.0, after!!, 0.001)
    }

    /** A bill of RM1.15, whose double times 100 lies just below 115, is prefilled in full. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun theWholeOutstandingIsPrefilledToTheCent() {
        // start() returns the running server, whose private data map is read by reflection. The
        // casts are unchecked, hence the suppression.
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
            .get(BackendServer.start()) as Map<String, Any?>
        val account = (data["accounts"] as Map<String, Any?>)["1000654321"] as Map<String, Any?>
        val bill = account["bill"] as MutableMap<String, Any?>
        val kept = bill["total_outstanding"]
        // The back end keeps the amount as a string, so the test swaps in "1.15" as text.
        bill["total_outstanding"] = "1.15"
        try {
            openForm()
            assertEquals("1.15", form.etPayment.text.toString())
        } finally {
            // The original value is restored in finally, so later tests see the usual bill even if
            // the assertion fails.
            bill["total_outstanding"] = kept
        }
    }

    @Test
    fun anAmountBelowTheBillsMinimumCannotBePaid() {
        openForm()
        // The minimum comes from the payment block of the bill info that openForm loaded.
        assertEquals("1.00", BillDataController.accountBillInfo!!.data!!.payment!!.min_amount)

        form.termsAndConditionsCheckBox.isChecked = true
        form.etPayment.setText("0.50")
        // With the terms checked, 0.50 is below the 1.00 minimum, so the error text is formatted
        // with 1.0 and the button stays disabled.
        assertEquals(host.getString(R.string.error_payment_amount_minimum, 1.0), form.tilPayment.error.toString())
        assertFalse(form.makePaymentButton.isEnabled)

        form.etPayment.setText("1.00")
        // An amount exactly at the minimum is accepted: the error clears to null.
        assertNull(form.tilPayment.error)
        assertTrue(form.makePaymentButton.isEnabled)

        // A valid amount alone is not enough, because unchecking the terms disables the button
        // again.
        form.termsAndConditionsCheckBox.isChecked = false
        assertFalse(form.makePaymentButton.isEnabled)
    }
}
