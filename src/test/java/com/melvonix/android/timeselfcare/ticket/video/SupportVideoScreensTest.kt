/*
 * Exercises the how-to video screens under Robolectric: TicketActivity opened on its video list,
 * its category filter dialog, and ControlHubVideoListActivity. Each test ends on the list contents
 * or on a started FullScreenYoutubeActivity. openVideoList signs in and selects the account before
 * building the activity, and release closes the signed-in accounts after each test. Rows are read
 * through the RecyclerView's view holders, which exist only for laid-out positions, so the helpers
 * scroll and idle the main looper first. The player page, which renders nothing here, is driven by
 * calling its JavaScript bridge by reflection.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.account.controlhub.ControlHubVideoListActivity
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How-to videos: the support and control-hub screens list the server's videos, and a tapped one plays in the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportVideoScreensTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    /**
     * Depth-first search of the view tree: it returns the view itself if it is a WebView,
     * otherwise the first WebView found among its children, or null for a leaf or a subtree
     * without one.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The how-to video list, as the performance summary opens it. */
    private fun openVideoList(): TicketActivity {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")
        return Robolectric.buildActivity(TicketActivity::class.java,
            TicketActivity.newLaunchIntent(context, accountNo = "1000123456", openYoutubeList = true)).setup().get()
    }

    @Test
    fun aListedVideoPlaysFullScreen() {
        val activity = openVideoList()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The lambda scrolls each adapter position into view and idles the main looper so that its
        // holder gets laid out. It returns the first row whose header title matches; an empty or
        // missing adapter gives null.
        val row = { title: String ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                list.findViewHolderForAdapterPosition(position)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.tvHeaderTitle)?.text == title }
            }
        }
        // The videos arrive from the server after the activity starts, so the row lookup is
        // retried until that title is bound.
        SignedInAccounts.waitUntil { row("Changing your Wi-Fi password") != null }
        row("Changing your Wi-Fi password")!!.findViewById<View>(R.id.flClickableDetector)!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // take it to build the player.
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val player = Robolectric.buildActivity(FullScreenYoutubeActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        // The player page runs in a web view, which renders nothing here: its bridge is called as the page would.
        val web = webView(player.binding.playerView)!!
        // getJavascriptInterface returns the object registered under that name as an untyped
        // value, so its methods are invoked by reflection. The API-ready call comes first, as the
        // page would send it.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")!!
        bridge.javaClass.getMethod("sendYouTubeIFrameAPIReady").invoke(bridge)
        bridge.javaClass.getMethod("sendReady").invoke(bridge)
        // After both callbacks the player loads the picked video, so the web view's last loaded
        // URL must contain that video's id.
        SignedInAccounts.waitUntil { shadowOf(web).lastLoadedUrl?.contains("vid00000002") == true }
        assertTrue(player.isPlayerReady)
    }

    /** The list's category row opens the categories; picking one leaves that category's videos. */
    @Test
    fun aPickedCategoryFiltersTheList() {
        val activity = openVideoList()
        val screen = activity.window.decorView
        SignedInAccounts.waitUntil { screen.shows("All Categories") }
        screen.tap("All Categories")
        // This is a lambda rather than a value because the dialog fragment and its view exist only
        // after the tap, so each check must look them up again.
        val filter = { activity.supportFragmentManager.findFragmentByTag("SupportVideoCategroyFilterDialog")?.view }
        SignedInAccounts.waitUntil { filter()?.shows("Control Hub") == true }
        filter()!!.tap("Wi-Fi")
        // The category row and its summary, then the category's two videos.
        SignedInAccounts.waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == 4 }
    }

    @Test
    fun theControlHubListShowsItsVideos() {
        SignedInAccounts.signIn(context)
        // As a control-hub notification opens it.
        val activity = Robolectric.buildActivity(ControlHubVideoListActivity::class.java,
            ControlHubVideoListActivity.newLaunchIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Holder 0 exists only once the list has loaded and been laid out, so its presence marks
        // the video as shown.
        SignedInAccounts.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Control Hub: pausing a device", row.findViewById<TextView>(R.id.tvHeaderTitle)!!.text)
        row.findViewById<View>(R.id.flClickableDetector)!!.performClick()
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The intent's component names the target activity, so the player class is checked without
        // building it.
        assertEquals(FullScreenYoutubeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
