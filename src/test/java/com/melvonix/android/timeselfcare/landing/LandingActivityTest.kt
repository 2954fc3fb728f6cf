package com.melvonix.android.timeselfcare.landing

import android.os.Looper
import android.view.View
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Guest browsing (issue job 2): LandingActivity routes to LandingFragment, whose self-care button opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    @Test
    fun landingShowsTheGuestMenuAndSelfCareOpensLogin() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("LandingFragment") is LandingFragment)

        activity.findViewById<View>(R.id.selfCareButton)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
    }
}
