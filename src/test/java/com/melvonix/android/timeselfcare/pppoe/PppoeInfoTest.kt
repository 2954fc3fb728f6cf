package com.melvonix.android.timeselfcare.pppoe

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** PPPoE credentials as PerformanceSummaryFragment asks for them: code 0 carries the user and password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PppoeInfoTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun credentialsOfTheBroadbandService() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        val token = AuthUser.current().session.token

        val info = runBlocking { ApiHelper.getPppoeInfo("demo.user", "1000123456", "S1000123456", token) }!!
        assertEquals(0, info.response)
        assertEquals("demo.user@broadband", info.message!!.username)
        assertEquals("Ppp#1234", info.message!!.password)
    }
}
