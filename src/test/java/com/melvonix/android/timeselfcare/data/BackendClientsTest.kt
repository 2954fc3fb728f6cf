/*
 * Checks both back-end clients against BackendServer, which setUp starts before each test.
 * ApiHelper is driven with runBlocking, and its failures are collected through an exception
 * callback. TimeSelfCareRestClient answers through a listener on the main looper, which the test
 * keeps idling until the reply comes.
 */
package com.melvonix.android.timeselfcare.data

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The app's two back-end clients reach the stand-in through their own addresses and parse its replies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendClientsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start()
        // ApiHelper and AuthFramework are given the application context before any call is made.
        ApiHelper.appContext = context
        AuthFramework.initializeFramework(context)
    }

    @Test
    fun apiHelperSignsInAndListsTheAccounts() = runBlocking {
        val failures = mutableListOf<Exception>()
        // A wrong password comes back as a reply with status "error", not as an exception, so the
        // failure list stays empty.
        assertEquals("error", ApiHelper.login("demo.user", "wrong-password") { failures.add(it) }?.status)
        assertEquals(0, failures.size)
        failures.clear()

        val login = ApiHelper.login("demo.user", "Secret#2024") { failures.add(it) }
        assertEquals("ok", login?.status)
        val sessionId = login!!.data.session_id
        // A successful login also stores the session id in ApiHelper.sessionId, which the accounts
        // call then uses.
        assertEquals(sessionId, ApiHelper.sessionId)

        val accounts = ApiHelper.getAccounts("demo.user", sessionId) { failures.add(it) }
        // Accounts are keyed by account number, and accounts2 maps each number to its label.
        assertEquals(setOf("1000123456", "1000654321"), accounts?.data?.accounts?.keys)
        assertEquals("Home", accounts?.data?.accounts2?.get("1000123456"))
        assertTrue(failures.toString(), failures.isEmpty())
    }

    @Test
    fun volleyClientReadsTheMinimumAppVersion() {
        var build: Int? = null
        var error: Error? = null
        var done = false
        TimeSelfCareRestClient.shared(context).getMinimumAppVersion(
            object : TimeSelfCareRestClient.LoadResponseObjectListener<Int> {
                override fun onComplete(responseObject: Int?, error: Error?) {
                    build = responseObject
                    // A reported error is rethrown inside the callback, before done is set.
                    error?.let { e -> throw e }
                    done = true
                }
            })
        // Robolectric's main looper runs only when it is idled, so the loop idles it and sleeps 20
        // ms until the listener sets done or 20 seconds have passed.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(error)
        assertNotNull("no reply from the stand-in", build)
        assertEquals(1, build)
    }
}
