package com.melvonix.android.timeselfcare.billinginfo

import android.app.Application
import android.content.Intent
import android.view.View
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
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingInfoActivityTest {
    @After fun close() = SignedInAccounts.close()

    /** The billing info screen as the account summary's icon opens it, once the back end's info shows. */
    private fun detail(accountNo: String): View {
        val activity = BillingScreens.open(BillingInfoActivity::class.java, accountNo, R.id.ivBillingInfo)
        val view = BillingScreens.find<Fragment>(activity, "BillingInfoDetailFragment").requireView()
        SignedInAccounts.waitUntil { view.requireViewById<TextView>(R.id.billingMethodTextView).text.isNotEmpty() }
        return view
    }

    @Test
    fun showsTheAccountsBillingInfoFromTheBackEnd() {
        val view = detail("1000123456")
        assertEquals("Online Bill (email)", view.requireViewById<TextView>(R.id.billingMethodTextView).text.toString())
        assertEquals("demo.user@isp.example", view.requireViewById<TextView>(R.id.billingEmailAddressTextView).text.toString())
    }

    /** A paper bill needs a postcode of five characters and a unit of letters, digits, '/' and '-'. */
    @Test
    fun theFormChecksPostcodeAndUnitBeforeSaving() {
        BillingScreens.open(BillingInfoActivity::class.java, "1000654321", R.id.ivBillingInfo)
        // The intent that the detail screen's "Edit" item starts.
        val intent = BillingInfoActivity.newLaunchIntent(RuntimeEnvironment.getApplication(), "1000654321").setAction(Intent.ACTION_EDIT)
        val form = Robolectric.buildActivity(BillingInfoActivity::class.java, intent).setup().get()
        val view = BillingScreens.find<Fragment>(form, "BillingInfoFormFragment").requireView()
        val zip = view.requireViewById<TextInputLayout>(R.id.billZipTextInputLayout)
        val unit = view.requireViewById<TextInputLayout>(R.id.billUnitTextInputLayout)
        val save = view.requireViewById<View>(R.id.saveButton)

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
