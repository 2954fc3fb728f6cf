package com.melvonix.android.timeselfcare.nce

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.nce.blacklist.BlacklistActivity
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.melvonix.android.timeselfcare.nce.guestwifi.GuestWifiActivity
import com.melvonix.android.timeselfcare.nce.wificonfig.WifiConfigActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import my.com.pelnemex.huaweince.nce.NCEWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.nce.NceStubServer
import java.nio.file.Paths

/**
 * The home-network screens, started with the intents the app builds, for a user signed in through
 * the back-end stand-in and the gateway stand-in (as SelfcareActivityVM sets up the session).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NceScreensTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private lateinit var nce: NceStubServer

    /** Idles the main looper until the condition holds, for up to 30 s. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "no $what in 30 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> await(call: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { call() }
        waitUntil("answer") { result.isCompleted }
        return runBlocking { result.await() }
    }

    @Before
    fun signIn() {
        AppLog.isUnitTest = true
        ApiHelper.appContext = ctx
        AppPref.init(ctx)
        BackendServer.start()
        nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        assertTrue(await { NCEWrapper.init(ctx, "nce.isp.example", 30110) }.data!!.isSuccess)
        val login = await { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        val profile = NceAppProfile("demo.user", "1000123456", "S1000123456", login.data.session_id, "test-device")
        assertTrue(await { NCEWrapper.initWithAuthCode(ctx, profile) }.success)
        assertTrue(await { NCEWrapper.reloadGatewayList() })
    }

    @After
    fun stop() = nce.stop()

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!

    private fun wifi(index: Int) = nce.state().getJSONArray("wifi").getJSONObject(index)

    @Test
    fun wifiSettingsShowTheGatewayAndHideItsSsids() {
        val screen = open(WifiConfigActivity::class.java, WifiConfigActivity.newLaunchIntent(ctx))
        waitUntil("gateway name") { screen.view<TextView>(R.id.tvGatewayNickname).text == "Home" }

        screen.view<View>(R.id.clWifiSetting).performClick()
        waitUntil("Wi-Fi settings") { screen.findViewById<TextView>(R.id.tvStartAtValue)?.text?.isNotEmpty() == true }
        val hide = screen.view<CompoundButton>(R.id.btnHideWifiToggle)
        assertEquals(false, hide.isChecked)

        hide.performClick()
        waitUntil("hidden SSIDs") { wifi(0).getString("SSIDAdvertisementEnabled") == "FALSE" }
        waitUntil("switch shown on") { hide.isChecked && hide.isEnabled }
    }

    @Test
    fun guestWifiTurnsOnFromItsScreen() {
        val screen = open(GuestWifiActivity::class.java, GuestWifiActivity.newLaunchIntent(ctx, NCEWrapper.curGatewayDevId!!))
        val switch = screen.view<TextView>(R.id.btnSwitch)
        waitUntil("guest SSID") { screen.view<TextView>(R.id.tvSsid).text == "Home-Guest" }
        assertEquals("TURN ON", switch.text)

        switch.performClick()
        waitUntil("guest Wi-Fi on") { nce.state().getJSONObject("guestWifi").getString("Enable") == "1" }
        waitUntil("switch turned") { switch.text == "TURN OFF" }
    }

    @Test
    fun blockDevicePickedOnTheAddScreen() {
        val screen = open(BlacklistActivity::class.java, BlacklistActivity.newLauncIntent(ctx, NCEWrapper.curGatewayDevId!!))
        waitUntil("empty black list") { screen.findViewById<View>(R.id.ivbtnAddAp)?.isShown == true }

        screen.view<View>(R.id.ivbtnAddAp).performClick()
        waitUntil("connected devices") { (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val rows = screen.view<RecyclerView>(R.id.recycler_view).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        rows.getChildAt(0).performClick()
        screen.view<View>(R.id.btnBlacklist).performClick()

        val devices = nce.state().getJSONArray("devices")
        waitUntil("blocked device") { (0 until devices.size).count { devices.getJSONObject(it).getBooleanValue("blocked") } == 1 }
    }
}
