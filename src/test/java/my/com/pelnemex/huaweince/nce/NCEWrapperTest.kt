/*
 * Runs NCEWrapper against NceStubServer and BackendServer under Robolectric. Each test starts the
 * gateway server, signs in through the back end, sets up the gateway session and stops the server
 * in finally. Calls go through await, which runs them on the IO dispatcher while the test thread
 * keeps idling the main looper, where the SDK answers. signIn resets state that spans tests before
 * any call: NCEWrapper's isHandling403 flag and ApiHelper's context. The tests cover Wi-Fi reads,
 * blacklisting and unblocking devices, renaming guest Wi-Fi through GuestWifiVM, session expiry,
 * and how gateway refusals map to responses.
 */
package my.com.pelnemex.huaweince.nce

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.nce.guestwifi.GuestWifiVM
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.nce.NceStubServer
import java.nio.file.Paths

/**
 * NCEWrapper against the gateway cloud stand-in: session set-up with the app's back end's auth
 * code, then the gateway jobs (Wi-Fi read, device black list, guest Wi-Fi).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NCEWrapperTest {

    /** Runs the call off the main thread and idles the main looper, where the SDK answers. */
    private fun <T> await(call: suspend () -> T): T {
        // The call runs on another thread because awaiting it directly would block the thread that
        // has to run the SDK's main-looper callbacks.
        val result = GlobalScope.async(Dispatchers.IO) { call() }
        val deadline = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            // Fails with that message once 30 seconds pass without completion, instead of hanging
            // the run.
            check(System.currentTimeMillis() < deadline) { "no answer in 30 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The deferred is already complete at this point, so runBlocking returns its value at once
        // or rethrows the call's exception.
        return runBlocking { result.await() }
    }

    /** Signs in to the back end, then sets up the gateway session through NCEWrapper. */
    private fun signIn(): Boolean {
        AppLog.isUnitTest = true
        val ctx = RuntimeEnvironment.getApplication()
        ApiHelper.appContext = ctx
        // A fresh app process: no 403 of an earlier test's screens is still being handled.
        NCEWrapper.isHandling403 = false
        BackendServer.start()
        // As SelfcareActivityVM does: the SDK is initialised first, then the session is set up.
        assertTrue(await { NCEWrapper.init(ctx, "nce.isp.example", 30110) }.data!!.isSuccess)
        // The error callback rethrows, so a failed login fails the test. The login's session id
        // goes into the profile below.
        val login = await { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        val profile = NceAppProfile("demo.user", "1000123456", "S1000123456",
            login.data.session_id, "test-device")
        return await { NCEWrapper.initWithAuthCode(ctx, profile) }.success
    }

    @Test
    fun initWithAuthCodeSignsInAndReadsWifi() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            assertTrue(signIn())

            val wifi = await { NCEWrapper.getWifiInfo(GATEWAY, 1) }
            assertTrue("${wifi.errorCode}: ${wifi.errorDescription}", wifi.success)
            assertEquals("Home-2.4G", wifi.data!!.ssid)
        } finally {
            nce.stop()
        }
    }

    @Test
    fun blockedDevicesListAndUnblock() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            assertTrue(signIn())
            // Two LanDevice objects carrying only a MAC address, which is all the batch call is
            // given here.
            val devices = listOf("A0B1C2D3E4F5", "B0C1D2E3F4A5").map { LanDevice().apply { mac = it } }

            assertTrue(await { NCEWrapper.setDevicesToBlackListBatch(GATEWAY, devices, true) }.success)
            val blocked = await { NCEWrapper.getBlackList(GATEWAY) }
            // The names come from the gateway's records for those MACs, in the order getBlackList
            // returns them.
            assertEquals(listOf("Laptop", "Phone"), blocked.data!!.map { it.devInfo.name })

            assertTrue(await { NCEWrapper.setDevicesToBlackListBatch(GATEWAY, devices, false) }.success)
            // Unblocking the same batch leaves the black list empty, so the two batch calls cancel
            // out.
            assertEquals(0, await { NCEWrapper.getBlackList(GATEWAY) }.data!!.size)
        } finally {
            nce.stop()
        }
    }

    @Test
    fun guestWifiRenamedThroughTheScreenModel() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            assertTrue(signIn())
            val vm = GuestWifiVM(SavedStateHandle()).apply { curDevId = GATEWAY }
            val info = await { NCEWrapper.getGuestWifiInfo(GATEWAY) }.data!!
            assertEquals("Home-Guest", info.ssid)

            info.ssid = "Visitors"
            assertTrue(await { vm.setGuestWifiInfo(info) }.first)
            // The idle runs whatever setGuestWifiInfo queued on the main looper before
            // guestWifiInfo is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Visitors", vm.guestWifiInfo.value!!.ssid)
            // Reading the info back from the gateway checks that the change reached NceStubServer,
            // not only the view model.
            assertEquals("Visitors", await { NCEWrapper.getGuestWifiInfo(GATEWAY) }.data!!.ssid)
        } finally {
            nce.stop()
        }
    }

    @Test
    fun expiredSessionReachesTheTimeoutHandler() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            assertTrue(signIn())
            var timedOut = false
            await { NCEWrapper.setSessionTimeoutHandler(object : ISessionTimeoutHandler {
                // Sets timedOut when the SDK reports an expired session; the polling loop below
                // watches that flag.
                override suspend fun onSessionTimeout(): Boolean { timedOut = true; return false }
            }) }
            // From here the server treats the existing sessions as expired, so the login check and
            // the gateway call below run against an ended session.
            nce.expireSessions()

            assertFalse(await { NCEWrapper.isLogined() }.success)
            // The gateway call itself gets no answer: the SDK hands the 403 to the handler instead.
            GlobalScope.async(Dispatchers.IO) { NCEWrapper.getWifiInfo(GATEWAY, 1) }
            val deadline = System.currentTimeMillis() + 30_000
            // Polls for up to 30 seconds while idling the looper, since SDK answers arrive on the
            // main looper; the loop ends as soon as the handler has run.
            while (!timedOut && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(timedOut)
        } finally {
            nce.stop()
        }
    }

    @Test
    fun gatewayAnswersMapToResponses() {
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            assertTrue(signIn())
            val renamed = await { NCEWrapper.renameConnectedDevice(GATEWAY, "A0B1C2D3E4F5", "Desk PC") }
            assertTrue(renamed.success)
            assertEquals(true, renamed.data)
            // nce.state() exposes the server's JSON state, so the rename is checked where the
            // gateway stores it, in the first entry of devices.
            assertEquals("Desk PC", nce.state().getJSONArray("devices").getJSONObject(0).getString("name"))

            // A device the gateway doesn't know: the gateway's refusal comes back as a failed response.
            val unknown = await { NCEWrapper.renameConnectedDevice(GATEWAY, "FFFFFFFFFFFF", "Ghost") }
            assertFalse(unknown.success)
            assertEquals(null, unknown.data)
            // errorCode and errorDescription carry the gateway's refusal as given: code 1, and a
            // text that names the unknown MAC.
            assertEquals("1", unknown.errorCode)
            assertEquals("no device FFFFFFFFFFFF", unknown.errorDescription)
        } finally {
            nce.stop()
        }
    }

    companion object {
        /** The gateway that stubs/server/data/nce-gateway.json binds to the account. */
        const val GATEWAY = "00E0FC123456"
    }
}
