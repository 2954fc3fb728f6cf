package com.melvonix.android.timeselfcare.ssid

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.SsidDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.model.Ssid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Change SSID's data path: check_ssid enables the form only for a router that is not the gateway
 * (keeping the server's reason otherwise), and change_ssid is cached only when the server takes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsidStatusTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun check(account: Account): Ssid {
        val service = account.services.first { it.category == Service.Category.broadband }
        var ssid: Ssid? = null
        SsidDataController.loadSsidStatus(context, account, service, object : TimeSelfCareRestClient.LoadListListener<Ssid> {
            override fun onComplete(resultList: List<Ssid>?, nextOffset: Int, totalCount: Int, error: Error?) {
                ssid = resultList!!.single()
            }
        })
        SignedInAccounts.waitUntil { ssid != null }
        return ssid!!
    }

    private fun save(ssid: Ssid): Error? {
        var result: Array<Error?>? = null
        SsidDataController.updateSsid(context, ssid, object : TimeSelfCareRestClient.SimpleRequestListener {
            override fun onComplete(error: Error?) { result = arrayOf(error) }
        })
        SignedInAccounts.waitUntil { result != null }
        return result!![0]
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun checkThenChange() {
        SignedInAccounts.signIn(context)
        val office = SignedInAccounts.use(context, "1000654321")
        val home = AccountDataController.getAccountByAccountNo("1000123456")!!

        val gateway = check(home)
        assertFalse(gateway.isEnabled)
        assertNotNull(gateway.message)

        val router = check(office)
        assertTrue(router.isEnabled)
        assertNull(router.message)

        assertNotNull(save(Ssid(office.accountNo, router.serviceServiceId, true).apply { name = "Home,Net"; password = "Secret#123" }))
        assertNull(SsidDataController.getSsidByAccount(office)!!.name)

        assertNull(save(Ssid(office.accountNo, router.serviceServiceId, true).apply { name = "HomeNet01"; password = "Secret#123" }))
        assertEquals("HomeNet01", SsidDataController.getSsidByAccount(office)!!.name)
    }
}
