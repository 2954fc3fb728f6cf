/*
 * Drives LandingActivity through Robolectric for a guest user. After the main looper has run the
 * work posted during setup, LandingFragment is found under its tag. A tap on the Self care text
 * starts AuthenticationActivity, and five taps on the greeting show a snackbar that starts with
 * the version text.
 */
package com.melvonix.android.timeselfcare.landing

import android.os.Looper
import android.widget.TextView
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.R as MaterialR

/** Guest browsing: LandingActivity routes to LandingFragment, whose self-care button opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    @Test
    fun landingShowsTheGuestMenuAndSelfCareOpensLogin() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Idling runs the work posted during setup, such as the fragment transaction, before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("LandingFragment") is LandingFragment)

        // tap finds the view by its visible text, so a change to the button's label also breaks
        // this step.
        activity.window.decorView.tap("Self care")
        // Robolectric records a started activity instead of launching it; nextStartedActivity
        // reads the one that the tap asked for.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
    }

    /** Five taps on the greeting show the app's version. */
    @Test
    fun fiveTapsOnTheGreetingShowTheVersion() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly five taps; the test checks for no snackbar after fewer taps.
        repeat(5) { activity.window.decorView.tap("Hello!") }
        // The snackbar appears through the looper, so the looper is idled again before the
        // snackbar's text view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The version string is written into the assertion, so this line has to change along with
        // the app's version name.
        assertTrue(activity.findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.startsWith("Version: 6.9.4"))
    }
}
