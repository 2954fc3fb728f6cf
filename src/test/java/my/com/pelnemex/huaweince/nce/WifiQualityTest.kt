package my.com.pelnemex.huaweince.nce

import android.app.Application
import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import com.melvonix.android.timeselfcare.commonlib.AppLog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The Wi-Fi quality check of self-diagnosis: the phone's own Wi-Fi link, and a ping only once the
 * phone is associated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiQualityTest {

    @Test
    fun notAssociatedSkipsThePingAndAssociatedPings() = runBlocking {
        AppLog.isUnitTest = true
        val ctx = RuntimeEnvironment.getApplication()
        val wifiManager = ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val link = ShadowWifiInfo.newInstance().apply {
            shadowOf(this).setRssi(-70)
            shadowOf(this).setLinkSpeed(111)
            shadowOf(this).setSupplicantState(SupplicantState.SCANNING)
        }
        shadowOf(wifiManager).setConnectionInfo(link)

        val idle = NCEWrapper.getWifiQuality(ctx)
        assertEquals(10000, idle.latency)
        assertEquals(SupplicantState.SCANNING, idle.supplicantState)

        shadowOf(link).setSupplicantState(SupplicantState.COMPLETED)
        val associated = NCEWrapper.getWifiQuality(ctx)
        assertEquals(SupplicantState.COMPLETED, associated.supplicantState)
        assertEquals(-70, associated.rssi)
        // The ping host has no address on this machine, which the check counts as 5000 ms.
        assertEquals(5000, associated.latency)
    }
}
