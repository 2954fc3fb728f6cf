/*
 * Shows one ticket with its conversation thread and lets the user reply with text and photo
 * attachments. The ticket is looked up by the id passed in the arguments; when that fails the view
 * is never built, and the fragment shows a toast and pops itself off the back stack. After setup,
 * the thread is shown first from locally held conversations and then replaced by a server load.
 * Each reply gets a random id and SENDING status, and is kept in pendingConversations, which is
 * always appended to whatever list is displayed, until the server confirms it. A failed reply can
 * be resent by tapping it. The ticket detail panel switches between collapsed and expanded, and
 * the agent row appears only while it is collapsed.
 */
package com.melvonix.android.timeselfcare.ticket

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.attachment.AttachmentsListListener
import com.melvonix.android.timeselfcare.attachment.AttachmentsRecyclerViewAdapter
import com.melvonix.android.timeselfcare.common.ImagePreviewActivity
import com.melvonix.android.timeselfcare.common.processSelectedIntoAttachments
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.conversation.ConversationsListListener
import com.melvonix.android.timeselfcare.conversation.ConversationsRecyclerViewAdapter
import com.melvonix.android.timeselfcare.customview.WebContentTextViewHelper
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.DeliveryStatus
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.FragmentTicketDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerFragment
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerListListener
import com.melvonix.android.timeselfcare.ticket.gallerypicker.GalleryPickerFragment
import com.melvonix.android.timeselfcare.ticket.gallerypicker.GalleryPreviewListListener
import com.melvonix.android.timeselfcare.ticket.gallerypicker.GalleryPreviewRecyclerViewAdapter
import java.io.File
import java.util.UUID

/**
 * Passes itself as the callback target to the attachments, conversations and gallery preview
 * adapters and to the picker fragment, so their clicks and selections come back to the overrides
 * below.
 */
class TicketDetailFragment :
        FragmentDialog(),
        AttachmentsListListener,
        AttachmentPickerListListener,
        ConversationsListListener,
        GalleryPreviewListListener {
    /**
     * newInstance puts the ticket id into the fragment arguments, which the framework restores on
     * recreation, and onCreate reads it back under ARG_TICKET_ID.
     */
    companion object Key {
        private const val TAG: String = "TicketDetailFragment"
        private const val ARG_TICKET_ID = "ticket.id"
        private const val ATTACHMENT_COLUMN_COUNT = 3
        fun newInstance(ticketId: String): TicketDetailFragment {
            val fragment =
                    TicketDetailFragment()
            val arguments =
                    Bundle()
            arguments.putString(
                    ARG_TICKET_ID,
                    ticketId
            )
            fragment.arguments =
                    arguments
            return fragment
        }
    }
    /**
     * Assigned only when the lookup in onCreate succeeds; onViewCreated and onStart check
     * isInitialized first, and every other reader is reached only after that check, because
     * reading it unassigned throws.
     */
    private lateinit var ticket: Ticket
    /**
     * Assigned in onCreateView and always read with safe calls, so every UI update below does
     * nothing while it is null.
     */
    private var dataBinding: FragmentTicketDetailBinding? =
            null
    private lateinit var attachmentFragment: AttachmentPickerFragment
    private lateinit var previewAdapter: GalleryPreviewRecyclerViewAdapter
    private var webContentTextViewHelper: WebContentTextViewHelper? =
            null
    /**
     * True while the detail panel is expanded; the toggle button reads it to choose between
     * collapse and expand, and the keyboard listener reads it to collapse.
     */
    private var isShowingFullDetail =
            false
    /**
     * Set by updateAgentLayout when an agent name was found; collapseDetail and expandDetail use
     * it to decide whether the agent row should be brought back or hidden.
     */
    private var isShowAgenView =
            false
    /**
     * Filled in setupLayouts; expandDetail and collapseDetail switch the visibility of every view
     * in it together.
     */
    private val collapsibleDetailViews =
            ArrayList<View>()
    private lateinit var attachmentsRecyclerViewAdapter: AttachmentsRecyclerViewAdapter
    private lateinit var conversationAdapter: ConversationsRecyclerViewAdapter
    /**
     * Replies sent from this screen that the server has not confirmed yet; an entry is removed
     * only on success, so a failed one stays here and can be resent.
     */
    private val pendingConversations =
            ArrayList<PendingConversation>()
    /**
     * Holds the attachments built at send time next to the conversation, so a retry resends the
     * same files without processing the selected photos again.
     */
    data class PendingConversation(
            var conversation: Conversation,
            var attachments: ArrayList<Attachment>
    )
    /**
     * Runs before the view exists; if the arguments or the id are absent, nothing is logged and
     * the ticket stays unassigned, which onViewCreated then handles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
                savedInstanceState
        )
        arguments?.let {
            it.getString(
                    ARG_TICKET_ID
            )?.let { ticketId ->
                AppLog.d(
                        TAG,
                        "onCreate: ticketId:$ticketId"
                )
                TicketDataController.getTicketById(
                        ticketId
                )?.let { ticket ->
                    this.ticket =
                            ticket
                    // Overwrites the ticket's account number with the current account's number, or
                    // null when there is none; each reply later copies this value.
                    ticket.accountAccountNo =
                            TimeSelfCareAccountController.currentAccount?.accountNo
                }
                        ?: run {
                            AppLog.e(
                                    TAG,
                                    "onCreate: ticketId[$ticketId] it not found"
                            )
                        }
            }
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView =
                inflater.inflate(
                        R.layout.fragment_ticket_detail,
                        container,
                        false
                )
        dataBinding =
                DataBindingUtil.bind(
                        rootView
                )
        return rootView
    }
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )
        // The order below matters: setupLayouts creates previewAdapter and conversationAdapter,
        // which the listeners and the refresh callback use, so those two calls cannot come before
        // it.
        if (this::ticket.isInitialized) {
            initializeAttachmentsRecyclerView(
                    view
            )
            setupLayouts()
            setupListeners()
            refreshFromServer()
            // Only expandDetail uses this helper, to render the ticket description inside the view
            // with id webContextTextViewRoot.
            webContentTextViewHelper =
                    WebContentTextViewHelper()
            (webContentTextViewHelper)?.init(
                    view as ViewGroup,
                    R.id.webContextTextViewRoot
            )
        } else {
            // Without a ticket, no views are set up; the user gets a toast, the fragment is
            // removed from the back stack and the failure is logged as an exception.
            Toast.makeText(
                    context,
                    "unable to retrieve ticket from server temporary",
                    Toast.LENGTH_LONG
            ).show()
            activity?.supportFragmentManager?.popBackStack()
            AppLog.ex(
                    TAG,
                    Exception(
                            "ticket is not initialized"
                    )
            )
        }
    }
    override fun onStart() {
        super.onStart()
        if (this::ticket.isInitialized) {
            // The cast is inside the try because it throws ClassCastException when the host
            // activity is not a TicketActivity; the exception is caught and logged, and the title
            // is left unchanged.
            try {
                (activity as TicketActivity?)?.changeTitle(
                        ticket.subject
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppLog.e(
                        TAG,
                        "onStart: Exception-cause[${exception.cause}] msg[${exception.message}]"
                )
            }
            (softInputObserver)?.setOnSoftInputSizeChangeListener { _, _, estimatedKeyboardSize ->
                if (estimatedKeyboardSize.y > 0 && isShowingFullDetail) {
                    // A positive estimated keyboard height while the details are expanded
                    // collapses them, leaving the thread and input area on screen.
                    collapseDetail()
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()
        hideSoftInputKeyboard()
    }
    override fun onDestroy() {
        AppLog.d(
                TAG,
                "onDestroy: called"
        )
        (webContentTextViewHelper)?.removeCacheFile()
        super.onDestroy()
    }
    /**
     * Binds the ticket into the layout, colours the status label, records the collapsible views,
     * creates the preview and conversation adapters and shows the locally held thread; if there is
     * no context, none of this happens.
     */
    private fun setupLayouts() {
        val context =
                context ?:
                        return
        dataBinding?.let { binding ->
            binding.ticket =
                    ticket
            // The status title is upper-cased before matching, so "Open" becomes "OPEN" and gets a
            // green background; a null status or any other title falls into the else branch and
            // gets white text on black.
            binding.statusTextView?.let { statusTextView ->
                val statusBackgroundColor =
                        when (binding.ticket?.status?.title?.uppercase()) {
                            "CLOSED" ->
                                ContextCompat.getColor(
                                        context,
                                        R.color.medium_blue
                                )
                            "OPEN" ->
                                ContextCompat.getColor(
                                        context,
                                        R.color.my_green
                                )
                            "CUST. TO REPLY" ->
                                ContextCompat.getColor(
                                        context,
                                        R.color.my_red
                                )
                            else -> {
                                // Only this branch changes the text colour; the three known
                                // statuses keep the layout's own text colour.
                                binding.statusTextView?.setTextColor(
                                        ContextCompat.getColor(
                                                context,
                                                R.color.primary_white
                                        )
                                )
                                ContextCompat.getColor(
                                        context,
                                        R.color.primary_black
                                )
                            }
                        }
                statusTextView.setBackgroundColor(
                        statusBackgroundColor
                )
            }
            // Cleared before filling, so a second call does not add the same views twice.
            collapsibleDetailViews.clear()
            collapsibleDetailViews.addAll(
                    listOf(
                            binding.descriptionTitleTextView,
                            binding.attachmentsTitleTextView,
                            binding.attachmentsRecyclerView
                    )
            )
            binding.galleryPreviewRecyclerView.let {
                val layoutManager: LinearLayoutManager =
                        LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                        )
                previewAdapter =
                        GalleryPreviewRecyclerViewAdapter(
                                this
                        )
                // stackFromEnd anchors the horizontal preview row at its end, keeping the newest
                // photos in view.
                layoutManager.stackFromEnd =
                        true
                it.layoutManager =
                        layoutManager
                it.adapter =
                        previewAdapter
            }
            binding.conversationsRecyclerView.let {
                val layoutManager: LinearLayoutManager =
                        LinearLayoutManager(
                                context,
                                LinearLayoutManager.VERTICAL,
                                false
                        )
                conversationAdapter =
                        ConversationsRecyclerViewAdapter(
                                this
                        )
                it.layoutManager =
                        layoutManager
                it.adapter =
                        conversationAdapter
            }
            // The first display comes from ConversationDataController without a network call;
            // conversations with a null datetime are left out, and refreshFromServer later
            // replaces the list.
            ConversationDataController.getConversations(
                            ticket
                    )
                    .filter { conversation ->
                        conversation.datetime != null
                    }
                    .run {
                        updateDataSet(
                                this
                        )
                    }
        }
    }
    /**
     * The agent name is taken from the conversations passed in, never from pending replies.
     * Example: names ["Ann", "Bob"] with the user named "Ann" gives "Bob"; if every name equals
     * the user's name, the result is null and the agent row is hidden.
     */
    private fun updateAgentLayout(conversations: List<Conversation>) {
        val currentUserFullName =
                ticket.account?.profile?.fullname
        // The agent is the first participant who is not the ticket's own account holder
        val agentFullName =
                conversations.map {
                            it.fullname
                        }.firstOrNull {
                            // Matching is by name only; a null name is kept when the user's name
                            // is not null, and a null result hides the row below.
                            it != currentUserFullName
                        }
        dataBinding?.agentNameTextView?.setText(
                agentFullName
        )
        // The visibility is set here whether or not the details are expanded, and isShowAgenView
        // is updated in the same step.
        dataBinding?.agentViewGroup?.let { agentViewGroup ->
            agentViewGroup.visibility =
                    if (agentFullName.isNullOrBlank()) {
                        isShowAgenView =
                                false
                        View.GONE
                    } else {
                        isShowAgenView =
                                true
                        View.VISIBLE
                    }
        }
    }
    /**
     * Returns before creating any listener when the fragment has no activity or context; otherwise
     * it wires the detail toggle, the message input, the camera button and the send button.
     */
    private fun setupListeners() {
        val activity =
                activity ?:
                        return
        val context =
                context ?:
                        return
        // One picker fragment instance is reused each time the gallery is opened, and
        // updateSubmissionLayout removes it after a new send.
        attachmentFragment =
                AttachmentPickerFragment.newInstance(
                        this
                )
        dataBinding?.toggleFullDetailButton?.let {
            it.setOnClickListener {
                if (isShowingFullDetail) {
                    AppLog.setCustomKey(
                            "User Action",
                            "TicketDetail: hide full detail"
                    )
                    collapseDetail()
                } else {
                    AppLog.setCustomKey(
                            "User Action",
                            "TicketDetail: show full detail"
                    )
                    expandDetail()
                }
            }
        }
        // Focusing the input collapses the details and hides the gallery; the scroll to the end of
        // the thread is posted 200 ms later instead of running at once.
        dataBinding?.messageInputEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                collapseDetail()
                dataBinding?.galleryViewGroup?.visibility =
                        View.GONE
                Handler().postDelayed(
                        {
                            dataBinding?.conversationsRecyclerView?.smoothScrollToPosition(
                                    conversationAdapter.itemCount
                            )
                        },
                        200
                )
            }
        }
        dataBinding?.messageInputEditText?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                // Returning true consumes the back key while the input has focus, so it only
                // clears focus and does not reach the activity.
                KeyEvent.KEYCODE_BACK -> {
                    dataBinding?.messageInputEditText?.clearFocus()
                    true
                }
                else -> false
            }
        }
        // The camera button toggles the gallery panel: when the panel is hidden it opens with the
        // picker and a remove icon, otherwise it is hidden and the upload icon returns.
        dataBinding?.cameraImageButton?.let {
            it.setOnClickListener {
                AppLog.setCustomKey(
                        "User Action",
                        "TicketDetailFragment: click add attachment"
                )
                collapseDetail()
                if (dataBinding?.galleryViewGroup?.visibility == View.GONE) {
                    dataBinding?.cameraImageButton?.setImageResource(
                            R.drawable.ic_image_remove32
                    )
                    dataBinding?.messageInputEditText?.let {
                        if (it.isFocused) {
                            it.clearFocus()
                            hideSoftInputKeyboard()
                        }
                    }
                    // A blank input gets the default caption, which lets the send check below
                    // pass, since photos with a blank caption are rejected.
                    dataBinding?.messageInputEditText?.text?.let { text ->
                        if (text.isBlank()) {
                            dataBinding?.messageInputEditText?.setText(
                                    R.string.fragment_ticket_detail_placeholder_gallery_default_caption
                            )
                        }
                    }
                    (dataBinding?.galleryViewGroup?.layoutParams as? LinearLayout.LayoutParams).let { layoutParam ->
                        dataBinding?.galleryViewGroup?.layoutParams =
                                layoutParam
                        dataBinding?.galleryViewGroup?.visibility =
                                View.VISIBLE
                        // The picker fragment replaces whatever is in the gallery container, found
                        // by its view id and tagged with the fragment's simple class name.
                        activity
                                .supportFragmentManager.beginTransaction()
                                .replace(
                                        dataBinding?.galleryViewGroup?.id as Int,
                                        attachmentFragment,
                                        attachmentFragment.javaClass.simpleName
                                )
                                .commit()
                    }
                } else {
                    // Closing the panel only hides it; the picker fragment stays attached until a
                    // new reply is submitted.
                    dataBinding?.cameraImageButton?.setImageResource(
                            R.drawable.ic_upload_photo
                    )
                    dataBinding!!.galleryViewGroup.visibility =
                            View.GONE
                }
            }
        }
        // Send rules, in order: no photos and a blank text does nothing; photos with a blank text
        // shows the caption error; text alone, or text with photos, is sent.
        dataBinding?.sendImageButton?.let {
            it.setOnClickListener {
                AppLog.setCustomKey(
                        "User Action",
                        "TicketDetailFragment, click Send Image"
                )
                if (previewAdapter.itemCount == 0 && (dataBinding?.messageInputEditText?.text?.isBlank()) == true) {
                    return@setOnClickListener
                }
                if (previewAdapter.itemCount > 0 && (dataBinding?.messageInputEditText?.text?.isBlank()) == true) {
                    showErrorDialog(
                            Exception(
                                    getString(
                                            R.string.fragment_ticket_detail_error_caption_is_empty
                                    )
                            )
                    )
                    return@setOnClickListener
                }
                Conversation(
                        ticket.id
                ).run {
                    // The selected photos are turned into attachments here, with 1920 passed as
                    // the second argument, and before the composer is reset, so clearing the
                    // preview later does not affect what is sent.
                    val attachments = requireContext().processSelectedIntoAttachments(
                            previewAdapter.previewPhotos,
                            1920
                    )
                    // The random id is the key that submitConversation and the click handlers use
                    // to find this reply among the pending ones.
                    id =
                            UUID.randomUUID().toString()
                    status =
                            DeliveryStatus.SENDING
                    // Copies the account number written onto the ticket in onCreate.
                    accountAccountNo =
                            this@TicketDetailFragment.ticket.accountAccountNo
                    body =
                            dataBinding?.messageInputEditText?.text.toString()
                    fullname =
                            this@TicketDetailFragment.ticket.account?.profile?.fullname
                    submitConversation(PendingConversation(
                            this,
                            attachments
                    ))
                }
            }
        }
    }
    /**
     * Used both for new messages and for retries of failed ones. A conversation whose id matches
     * one already pending is not listed or tracked again, but it is still sent to the server.
     */
    private fun submitConversation(pendingConversation: PendingConversation) {
        val context =
                context ?:
                        return
        val sameConversation =
                pendingConversations.find {
                    it.conversation.id == pendingConversation.conversation.id
                }
        // A new reply resets the composer, is tracked, is appended at the end of the list and is
        // scrolled to; a retry only switches back to SENDING and redraws the list.
        if (sameConversation == null) {
            updateSubmissionLayout()
            pendingConversations.add(
                    pendingConversation
            )
            conversationAdapter.appendDataSet(
                    pendingConversation.conversation
            )
            dataBinding?.conversationsRecyclerView?.smoothScrollToPosition(
                    conversationAdapter.itemCount
            )
        } else {
            pendingConversation.conversation.status =
                    DeliveryStatus.SENDING
            conversationAdapter.notifyDataSetChanged()
        }
        // The request is sent in both cases, so a retry goes to the server again with the same
        // conversation and attachments.
        ConversationDataController.createConversation(
                context,
                pendingConversation.conversation,
                pendingConversation.attachments,
                object : TimeSelfCareRestClient.SimpleRequestListener {
                    override fun onComplete(error: Error?) {
                        // On error the adapter is told to update the reply's sending status, and
                        // the entry stays in pendingConversations so a tap can resend it.
                        if (error != null) {
                            conversationAdapter.updateSendingStatus(
                                    pendingConversation.conversation
                            )
                            return
                        }
                        // On success the entry is dropped and the thread is reloaded, so the
                        // confirmed reply now comes from the server list and not from the pending
                        // list.
                        pendingConversations.remove(
                                pendingConversation
                        )
                        refreshFromServer()
                    }
                }
        )
    }
    /**
     * Resets the composer after every new submit, not retries: it clears the preview and input,
     * hides the gallery and detaches the picker fragment.
     */
    private fun updateSubmissionLayout() {
        val activity =
                activity ?:
                        return
        hideSoftInputKeyboard()
        togglePreviewRecyclerViewVisibility()
        previewAdapter.clearAllPhotos()
        dataBinding?.messageInputEditText?.setText("")
        dataBinding?.messageInputEditText?.clearFocus()
        dataBinding?.galleryViewGroup?.visibility =
                View.GONE
        // Removes the shared picker fragment, so the next time the camera button opens the gallery
        // it is attached again.
        activity.supportFragmentManager.beginTransaction()
                .remove(
                        attachmentFragment
                )
                .commit()
    }
    /**
     * Sets up a horizontal list for the ticket's own attachments and loads it at once; if there is
     * no context, the adapter is not created.
     */
    private fun initializeAttachmentsRecyclerView(view: View) {
        val context =
                context ?:
                        return
        attachmentsRecyclerViewAdapter =
                AttachmentsRecyclerViewAdapter(
                        false,
                        this
                )
        dataBinding?.attachmentsRecyclerView?.layoutManager =
                LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
        dataBinding?.attachmentsRecyclerView?.adapter =
                attachmentsRecyclerViewAdapter
        updateAttachmentsViewGroup()
    }
    private fun updateAttachmentsViewGroup() {
        // Only attachments of the ticket itself, not those belonging to a conversation
        attachmentsRecyclerViewAdapter.updateDataSet(ticket.attachments?.filter { attachment ->
            attachment.conversationId == null
        }.orEmpty())
    }
    /**
     * Called from the toggle button, the keyboard listener, input focus and the camera button; it
     * hides the collapsible views and the detail group and brings back the agent row if an agent
     * was found.
     */
    private fun collapseDetail() {
        collapsibleDetailViews.forEach {
            it.visibility =
                    View.GONE
        }
        isShowingFullDetail =
                false
        dataBinding?.detailViewGroup?.visibility =
                View.GONE
        dataBinding?.toggleFullDetailButton?.setText(
                R.string.fragment_ticket_detail_button_show_ticket_details
        )
        if (isShowAgenView) {
            dataBinding?.agentViewGroup?.visibility =
                    View.VISIBLE
        }
    }
    /**
     * Hides the keyboard, shows the detail views and renders the description again on every
     * expand; the agent row is hidden while the details are open.
     */
    private fun expandDetail() {
        hideSoftInputKeyboard()
        collapsibleDetailViews.forEach {
            it.visibility =
                    View.VISIBLE
        }
        isShowingFullDetail =
                true
        dataBinding?.detailViewGroup?.visibility =
                View.VISIBLE
        activity?.let { activity ->
            if (ticket.description == null || webContentTextViewHelper == null) {
                AppLog.e(
                        TAG,
                        "expandDetail: description is null"
                )
            } else {
                (webContentTextViewHelper)?.setText(
                        activity,
                        ticket.description as String,
                        ticket.id
                )
            }
        }
        // The attachments title is shown only when the adapter has at least one item.
        dataBinding?.attachmentsTitleTextView?.visibility = when (attachmentsRecyclerViewAdapter.itemCount > 0) {
            true ->
                View.VISIBLE
            false ->
                View.GONE
        }
        dataBinding?.toggleFullDetailButton?.setText(
                R.string.fragment_ticket_detail_button_hide_ticket_details
        )
        // Reloads the ticket's own attachments each time the details are expanded.
        updateAttachmentsViewGroup()
        if (isShowAgenView) {
            dataBinding?.agentViewGroup?.visibility =
                    View.GONE
        }
    }
    override fun onAttachmentClick(attachment: Attachment) {
        launchImagePreviewActivity(
                attachment
        )
    }
    /**
     * Tapping a failed reply resends its pending entry; nothing happens for any other status, or
     * when no pending entry has the same id.
     */
    override fun onConversationClick(conversation: Conversation) {
        when (conversation.status) {
            DeliveryStatus.FAILED -> pendingConversations.find { it.conversation.id == conversation.id }?.run {
                submitConversation(
                        this
                )
            }
            else -> {
            }
        }
    }
    override fun onConversationAttachmentClick(
            conversation: Conversation,
            attachment: Attachment
    ) {
        // A delivered reply's attachment opens the image preview, a failed reply's attachment
        // resends the whole reply, and any other status does nothing.
        when (conversation.status) {
            DeliveryStatus.SUCCESS -> launchImagePreviewActivity(
                    attachment
            )
            DeliveryStatus.FAILED -> pendingConversations.find { it.conversation.id == conversation.id }?.run {
                submitConversation(
                        this
                )
            }
            else -> {
            }
        }
    }
    /**
     * Selected photos are appended to the preview row, which scrolls to the end and becomes
     * visible once it holds at least one photo.
     */
    override fun onPhotoSelected(listPhoto: ArrayList<AttachmentPickerFragment.Photo>) {
        AppLog.d(
                TAG,
                "AttachmentPickerListListener onPhotoSelected"
        )
        for (photo in listPhoto) {
            previewAdapter.addPhoto(
                    photo
            )
        }
        dataBinding?.galleryPreviewRecyclerView?.smoothScrollToPosition(
                previewAdapter.itemCount
        )
        togglePreviewRecyclerViewVisibility()
    }
    /**
     * A photo taken with the camera is wrapped as a picker photo with its file path and true, then
     * handled like a selected photo.
     */
    override fun onPhotoCaptured(photoFile: File) {
        previewAdapter.addPhoto(
                AttachmentPickerFragment.Photo(
                        photoFile.path,
                        true
                )
        )
        dataBinding?.galleryPreviewRecyclerView?.smoothScrollToPosition(
                previewAdapter.itemCount
        )
        togglePreviewRecyclerViewVisibility()
    }
    /**
     * Only recomputes the preview panel's visibility from the adapter's current item count.
     */
    override fun onPreviewDeselected(photo: GalleryPickerFragment.Photo) {
        togglePreviewRecyclerViewVisibility()
    }
    /**
     * The preview panel is shown exactly when the adapter holds at least one photo.
     */
    private fun togglePreviewRecyclerViewVisibility() {
        dataBinding?.previewViewGroup?.visibility =
                when (previewAdapter.itemCount > 0) {
                    true ->
                        View.VISIBLE
                    false ->
                        View.GONE
                }
    }
    /**
     * Opens the full-screen preview with the attachment's url; without a context nothing is
     * started.
     */
    private fun launchImagePreviewActivity(attachment: Attachment) {
        val context =
                context ?:
                        return
        startActivity(
                ImagePreviewActivity.newLaunchIntent(
                        context,
                        attachment.url
                )
        )
    }
    /**
     * Loads the thread for this ticket and its account; the result is ignored when the fragment is
     * no longer visible, so no dialog or list update runs after it has left the screen.
     */
    private fun refreshFromServer() {
        val context =
                context ?:
                        return
        ConversationDataController.loadConversations(
                context,
                ticket = ticket,
                account = ticket.account,
                listener = object : TimeSelfCareRestClient.LoadListListener<Conversation> {
                    override fun onComplete(
                            list: List<Conversation>?,
                            nextOffset: Int,
                            totalCount: Int,
                            error: Error?
                    ) {
                        if (this@TicketDetailFragment.isVisible) {
                            // An error shows a dialog and keeps the current list, while a null
                            // list is treated as empty, so pending replies are still shown.
                            if (error != null) {
                                showErrorDialog(
                                        Exception(
                                                error.message
                                        )
                                )
                                return
                            }
                            updateDataSet(
                                    list ?: listOf()
                            )
                        }
                    }
                }
        )
    }
    /**
     * Example: three loaded conversations and one pending reply give the adapter four items with
     * the pending reply last, while the agent name is computed from the three loaded ones only.
     */
    private fun updateDataSet(conversations: List<Conversation>) {
        val profile =
                ticket.account?.profile
        // Conversations still being sent are kept at the end of the list
        val list =
                conversations + pendingConversations.map { it.conversation }
        conversationAdapter.updateDataSet(
                list,
                profile
        )
        dataBinding?.conversationsRecyclerView?.smoothScrollToPosition(
                conversationAdapter.itemCount
        )
        updateAgentLayout(
                conversations
        )
    }
}
