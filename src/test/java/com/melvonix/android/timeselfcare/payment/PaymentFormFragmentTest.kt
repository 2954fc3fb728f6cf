package com.melvonix.android.timeselfcare.payment

import android.app.Application
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.databinding.FragmentPaymentFormBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The payment form's amount rule: at least the minimum of the account's bill info, with the terms accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFormFragmentTest {
    @Test
    fun anAmountBelowTheBillsMinimumCannotBePaid() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        var loaded = false
        BillDataController.loadLatestBillNew("demo.user", account) { _, _ -> loaded = true }
        SignedInAccounts.waitUntil { loaded }
        assertEquals("1.00", BillDataController.accountBillInfo!!.data!!.payment!!.min_amount)

        // PaymentActivity adds the form to its content the same way.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = PaymentFormFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val form = FragmentPaymentFormBinding.bind(fragment.requireView())

        form.termsAndConditionsCheckBox.isChecked = true
        form.etPayment.setText("0.50")
        assertEquals(host.getString(R.string.error_payment_amount_minimum, 1.0), form.tilPayment.error.toString())
        assertFalse(form.makePaymentButton.isEnabled)

        form.etPayment.setText("1.00")
        assertNull(form.tilPayment.error)
        assertTrue(form.makePaymentButton.isEnabled)

        form.termsAndConditionsCheckBox.isChecked = false
        assertFalse(form.makePaymentButton.isEnabled)
    }
}
