package com.melvonix.android.timeselfcare.reward.huae

import android.app.Application
import com.google.gson.Gson
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.HUAEDataController
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Referral: get_huae_info reads as the HUAE screens parse it, and consent given is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HuaeReferralTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun info(): ResponseHUAE {
        var reply: JSONObject? = null
        HUAEDataController.getHUAEData("get_huae_info", "1000123456", context,
            object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject> {
                override fun onComplete(responseObject: JSONObject?, error: Error?) {
                    reply = responseObject
                }
            })
        SignedInAccounts.waitUntil { reply != null }
        return Gson().fromJson(reply.toString(), ResponseHUAE::class.java)
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun consentIsKept() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")

        val before = info()
        assertEquals("no", before.data.huae_consent)
        assertEquals("A. Friend", before.data.referral_status_list[0]!!.name)

        val consent = runBlocking { ApiHelper.setHuaeConsent("demo.user", "1000123456", AuthUser.current().session.token) }
        assertEquals("ok", consent!!.status)
        assertEquals("yes", info().data.huae_consent)
    }
}
