/*
 * Tests the contact screen by starting ContactUsActivity, tapping the support number once it is
 * shown, and checking the intent that the activity starts. When the package manager can resolve a
 * dial intent, the activity starts that intent directly. When nothing can resolve it, the started
 * intent is a chooser that wraps the dial intent.
 */
package com.melvonix.android.timeselfcare.contactus

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contact us: the local hotline opens the dialler on the support number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactUsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun hotlineOpensTheDialler() {
        val number = context.getString(R.string.time_customer_support_number)
        // A dialler on the device, as Android has.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val dial = tapHotline()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // For a URI such as "tel:123", the scheme-specific part is "123", so this checks that the
        // number is passed through unchanged.
        assertEquals(number, dial.data!!.schemeSpecificPart)
    }

    /** A device with no phone app (a tablet): the system's chooser opens on the dial, which says so. */
    @Test
    fun hotlineWithNoPhoneAppOpensTheChooser() {
        val chooser = tapHotline()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_DIAL, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    /**
     * Both tests use this helper: it launches the screen, waits until the number string from
     * resources is on screen, taps it and takes the intent started by the tap.
     */
    private fun tapHotline(): Intent {
        val number = context.getString(R.string.time_customer_support_number)
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, ContactUsActivity.newLaunchIntent(context)).setup().get()
        val screen = activity.window.decorView
        SignedInAccounts.waitUntil { screen.shows(number) }
        screen.tap(number)
        // nextStartedActivity removes the intent from Robolectric's queue and returns it, so each
        // call sees the following started intent.
        return shadowOf(activity).nextStartedActivity
    }
}
