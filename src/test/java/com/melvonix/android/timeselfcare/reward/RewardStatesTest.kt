package com.melvonix.android.timeselfcare.reward

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.RewardDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Rewards through the app's RewardDataController against the stand-in: a reward is grabbed once
 * (it then carries its code), redeemed once, and neither step repeats; an expired year stays listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardStatesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun load(account: Account): List<Reward> {
        var done = false
        RewardDataController.loadRewards(context, account, object : TimeSelfCareRestClient.LoadListListener<Reward> {
            override fun onComplete(resultList: List<Reward>?, nextOffset: Int, totalCount: Int, error: Error?) {
                done = true
            }
        })
        SignedInAccounts.waitUntil { done }
        return RewardDataController.getRewards(account).sortedByDescending { it.year ?: 0 }
    }

    private fun post(call: ((String?, Error?) -> Unit) -> Unit): Error? {
        var result: Array<Error?>? = null
        call { _, error -> result = arrayOf(error) }
        SignedInAccounts.waitUntil { result != null }
        return result!![0]
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun grabThenRedeemEachOnce() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val (current, previous) = load(account)
        assertEquals(Reward.Status.Available, current.status)
        assertEquals(Reward.Status.Expired, previous.status)

        assertNull(post { RewardDataController.grabReward(context, current, account, it) })
        val grabbed = load(account).first()
        assertEquals(Reward.Status.Grabbed, grabbed.status)
        assertEquals(listOf("KOPI-0001"), grabbed.code)
        assertNotNull(post { RewardDataController.grabReward(context, grabbed, account, it) })

        assertNull(post { RewardDataController.redeemReward(context, grabbed, account, it) })
        assertEquals(Reward.Status.Redeemed, load(account).first().status)
        assertNotNull(post { RewardDataController.redeemReward(context, grabbed, account, it) })
    }
}
