package com.melvonix.android.timeselfcare.billinginfo

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingInfoActivityTest {
    @After fun close() = SignedInAccounts.close()

    private fun open(accountNo: String, action: String, tag: String): android.view.View {
        val activity = BillingScreens.open(BillingInfoActivity::class.java, accountNo) {
            BillingInfoActivity.newLaunchIntent(RuntimeEnvironment.getApplication(), it).setAction(action)
        }
        return BillingScreens.find<Fragment>(activity, tag).requireView()
    }

    @Test
    fun showsTheAccountsBillingInfoFromTheBackEnd() {
        val view = open("1000123456", Intent.ACTION_VIEW, "BillingInfoDetailFragment")
        val method = view.requireViewById<TextView>(R.id.billingMethodTextView)
        SignedInAccounts.waitUntil { method.text.isNotEmpty() }
        assertEquals("Online Bill (email)", method.text.toString())
        assertEquals("demo.user@isp.example", view.requireViewById<TextView>(R.id.billingEmailAddressTextView).text.toString())
    }

    /** A paper bill needs a postcode of five characters and a unit of letters, digits, '/' and '-'. */
    @Test
    fun theFormChecksPostcodeAndUnitBeforeSaving() {
        val view = open("1000654321", Intent.ACTION_EDIT, "BillingInfoFormFragment")
        val zip = view.requireViewById<TextInputLayout>(R.id.billZipTextInputLayout)
        val unit = view.requireViewById<TextInputLayout>(R.id.billUnitTextInputLayout)
        val save = view.requireViewById<android.view.View>(R.id.saveButton)

        zip.editText!!.requestFocus()
        zip.editText!!.setText("473")
        assertEquals(view.context.getString(R.string.fragment_billing_info_form_error_postcode_input), zip.error.toString())
        assertFalse(save.isEnabled)
        zip.editText!!.setText("47301")
        assertNull(zip.error)
        assertTrue(save.isEnabled)

        unit.editText!!.requestFocus()
        unit.editText!!.setText("9 A")
        assertEquals(view.context.getString(R.string.fragment_billing_info_form_error_unit_wrong_pattern), unit.error.toString())
        assertFalse(save.isEnabled)
    }
}
