package com.melvonix.android.timeselfcare.conversation

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.NetworkImageView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.attachment.AttachmentActivity
import com.melvonix.android.timeselfcare.common.ImagePreviewActivity
import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.ticket.TicketDetailFragment
import com.melvonix.android.timeselfcare.ticket.openSupportScreen
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerFragment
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
import java.io.File
import java.time.Duration

/** Conversations: on a ticket's detail, a reply with a photo picked through the camera button joins the conversation, and its photo opens from the server;
 *  a conversation's attachments and a ticket's conversations open on their own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationScreensTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun aReplyWithAPhotoJoinsTheTicketAndItsPhotoOpens() {
        val activity = openSupportScreen(context)
        activity.findViewById<View>(R.id.layout_support_video_latest_ticket)!!.performClick()
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.contentContainer) is TicketDetailFragment }
        val detail = activity.supportFragmentManager.findFragmentById(R.id.contentContainer) as TicketDetailFragment

        // The camera button opens the attachment picker under the reply box, which hands over a photo from the gallery.
        activity.findViewById<View>(R.id.cameraImageButton)!!.performClick()
        SignedInAccounts.waitUntil { activity.findViewById<View>(R.id.galleryViewGroup)!!.isShown }
        val photo = File(context.cacheDir, "router.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        detail.onPhotoSelected(arrayListOf(AttachmentPickerFragment.Photo(photo.path, true)))
        activity.findViewById<TextView>(R.id.messageInputEditText)!!.text = "Still slow tonight."
        activity.findViewById<View>(R.id.sendImageButton)!!.performClick()

        // The server's copy of the reply comes last, with its photo.
        val list = activity.findViewById<RecyclerView>(R.id.conversationsRecyclerView)!!
        val photos = {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView?.takeIf {
                it.findViewById<TextView>(R.id.bodyTextView)?.text?.toString() == "Still slow tonight."
            }?.findViewById<ViewGroup>(R.id.photoViewGroup)
        }
        SignedInAccounts.waitUntil { (photos()?.childCount ?: 0) == 1 }
        photos()!!.getChildAt(0).performClick()

        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        val image = Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup().get()
        // The image loader hands its replies over after a short delay on the main looper's clock.
        SignedInAccounts.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            image.findViewById<NetworkImageView>(R.id.image_view)!!.drawable != null
        }
    }

    /** Opens the latest ticket's detail, which brings in its conversations. */
    private fun openLatestTicket() {
        val activity = openSupportScreen(context)
        activity.findViewById<View>(R.id.layout_support_video_latest_ticket)!!.performClick()
        SignedInAccounts.waitUntil { (activity.findViewById<RecyclerView>(R.id.conversationsRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
    }

    /** A conversation's detail opens the list of its attachments. */
    @Test
    fun aConversationsAttachmentsOpenFromItsDetail() {
        openLatestTicket()
        val conversation = ConversationDataController.getConversations().first()
        val detail = Robolectric.buildActivity(ConversationActivity::class.java,
            ConversationActivity.newLaunchIntent(context, conversationId = conversation.id)).setup().get()
        detail.findViewById<View>(R.id.showAttachmentButton)!!.performClick()

        val started = shadowOf(detail).nextStartedActivity
        assertEquals(AttachmentActivity::class.java.name, started.component!!.className)
        val attachments = Robolectric.buildActivity(AttachmentActivity::class.java, started).setup().get()
        SignedInAccounts.waitUntil { attachments.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)?.isShown == true }
    }

    /** The user's own message in a ticket's conversation list is theirs, so it shows its delivery status. */
    @Test
    fun theUsersOwnMessageShowsAsSentInTheTicketsConversations() {
        openLatestTicket()
        val list = Robolectric.buildActivity(ConversationActivity::class.java,
            ConversationActivity.newLaunchIntent(context, ticketId = "50001")).setup().get()
        val screen = list.window.decorView
        SignedInAccounts.waitUntil { screen.shows("Speed drops below 10Mbps after 9pm.") }
        assertTrue(screen.shows(context.getString(R.string.conversation_sending_status_success)))
    }
}
