package com.melvonix.android.timeselfcare.service

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.model.Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Voice line call forwarding: regenerating the QR code gives the service a new code and count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThfQrCodeTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun regenerateGivesANewCode() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        val voice = account.services.single { it.category == Service.Category.voice }
        assertEquals("THF-1000123456", voice.thfQrcodeCode)
        val before = voice.thfQrcodeGenCount ?: 0

        var result: Array<Error?>? = null
        ServiceDataController.regenerateQRCode(context, account, voice, object : TimeSelfCareRestClient.SimpleRequestListener {
            override fun onComplete(error: Error?) { result = arrayOf(error) }
        })
        SignedInAccounts.waitUntil { result != null }
        assertNull(result!![0])
        assertEquals(before + 1, voice.thfQrcodeGenCount)
        assertEquals("THF-V1000123456-${before + 1}", voice.thfQrcodeCode)
    }
}
