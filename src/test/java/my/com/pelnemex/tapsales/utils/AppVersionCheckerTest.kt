/*
 * Checks the update decision for builds on each side of the major and minor versions, against the
 * current time and a time past the grace period.
 */
package my.com.pelnemex.tapsales.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.remoteconfig.Versions
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The start flow's update decision from the remote-config versions.
 */
class AppVersionCheckerTest {

    private val checker = AppVersionChecker(
        Versions(latest = 30, major = 20, major_title = "", major_text = "", minor = 30,
            minor_title = "", minor_text = "", grace_period = 60, app_store = "", url = "",
            url_app = "")
    )

    @Test
    fun majorAlwaysWinsAndMinorWaitsForTheGracePeriod() {
        AppLog.isUnitTest = true
        val now = System.currentTimeMillis()
        // 61 × 60 × 1000 = 3,660,000 ms before now, one minute beyond a grace period of 60.
        val graceOver = now - 61 * 60 * 1000L

        // Build 19 is below major 20, so even the current time gives a major update.
        assertEquals(AppVersionChecker.MAJOR_UPDATE, checker.checkUpdate(19, now))
        assertEquals(AppVersionChecker.NO_UPDATE, checker.checkUpdate(25, now))
        // Build 25 lies between major 20 and minor 30, and only the older time turns no update
        // into a minor one.
        assertEquals(AppVersionChecker.MINOR_UPDATE, checker.checkUpdate(25, graceOver))
        assertEquals(AppVersionChecker.NO_UPDATE, checker.checkUpdate(30, graceOver))
    }
}
