/*
 * Checks that Robolectric builds the app from its manifest: the application is a
 * TimeSelfCareApplication, the launcher intent names LaunchActivity, and that activity, built from
 * that intent, inflates a layout holding the splash and message views.
 */
package com.melvonix.android.timeselfcare

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsFromItsManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TimeSelfCareApplication)

        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)

        // setup() runs create, start, postCreate, resume and visible in turn, so the layout is
        // inflated before the lookups below.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, launch).setup().get()
        assertNotNull(activity.findViewById(R.id.splashAni))
        assertNotNull(activity.findViewById(R.id.messageTextView))
    }
}
