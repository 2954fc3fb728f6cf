package com.melvonix.android.timeselfcare.reward.huae

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Referral as the main screen opens it: consent ticked and Refer shows the link, kept by set_huae_consent; the Activated and balance tiles open the referral and discount status pages. */
@RunWith(RobolectricTestRunner::class)
class HuaeReferralTest {
    private val context = RuntimeEnvironment.getApplication()
    private val intent get() = HUAEActivity.newLaunchIntent(context, "1000123456")

    private fun howItWorks() = Robolectric.buildActivity(HUAEActivity::class.java, intent).setup().get().also { a ->
        SignedInAccounts.waitUntil { a.findViewById<TextView>(R.id.tvShareLink)?.text?.isNotEmpty() == true }
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun consentThenReferralStatus() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")

        val activity = howItWorks()
        assertEquals("https://selfcare.provider.example/r/DEMO1", activity.findViewById<TextView>(R.id.tvShareLink)!!.text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.tvHUAEActivated)!!.text.toString())
        val refer = activity.findViewById<View>(R.id.btnReferNow)!!
        assertFalse(refer.isEnabled)
        activity.findViewById<CompoundButton>(R.id.chkConsent)!!.isChecked = true
        refer.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clLink)!!.visibility)
        // The consent is sent in the background; a later visit finds it and shows the link at once.
        SignedInAccounts.waitUntil { howItWorks().findViewById<View>(R.id.chkConsent)!!.visibility == View.GONE }

        activity.findViewById<View>(R.id.llActivated)!!.performClick()
        val status = Robolectric.buildActivity(HUAEActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = status.findViewById<RecyclerView>(R.id.rvReferralStatus)!!
        SignedInAccounts.waitUntil { list.childCount > 1 }
        assertEquals("A. Friend", list.getChildAt(1).findViewById<TextView>(R.id.tvName)!!.text.toString())

        activity.findViewById<View>(R.id.llDiscountBalance)!!.performClick()
        val discounts = Robolectric.buildActivity(HUAEActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            .findViewById<RecyclerView>(R.id.rvDiscountStatus)!!
        SignedInAccounts.waitUntil { discounts.childCount > 1 }
        assertEquals("INV0002", discounts.getChildAt(1).findViewById<TextView>(R.id.tvBillNo)!!.text.toString())
    }
}
