/*
 * Checks TicketVM's video loading and category filtering against BackendServer, without any
 * screen. loadVideos fills videoList asynchronously, and the test idles the main looper in a loop
 * until the list is set or 20 seconds pass. categoryList begins with an all-videos entry, so only
 * its tail is compared. Filtering by that first entry returns every video.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.ticket.TicketVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** How-to videos: the categories with "all" first, and the category filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportVideosTest {
    @Test
    fun videosAreListedAndFilteredByCategory() {
        val context: Application = RuntimeEnvironment.getApplication()
        BackendServer.start()
        // ApiHelper is given the application context before the view model makes any call.
        ApiHelper.appContext = context
        val ticketVM = TicketVM(SavedStateHandle())
        ticketVM.loadVideos(context)
        val deadline = System.currentTimeMillis() + 20_000
        while (ticketVM.videoList.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle runs any tasks still queued on the main looper after the loop exits, before
        // the results are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, ticketVM.videoList.value!!.size)
        val categories = ticketVM.categoryList!!
        assertEquals(listOf("Getting Started", "Wi-Fi", "Billing", "Control Hub"), categories.drop(1))
        assertEquals(5, ticketVM.filterVideoByCategory(categories.first()).size)
        assertEquals(listOf("Changing your Wi-Fi password", "Placing your router well"),
            ticketVM.filterVideoByCategory("Wi-Fi").map { it.videoTitle })
    }
}
