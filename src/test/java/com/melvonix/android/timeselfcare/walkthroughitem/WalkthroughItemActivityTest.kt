/*
 * Holds two Robolectric checks. In the first, WalkthroughItemActivity's pager holds three items,
 * and the dismiss button, visible on the last page, finishes the activity with RESULT_OK. In the
 * second, a NetworkMediaPagerFragment added to a BaseActivity still has its one-item adapter after
 * the activity is recreated. Both tests idle the looper or commit synchronously before reading
 * views, because otherwise page changes and fragment transactions run later on the main looper.
 */
package com.melvonix.android.timeselfcare.walkthroughitem

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.ImagePreviewActivity
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.framework.ui.media.MediaPagerConfig
import com.melvonix.android.timeselfcare.framework.ui.media.NetworkMediaPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The walkthrough pages through its three items and closes with RESULT_OK from the last one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalkthroughItemActivityTest {

    @Test
    fun pagesToTheLastItemAndDismisses() {
        val controller = Robolectric.buildActivity(
            WalkthroughItemActivity::class.java,
            WalkthroughItemActivity.newLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication())
        ).setup()
        // Drains the tasks posted during setup, so the pager and its adapter are read after they
        // have run.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val pager = activity.findViewById<ViewPager>(R.id.walkthroughItemsViewPager)!!
        assertEquals(3, pager.adapter!!.count)

        // Index 2 is the last of the three pages; the idle lets the page change apply before
        // dismissButton's visibility is read.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val dismiss = activity.findViewById<View>(R.id.dismissButton)!!
        assertEquals(View.VISIBLE, dismiss.visibility)

        dismiss.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** A media pager that the system recreates with its screen shows its contents again. */
    @Test
    fun mediaPagerShownAgainAfterRecreation() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val pager = NetworkMediaPagerFragment.newInstance(arrayListOf(ImagePreviewActivity.ImageContent("")))
        pager.setMediaPagerConfig(MediaPagerConfig().setPagerIndicatorPosition(MediaPagerConfig.PagerIndicatorPosition.BOTTOM))
        // commitNow attaches the fragment at once, so it is in the manager before recreate runs.
        // The tag "pager" is how the recreated activity's manager finds it again.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, pager, "pager").commitNow()

        // recreate destroys the activity and builds a new one from its saved state, so the
        // fragment looked up below is the one the system restored, not the instance created above.
        controller.recreate()
        val view = controller.get().supportFragmentManager.findFragmentByTag("pager")!!.requireView()
        assertEquals(1, view.findViewById<ViewPager>(R.id.photos_view_pager)!!.adapter!!.count)
    }
}
