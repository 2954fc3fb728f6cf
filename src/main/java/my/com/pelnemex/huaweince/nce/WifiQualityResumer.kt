/*
 * Measures the current Wi-Fi quality and hands it to a waiting coroutine as a WifiQuality built
 * from the connection info and a ping time.
 */
package my.com.pelnemex.huaweince.nce

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import com.melvonix.android.timeselfcare.nce.data.WifiQuality
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun resumeWifiQuality(ctx: Context, cont: Continuation<WifiQuality>) {
    val connectivityManager =
        ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val connInfo = connectivityManager.connectionInfo
    // Any supplicant state short of COMPLETED skips the ping test.
    if (connInfo.supplicantState != SupplicantState.COMPLETED) {
        // Not connected: report a fixed worst-case ping
        cont.resume(WifiQuality(connInfo, 10000))
        return
    }

    // The ping goes through NCEWrapper and runs on the calling thread.
    val pingDuration = NCEWrapper.pingTest(WifiQuality.Host)
    cont.resume(WifiQuality(connInfo, pingDuration))
}
