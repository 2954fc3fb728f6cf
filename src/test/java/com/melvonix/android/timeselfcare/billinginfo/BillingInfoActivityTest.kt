/*
 * Tests BillingInfoActivity as BillingScreens opens it from the billing info icon for a given
 * account. It covers the back end's billing details, editing the address through the toolbar's
 * Edit item, and form checks on postcode, city and unit. detail returns the detail fragment's view
 * only once its billing method text is non-empty. The edit test follows the result chain by hand:
 * it builds the form activity from the recorded intent, saves and confirms, passes RESULT_OK back
 * to the detail activity, which then starts CompletionConfirmationActivity, and reads the address
 * again through BillingInfoDataController. SignedInAccounts.close runs after each test.
 */
package com.melvonix.android.timeselfcare.billinginfo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.BillingScreens
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.BillingInfoDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.BillingInfo
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingInfoActivityTest {
    @After fun close() = SignedInAccounts.close()

    /** The billing info screen as the account summary's icon opens it, once the back end's info shows. */
    private fun detail(accountNo: String): View {
        val activity = BillingScreens.open(BillingInfoActivity::class.java, accountNo, R.id.ivBillingInfo)
        val view = BillingScreens.find<Fragment>(activity, "BillingInfoDetailFragment").requireView()
        // The billing method text stays empty until the back end's reply is shown, so a non-empty
        // value marks the detail as loaded.
        SignedInAccounts.waitUntil { view.requireViewById<TextView>(R.id.billingMethodTextView).text.isNotEmpty() }
        return view
    }

    @Test
    fun showsTheAccountsBillingInfoFromTheBackEnd() {
        val view = detail("1000123456")
        assertEquals("Online Bill (email)", view.requireViewById<TextView>(R.id.billingMethodTextView).text.toString())
        assertEquals("demo.user@isp.example", view.requireViewById<TextView>(R.id.billingEmailAddressTextView).text.toString())
    }

    /** The detail screen's Edit item, kept when the menu is prepared again, opens the form that saves the change. */
    @Test
    fun editsTheBillingAddressThroughTheEditItem() {
        // The fragment view's context is the hosting activity, cast back so its toolbar and shadow
        // can be reached.
        val activity = detail("1000123456").context as BillingInfoActivity
        // Forces the menu to be prepared again; the assertion below checks that the Edit item
        // survives this.
        activity.invalidateOptionsMenu()
        SignedInAccounts.waitUntil { true }
        val menu = activity.requireViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(activity.getString(R.string.title_edit), menu.getItem(0).title)
        // performIdentifierAction runs the item's action as a tap on it would.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)

        // The edit form is recorded as started for a result, not launched, so it is built here
        // from the same intent.
        val edit = shadowOf(activity).nextStartedActivityForResult
        val form = Robolectric.buildActivity(BillingInfoActivity::class.java, edit.intent).setup().get()
        val view = BillingScreens.find<Fragment>(form, "BillingInfoFormFragment").requireView()
        view.field("Street").editText!!.setText("Jalan Baru")
        view.tap("Save")
        // BillingScreens.confirm takes the form through its confirmation step before the save goes
        // ahead.
        BillingScreens.confirm(form)
        SignedInAccounts.waitUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // The form's result is handed back by hand, and the detail activity must answer by
        // starting CompletionConfirmationActivity.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null)
        assertEquals(CompletionConfirmationActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        var address: String? = null
        // Reloads through the data controller for the current account. The listener stores the
        // first item's address and leaves null on an empty or missing list, which keeps the wait
        // going.
        BillingInfoDataController.loadBillingInfo(activity, TimeSelfCareAccountController.currentAccount,
            listener = object : TimeSelfCareRestClient.LoadListListener<BillingInfo> {
                override fun onComplete(list: List<BillingInfo>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    address = list?.firstOrNull()?.billingAddressString
                }
            })
        SignedInAccounts.waitUntil { address != null }
        // The stored address comes back in upper case, with the street as entered and the rest of
        // the address kept.
        assertEquals("1 JALAN BARU, 50000 KUALA LUMPUR", address)
    }

    /** A paper bill needs a postcode of five characters, its address fields filled and a unit of letters, digits, '/' and '-'. */
    @Test
    fun theFormChecksPostcodeAndUnitBeforeSaving() {
        // Opened first so the signed-in account and its data are set up before the form activity
        // is built from its own intent.
        BillingScreens.open(BillingInfoActivity::class.java, "1000654321", R.id.ivBillingInfo)
        // The intent that the detail screen's "Edit" item starts.
        val intent = BillingInfoActivity.newLaunchIntent(RuntimeEnvironment.getApplication(), "1000654321").setAction(Intent.ACTION_EDIT)
        val form = Robolectric.buildActivity(BillingInfoActivity::class.java, intent).setup().get()
        val view = BillingScreens.find<Fragment>(form, "BillingInfoFormFragment").requireView()
        val zip = view.field("Postcode *")
        val unit = view.field("Unit *")
        val save = view.viewsWithText("Save").single()

        // Each field is focused before its text is set, as a user typing into it would do.
        zip.editText!!.requestFocus()
        // Three characters fall short of the five required, so the postcode error shows and Save
        // is disabled; five digits clear the error and enable Save.
        zip.editText!!.setText("473")
        assertEquals(view.context.getString(R.string.fragment_billing_info_form_error_postcode_input), zip.error.toString())
        assertFalse(save.isEnabled)
        zip.editText!!.setText("47301")
        assertNull(zip.error)
        assertTrue(save.isEnabled)

        val city = view.field("City *")
        city.editText!!.requestFocus()
        // A single space counts as empty, so the required-field error shows and Save stays
        // disabled.
        city.editText!!.setText(" ")
        assertEquals(view.context.getString(R.string.error_message_field_required), city.error.toString())
        assertFalse(save.isEnabled)
        city.editText!!.setText("Petaling Jaya")

        unit.editText!!.requestFocus()
        // The space lies outside letters, digits, '/' and '-', so the unit's pattern error shows
        // and Save stays disabled.
        unit.editText!!.setText("9 A")
        assertEquals(view.context.getString(R.string.fragment_billing_info_form_error_unit_wrong_pattern), unit.error.toString())
        assertFalse(save.isEnabled)
    }
}
