/*
 * Drives reward flows under Robolectric for account 1000123456, both through RewardDataController
 * directly and through RewardActivity. load asks the controller to reload the account's rewards,
 * waits until its listener fires, then reads the cached list and picks the reward with the highest
 * year. post wraps a controller call that reports through a callback and waits for that callback's
 * error. Each test signs in first, and release closes the signed-in accounts after every test.
 */
package com.melvonix.android.timeselfcare.reward

import android.widget.LinearLayout
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.RewardDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Reward
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A reward goes available -> grabbed (with its code) -> redeemed, and is not redeemed twice; the year tabs show each year's reward. */
@RunWith(RobolectricTestRunner::class)
class RewardRedemptionTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the newest reward. The listener only flags completion and ignores its error, so the
     * result comes from getRewards after the wait. A null year counts as 0, and the !! fails the
     * test when the account has no rewards. For example, rewards for 2022 and 2023 give the 2023
     * one.
     */
    private fun load(account: Account): Reward {
        var done = false
        RewardDataController.loadRewards(context, account, object : TimeSelfCareRestClient.LoadListListener<Reward> {
            override fun onComplete(resultList: List<Reward>?, nextOffset: Int, totalCount: Int, error: Error?) { done = true }
        })
        SignedInAccounts.waitUntil { done }
        return RewardDataController.getRewards(account).maxByOrNull { it.year ?: 0 }!!
    }

    private fun post(call: ((String?, Error?) -> Unit) -> Unit): Error? {
        // Wrapped in an array so that a null error (success) can be told apart from no answer yet.
        // result stays null until the callback runs, then holds one element that may itself be
        // null.
        var result: Array<Error?>? = null
        call { _, error -> result = arrayOf(error) }
        SignedInAccounts.waitUntil { result != null }
        return result!![0]
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun grabThenRedeemOnce() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val reward = load(account)
        assertEquals(Reward.Status.Available, reward.status)
        // A null error means the grab succeeded; the new status is checked on a reloaded reward,
        // not on the object that was passed in.
        assertEquals(null, post { RewardDataController.grabReward(context, reward, account, it) })
        val grabbed = load(account)
        assertEquals(Reward.Status.Grabbed, grabbed.status)

        val activity = Robolectric.buildActivity(RewardActivity::class.java,
            RewardActivity.newLaunchIntent(context, account.accountNo, true, grabbed.provider)).setup().get()
        // Waits because the voucher code list may not exist right after setup; its first row must
        // show the grabbed reward's first code.
        SignedInAccounts.waitUntil { activity.findViewById<LinearLayout>(R.id.voucherCodeView) != null }
        val codes = activity.findViewById<LinearLayout>(R.id.voucherCodeView)!!
        assertEquals(grabbed.code!!.first(), codes.getChildAt(0).findViewById<TextView>(R.id.voucherCodeTextView)!!.text.toString())

        activity.window.decorView.tap("Redeem")
        // peek waits without consuming the started intent, so nextStartedActivity below still
        // returns it.
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CompletionConfirmationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // After redeeming, the reloaded status must be Redeemed, and a second redeem call must
        // return an error, so the reward cannot be redeemed twice.
        assertEquals(Reward.Status.Redeemed, load(account).status)
        assertNotNull(post { RewardDataController.redeemReward(context, grabbed, account, it) })
    }

    @Test
    fun lastYearsTabShowsItsRewardExpired() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        val screen = Robolectric.buildActivity(RewardActivity::class.java,
            RewardActivity.newLaunchIntent(context, account.accountNo)).setup().get().window.decorView
        SignedInAccounts.waitUntil { screen.shows("Free coffee") }

        // The 2022 tab must show that year's end date and exactly one Expired view, which is
        // disabled.
        screen.tap("2022")
        assertTrue(screen.shows("31/12/2022"))
        assertFalse(screen.viewsWithText("Expired").single().isEnabled)
    }
}
