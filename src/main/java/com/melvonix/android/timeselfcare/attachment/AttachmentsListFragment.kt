/*
 * Shows locally stored attachments, optionally narrowed to one ticket and/or one conversation, and
 * refreshes them from the server. onCreate turns the id arguments into model objects through the
 * data controllers. onViewCreated builds the adapter, starts a server load when the adapter is
 * empty, wires pull-to-refresh and fills the list from the local query. A finished server load
 * never hands its results to the adapter; on success it re-runs the local query through
 * updateDataSet. Tapping an item opens a separate attachment activity by the attachment's name.
 */
package com.melvonix.android.timeselfcare.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AttachmentDataController
import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.FragmentAttachmentsListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class AttachmentsListFragment : FragmentDialog(), AttachmentsListListener {

    private lateinit var binding: FragmentAttachmentsListRecyclerviewBinding
    /**
     * Read by both the local query and the server load. Null when no ticket id argument is given,
     * which leaves the list unfiltered by ticket.
     */
    private var ticket: Ticket? = null
    /**
     * Set only when a conversation id argument is given; it is passed together with ticket to both
     * the local query and the server load.
     */
    private var conversation: Conversation? = null

    /**
     * Built anew in each onViewCreated, so a recreated view never reuses the previous adapter.
     */
    lateinit var attachmentsAdapter: AttachmentsRecyclerViewAdapter

    companion object {
        const val ARG_BELONGS_TO_TICKET_ID = "Attachment.ticketId"
        const val ARG_BELONGS_TO_CONVERSATION_ID = "Attachment.conversationId"

        const val REQUEST_ATTACHMENT_DETAIL = 1

        /**
         * Unlike the routing fragment, both keys are always put, possibly with null values;
         * onCreate's `as? String` treats a null value like a missing key.
         */
        fun newInstance(ticketId: String? = null, conversationId: String? = null): AttachmentsListFragment {
            return AttachmentsListFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARG_BELONGS_TO_TICKET_ID, ticketId)
                    putSerializable(ARG_BELONGS_TO_CONVERSATION_ID, conversationId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (arguments?.getSerializable(ARG_BELONGS_TO_TICKET_ID) as? String)?.let { ticketId ->
            ticket = TicketDataController.getTicketById(ticketId)!!
        }

        (arguments?.getSerializable(ARG_BELONGS_TO_CONVERSATION_ID) as? String)?.let { conversationId ->
            conversation = ConversationDataController.getConversationById(conversationId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAttachmentsListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachmentsAdapter = AttachmentsRecyclerViewAdapter(true, this)
        binding.attachmentsRecyclerView.adapter = attachmentsAdapter
        binding.attachmentsRecyclerView.emptyStateView = binding.emptyStateViewGroup

        // Checked before updateDataSet below fills the adapter, so the count reflects only what
        // the freshly built adapter holds.
        if (attachmentsAdapter.itemCount == 0)
            refreshFromServer()

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once and does not track the load; the list changes later,
            // when onComplete runs.
            binding.swipeRefreshLayout.isRefreshing = false

            refreshFromServer()
        }

        // Shows local data right away; a server load started above updates the list again once it
        // completes.
        updateDataSet()
    }

    private fun updateDataSet() {
        val attachments = AttachmentDataController.getAttachments(ticket = ticket, conversation = conversation)
        attachmentsAdapter.updateDataSet(attachments)
    }

    private fun refreshFromServer() {
        // No load starts while the fragment has no context.
        context?.let {
            AttachmentDataController.loadAttachments(
                context = it,
                ticket = ticket,
                conversation = conversation,
                listener = object : TimeSelfCareRestClient.LoadListListener<Attachment> {
                    override fun onComplete(
                        attachments: List<Attachment>?,
                        nextOffset: Int,
                        totalCount: Int,
                        error: Error?
                    ) {
                        // The callback can arrive after the fragment is hidden or its view is
                        // gone; the isVisible check skips touching binding and adapter then. The
                        // attachments, nextOffset and totalCount arguments are not read here.
                        if (isVisible) {
                            if (error != null)
                                // The Error's message is wrapped in an Exception for
                                // showErrorDialog.
                                showErrorDialog(error = Exception(error.message))
                            else
                                updateDataSet()
                        }
                    }
                })
        }
    }

    /**
     * Opens a new activity by attachment name instead of routing inside this fragment's container.
     */
    override fun onAttachmentClick(attachment: Attachment) {
        context?.let {
            startActivity(AttachmentActivity.newLaunchIntent(context = it, attachmentName = attachment.name))
        }
    }

}
