package com.melvonix.android.timeselfcare.addon

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.AddOnDataController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Add-ons: the account's purchases and services load into AddOnDataController, found by their timestamp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddOnsTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun purchasesAndServicesLoad() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        var result: Array<Exception?>? = null
        runBlocking { AddOnDataController.loadAddOns("demo.user", "1000123456") { _, e -> result = arrayOf(e) } }
        SignedInAccounts.waitUntil { result != null }
        assertNull(result!![0])

        assertEquals("WiFi 6 router", AddOnDataController.getAddOnByTimestamp(1683268105)!!.item_name)
        assertEquals("Router", AddOnDataController.getServices()!!.first().type)
    }
}
