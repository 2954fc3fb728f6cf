/*
 * Exercises HUAEActivity for account 1000123456 under Robolectric. howItWorks builds the activity
 * from a new intent and waits until the share link text is filled, which marks the page as loaded.
 * One test scrolls Refer Now into view, ticks consent and checks that the link replaces the
 * button, then reopens the page until the consent box is gone. The other test follows the
 * Activated and discount balance tiles into status pages, which it builds from the intents the
 * first activity started. Each test signs in and selects the account first, and release closes the
 * accounts afterwards.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    /**
     * A getter, so every call builds a new launch intent instead of reusing one.
     */
    private val intent get() = HUAEActivity.newLaunchIntent(context, "1000123456")

    private fun howItWorks() = Robolectric.buildActivity(HUAEActivity::class.java, intent).setup().get().also { a ->
        SignedInAccounts.waitUntil { a.findViewById<TextView>(R.id.tvShareLink)?.text?.isNotEmpty() == true }
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun referNowScrolledIntoTheWindow() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")

        val page = howItWorks().window.decorView
        val refer = page.viewsWithText("Refer Now").single()
        // Before consent is ticked the button must be disabled.
        assertFalse(refer.isEnabled)
        // A user scrolls the page until Refer Now stands at the bottom of the window.
        generateSequence(refer.parent as View) { it.parent as? View }.filterIsInstance<ScrollView>().firstOrNull()
            ?.let { it.scrollTo(0, refer.bottom - it.height) }
        // getGlobalVisibleRect is false when no part of the view lies inside the window; a zero
        // height is ruled out as well.
        assertTrue("Refer Now lies outside the window", refer.height > 0 && refer.getGlobalVisibleRect(Rect()))
        page.tap("I agree to share my referral details as set out in the Privacy Policy.")
        page.tap("Refer Now")
        // The link must appear and Refer Now must disappear, which shows that the link replaced
        // the button.
        assertTrue(page.shows("https://selfcare.provider.example/r/DEMO1") && !page.shows("Refer Now"))
        // The consent is sent in the background; a later visit finds it and shows the link at once.
        SignedInAccounts.waitUntil { howItWorks().findViewById<View>(R.id.chkConsent)!!.visibility == View.GONE }
    }

    @Test
    fun activatedAndBalanceOpenStatusPages() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")

        val activity = howItWorks()
        // The tile must show a count of 1, to match the single referral row checked below.
        assertEquals("1", activity.findViewById<TextView>(R.id.tvHUAEActivated)!!.text.toString())
        activity.findViewById<View>(R.id.llActivated)!!.performClick()
        // The status page is a second HUAEActivity built from the intent the tile click started.
        // nextStartedActivity consumes that intent, so the discount click below is read on its
        // own.
        val status = Robolectric.buildActivity(HUAEActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = status.findViewById<RecyclerView>(R.id.rvReferralStatus)!!
        // The first referral is read from row 1, so the wait needs at least two rows.
        SignedInAccounts.waitUntil { list.childCount > 1 }
        assertEquals("A. Friend", list.getChildAt(1).findViewById<TextView>(R.id.tvName)!!.text.toString())

        activity.findViewById<View>(R.id.llDiscountBalance)!!.performClick()
        val discounts = Robolectric.buildActivity(HUAEActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            .findViewById<RecyclerView>(R.id.rvDiscountStatus)!!
        // The same applies here: the first bill is read from row 1.
        SignedInAccounts.waitUntil { discounts.childCount > 1 }
        assertEquals("INV0002", discounts.getChildAt(1).findViewById<TextView>(R.id.tvBillNo)!!.text.toString())
    }
}
