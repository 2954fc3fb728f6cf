package com.melvonix.android.timeselfcare.ticket

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerFragment
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.viewsWithText
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** Signs in and opens account 1000123456's support screen, once its latest ticket shows. */
internal fun openSupportScreen(context: Application): TicketActivity {
        // As Android does at start for the manifest's providers; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${context.packageName}.com.squareup.picasso")
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")
        val activity = Robolectric.buildActivity(TicketActivity::class.java,
            TicketActivity.newLaunchIntent(context, accountNo = "1000123456")).setup().get()
        SignedInAccounts.waitUntil { activity.findViewById<TextView>(R.id.tvTicketTitle)?.text?.isNotEmpty() == true }
        return activity
}

/** Support tickets through the support screens: the latest ticket, the list, the form's checks, raising one, its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketScreensTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun listRaiseAndOpenATicket() {
        val activity = openSupportScreen(context)

        activity.findViewById<TextView>(R.id.tvViewAllTickets)!!.performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.ticketsRecyclerView) }
        SignedInAccounts.waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        val before = list()!!.adapter!!.itemCount

        activity.findViewById<TextView>(R.id.btnCreateTicket)!!.performClick()
        SignedInAccounts.waitUntil { activity.findViewById<TextView>(R.id.submitButton) != null }
        activity.findViewById<TextView>(R.id.submitButton)!!.performClick()
        assertEquals(activity.getString(R.string.fragment_ticket_form_error_ticket_category_required),
            activity.findViewById<TextInputLayout>(R.id.categoryTextInputLayout)!!.error)
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.subjectTextInputLayout)!!.error)

        activity.findViewById<TextView>(R.id.categoryEditText)!!.text = "Hardware"
        activity.findViewById<TextView>(R.id.subjectEditText)!!.text = "Router restarts"
        activity.findViewById<TextView>(R.id.descriptionEditText)!!.text = "It restarts every hour."
        activity.findViewById<TextView>(R.id.submitButton)!!.performClick()
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CompletionConfirmationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        SignedInAccounts.waitUntil { list()?.adapter?.itemCount == before + 1 }

        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("TicketDetailFragment")?.isResumed == true }
        assertFalse(activity.isFinishing)
    }

    /** A photo taken from the form's picker (Camera tab) joins the ticket's attachments and reaches the back end with it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app's start runs: the photo is decoded from its file
    fun aPhotoFromTheCameraIsAttachedToANewTicket() {
        val activity = openSupportScreen(context)
        val screen = activity.window.decorView
        activity.findViewById<TextView>(R.id.tvViewAllTickets)!!.performClick()
        SignedInAccounts.waitUntil { screen.shows("Create Ticket") }
        screen.tap("Create Ticket")
        SignedInAccounts.waitUntil { activity.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)?.adapter != null }
        val attachments = activity.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)!!
        // The add cell comes first in the attachments.
        attachments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        SignedInAccounts.waitUntil { screen.viewsWithText("Camera").any { it.height > 0 } }
        screen.tap("Camera")

        // As the camera app does: the picture goes where the intent asks, then OK.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(context.cacheDir, "images/${output.lastPathSegment}").outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        SignedInAccounts.waitUntil { attachments.adapter!!.itemCount == 2 }

        activity.findViewById<TextView>(R.id.categoryEditText)!!.text = "Hardware"
        activity.findViewById<TextView>(R.id.subjectEditText)!!.text = "Router label"
        activity.findViewById<TextView>(R.id.descriptionEditText)!!.text = "A photo of the router's label."
        screen.tap("Submit")
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CompletionConfirmationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // The back end holds the photo as the new ticket's attachment.
        val tickets = ViewModelProvider(activity)[TicketVM::class.java].apply { loadTickets(activity) }.ticketList
        // Read inside the wait: the reload posts null before its list, so the value may go back to null.
        var url: String? = null
        SignedInAccounts.waitUntil {
            url = tickets.value?.firstOrNull { it.subject == "Router label" }?.attachments?.singleOrNull()?.url
            url != null
        }
        val photo = URL(url).readBytes()
        assertEquals(40, BitmapFactory.decodeByteArray(photo, 0, photo.size).width)
    }

    /** A photo picked for a reply and then removed from its preview leaves no empty preview strip behind. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded from its file
    fun removingTheLastPreviewPhotoHidesThePreview() {
        val activity = openSupportScreen(context)
        val screen = activity.window.decorView
        activity.findViewById<TextView>(R.id.tvViewAllTickets)!!.performClick()
        SignedInAccounts.waitUntil { screen.shows("Router light blinking") }
        screen.tap("Router light blinking")
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("TicketDetailFragment")?.isResumed == true }
        // As the attachment picker hands over a photo picked from the gallery.
        val photo = File(context.filesDir, "label.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        (activity.supportFragmentManager.findFragmentByTag("TicketDetailFragment") as TicketDetailFragment)
            .onPhotoSelected(arrayListOf(AttachmentPickerFragment.Photo(photo.path, true)))
        val preview = activity.findViewById<RecyclerView>(R.id.galleryPreviewRecyclerView)!!
        SignedInAccounts.waitUntil { preview.findViewHolderForAdapterPosition(0) != null }

        preview.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.removeImageView)!!.performClick()
        SignedInAccounts.waitUntil { preview.adapter!!.itemCount == 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.previewViewGroup)!!.visibility)
    }

    /** A reply the back end refuses (the ticket is closed) is resent by a tap, as sending; the next message being typed stays. */
    @Test
    fun resendingAFailedReplyKeepsTheDraft() {
        val activity = openSupportScreen(context)
        val screen = activity.window.decorView
        activity.findViewById<TextView>(R.id.tvViewAllTickets)!!.performClick()
        SignedInAccounts.waitUntil { screen.shows("Router light blinking") }
        screen.tap("Router light blinking")
        SignedInAccounts.waitUntil { activity.findViewById<TextView>(R.id.messageInputEditText) != null }
        val input = activity.findViewById<TextView>(R.id.messageInputEditText)!!
        input.text = "Is it fixed?"
        activity.findViewById<View>(R.id.sendImageButton)!!.performClick()
        SignedInAccounts.waitUntil { screen.shows("Not sent") }

        input.text = "It still blinks."
        screen.tap("Not sent")
        // The next frame, drawn before the back end answers.
        activity.findViewById<View>(R.id.conversationsRecyclerView)!!.run {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        assertEquals("It still blinks.", input.text.toString())
        assertFalse(screen.shows("Not sent"))
    }
}
