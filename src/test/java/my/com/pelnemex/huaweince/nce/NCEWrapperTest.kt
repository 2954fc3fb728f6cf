package my.com.pelnemex.huaweince.nce

import android.app.Application
import android.os.Looper
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * Gateway session set-up: the app's back end hands out the auth code, NCEWrapper signs in to the
 * cloud stand-in with it and reads the bound gateway's Wi-Fi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NCEWrapperTest {

    /** Runs the call off the main thread and idles the main looper, where the SDK answers. */
    private fun <T> await(call: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { call() }
        val deadline = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "no answer in 30 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun initWithAuthCodeSignsInAndReadsWifi() {
        AppLog.isUnitTest = true
        val ctx = RuntimeEnvironment.getApplication()
        ApiHelper.appContext = ctx
        BackendServer.start()
        val nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        try {
            val login = await { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
            val profile = NceAppProfile("demo.user", "1000123456", "S1000123456",
                login.data.session_id, "test-device")

            val init = await { NCEWrapper.initWithAuthCode(ctx, profile) }
            assertTrue(init.success)

            // The gateway that stubs/server/data/nce-gateway.json binds to the account.
            val wifi = await { NCEWrapper.getWifiInfo("00E0FC123456", 1) }
            assertTrue("${wifi.errorCode}: ${wifi.errorDescription}", wifi.success)
            assertEquals("Home-2.4G", wifi.data!!.ssid)
        } finally {
            nce.stop()
        }
    }
}
