package com.melvonix.android.timeselfcare.walkthroughitem

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.melvonix.android.timeselfcare.R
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
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val pager = activity.findViewById<ViewPager>(R.id.walkthroughItemsViewPager)!!
        assertEquals(3, pager.adapter!!.count)

        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val dismiss = activity.findViewById<View>(R.id.dismissButton)!!
        assertEquals(View.VISIBLE, dismiss.visibility)

        dismiss.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
