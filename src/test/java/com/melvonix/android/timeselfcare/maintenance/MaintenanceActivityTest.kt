/*
 * Launches MaintenanceActivity with an intent that carries ApiHelper.hashMaintenancePassword of a
 * known password. Six taps on the view that reads as the app name bring up
 * MaintenancePasswordDialog, and typing that same password and pressing OK must finish the
 * activity and start LaunchActivity. A second test recreates the activity while the prompt is open
 * and checks that OK then closes the restored prompt.
 */
package com.melvonix.android.timeselfcare.maintenance

import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Maintenance: the notice reads as such; six taps on the logo ask for the maintenance password, whose right answer goes on to the launch. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {

    @Test
    fun sixTapsOnTheLogoAndThePasswordLeadPastMaintenance() {
        val app = RuntimeEnvironment.getApplication()
        // The intent carries only the hash; the entry typed into the dialog later is checked
        // against it, which is why the same text, Open#2024, is the right answer.
        val intent = MaintenanceActivity.newLaunchIntent(app, ApiHelper.hashMaintenancePassword(pwd = "Open#2024"))
        val activity = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        // The maintenance notice is matched by the bear_with_us string resource, so the test
        // follows any change to its wording.
        assertTrue(screen.shows(app.getString(R.string.bear_with_us)))

        // The logo is found by the app's name as its text, and six is the tap count that opens the
        // password prompt.
        repeat(6) { screen.tap(app.getString(R.string.app_name)) }
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("MaintenancePasswordDialog") as MaintenancePasswordDialog?
        SignedInAccounts.waitUntil { dialog()?.view != null }
        // field finds the input layout by its hint text; the password goes into its inner
        // EditText.
        dialog()!!.requireView().field(app.getString(R.string.hint_maintenance_password)).editText!!.setText("Open#2024")
        dialog()!!.requireView().tap("OK")
        // The activity finishes only after the password check, which does not finish within the
        // tap, so the test waits for it.
        SignedInAccounts.waitUntil { activity.isFinishing }
        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The screen turns while the password prompt is open: its OK then closes the prompt instead of crashing. */
    @Test
    fun okOnThePasswordPromptAfterTheScreenTurnsClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java,
            MaintenanceActivity.newLaunchIntent(app, ApiHelper.hashMaintenancePassword(pwd = "Open#2024"))).setup()
        repeat(6) { screen.get().window.decorView.tap(app.getString(R.string.app_name)) }
        // Looked up through screen.get() on every call, so that after the recreation it finds the
        // dialog that belongs to the new activity.
        fun dialog() = screen.get().supportFragmentManager.findFragmentByTag("MaintenancePasswordDialog") as MaintenancePasswordDialog?
        SignedInAccounts.waitUntil { dialog()?.view != null }
        // The fragment manager restores the prompt under the same tag, and OK on that restored
        // copy must not crash.
        screen.recreate()
        dialog()!!.requireView().tap("OK")
        // Once the prompt has been dismissed, its tag no longer finds it.
        SignedInAccounts.waitUntil { dialog() == null }
    }
}
