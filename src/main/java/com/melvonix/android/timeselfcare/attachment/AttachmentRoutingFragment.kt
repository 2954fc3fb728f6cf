/*
 * Reads up to three optional string arguments, picks one child screen from them, and hosts that
 * child in its own routing container. newInstance stores only the non-null values, onCreate reads
 * them back, and onViewCreated chooses the child: a detail screen by attachment name, a list
 * filtered by ticket id or by conversation id, or an unfiltered list when none is given. The child
 * is added only when the container is empty, so a child the fragment manager restores after
 * recreation is kept rather than replaced.
 */
package com.melvonix.android.timeselfcare.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class AttachmentRoutingFragment : FragmentDialog() {

    private lateinit var binding: FragmentBaseRoutingBinding

    private var attachmentName: String? = null
    private var ticketId: String? = null
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `as? String` yields null when the key is absent or holds another type, so a missing
        // argument falls through to the next branch in onViewCreated.
        attachmentName = arguments?.getSerializable(ARG_ATTACHMENT_NAME) as? String
        ticketId = arguments?.getSerializable(ARG_BELONGS_TO_TICKET_ID) as? String
        conversationId = arguments?.getSerializable(ARG_BELONGS_TO_CONVERSATION_ID) as? String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attachment detail takes precedence, then a ticket's list, then a conversation's list
        val fragment = when {
            // The fields are mutable properties, so Kotlin won't smart-cast them after the null
            // check; `!!` restates that check. For example, with both attachmentName and ticketId
            // set, only the detail screen is built.
            attachmentName != null -> AttachmentDetailFragment.newInstance(attachmentName!!)
            ticketId != null -> AttachmentsListFragment.newInstance(ticketId = ticketId!!)
            conversationId != null -> AttachmentsListFragment.newInstance(conversationId = conversationId!!)
            else -> AttachmentsListFragment()
        }

        // Nothing is added once the fragment is no longer attached to an activity.
        activity?.let {
            // The container lies in this fragment's view, so the transaction runs on this
            // fragment's child fragment manager, and a child it already holds is kept.
            if (childFragmentManager.findFragmentById(binding.routingContainer.id) == null) {
                val transaction = childFragmentManager.beginTransaction()
                // The container is empty at this point, so replace acts as an add; the tag is the
                // child's simple class name, e.g. "AttachmentsListFragment".
                transaction.replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName).commit()
            }
        }
    }

    companion object {
        const val ARG_ATTACHMENT_NAME = "Attachment.name"
        const val ARG_BELONGS_TO_TICKET_ID = "Attachment.ticketId"
        const val ARG_BELONGS_TO_CONVERSATION_ID = "Attachment.conversationId"

        /**
         * Calling with no arguments gives an empty Bundle, which routes to the unfiltered list.
         */
        fun newInstance(
            attachmentName: String? = null,
            ticketId: String? = null,
            conversationId: String? = null
        ): AttachmentRoutingFragment {
            val fragment = AttachmentRoutingFragment()
            val args = Bundle()

            if (attachmentName != null)
                args.putSerializable(ARG_ATTACHMENT_NAME, attachmentName)
            if (ticketId != null)
                args.putSerializable(ARG_BELONGS_TO_TICKET_ID, ticketId)
            if (conversationId != null)
                args.putSerializable(ARG_BELONGS_TO_CONVERSATION_ID, conversationId)

            fragment.arguments = args
            return fragment
        }
    }

}
