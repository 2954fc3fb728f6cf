/*
 * Runs the announcement flow on staging. The launch screen reads the server status into the shared
 * Notice fields. Each main screen, built from BaseActivity plus AccountDetailFragment, then shows
 * the banner and popups from them. The test waits for the looper-driven replies before each check,
 * clicks the banner's link and the billing popup's button, and builds a second main screen to
 * check that the auto popup is not shown again. Because Notice and the environment are shared,
 * release puts them back.
 */
package com.melvonix.android.timeselfcare.announcement

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.AccountDetailFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.bill.BillActivity
import com.melvonix.android.timeselfcare.data.extension.setProductionEnvironment
import com.melvonix.android.timeselfcare.data.extension.setStagingEnvironment
import com.melvonix.android.timeselfcare.data.model.Notice
import com.melvonix.android.timeselfcare.framework.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Announcements on the main screen: the server status read at launch (staging's carries a notice)
 * gives the banner, whose link opens the notice detail, and an auto popup shown once per version;
 * get_popup's billing popup opens the bill.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * commitNow attaches the fragment before the activity is returned, so its views can be
     * searched at once.
     */
    private fun mainScreen(): BaseActivity = Robolectric.buildActivity(BaseActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountDetailFragment.newInstance()).commitNow()
    }

    /**
     * requireView throws if the dialog has no view yet, so callers wait for the dialog first.
     */
    private fun text(fm: FragmentManager, tag: String, id: Int) =
        (fm.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<TextView>(id)!!.text.toString()

    @After
    fun release() {
        SignedInAccounts.close()
        context.setProductionEnvironment()
        Notice.show = false
        Notice.message = null
        Notice.notice_message_href_list = listOf()
        Notice.notice_auto_popup = null
    }

    @Test
    fun noticeBannerAutoPopupAndBillingPopup() {
        // This is set before sign-in and launch so that both use staging, whose status carries the
        // notice.
        context.setStagingEnvironment()
        SignedInAccounts.signIn(context)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        SignedInAccounts.waitUntil { Notice.show }
        SignedInAccounts.use(context, "1000654321")

        val home = mainScreen()
        val fm = home.supportFragmentManager
        // Both popups arrive through replies, and the billing popup's view must exist before its
        // button is clicked below.
        SignedInAccounts.waitUntil { fm.findFragmentByTag("AnnouncementAutoPopupDialog") != null && fm.findFragmentByTag("CommonPopupDialog")?.view != null }
        assertEquals("Our new self care app is here.", text(fm, "AnnouncementAutoPopupDialog", R.id.tvDesc))

        val banner = home.findViewById<TextView>(R.id.tvAnnouncementMsg)!!
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutAnnouncement)!!.visibility)
        (banner.text as Spanned).getSpans(0, banner.text.length, ClickableSpan::class.java).single().onClick(banner)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kuala Lumpur and Shah Alam, 01:00 to 05:00.", text(fm, "AnnounceDetailDialog", R.id.tvDesc))

        (fm.findFragmentByTag("CommonPopupDialog") as DialogFragment).requireView().findViewById<View>(R.id.btnCheckItOut)!!.performClick()
        val bill = shadowOf(home).nextStartedActivity
        assertEquals(BillActivity::class.java.name, bill.component!!.className)

        // The same notice version does not pop up again.
        val again = mainScreen()
        // Idling lets any pending popup transaction run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("AnnouncementAutoPopupDialog"))
    }
}
