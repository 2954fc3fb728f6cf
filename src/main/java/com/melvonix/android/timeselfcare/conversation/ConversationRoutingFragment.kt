/*
 * Picks which conversation view to show from optional ids. newInstance stores each non-null id as
 * an argument, onCreate reads them back, and onViewCreated puts the chosen child fragment into its
 * routing container. A conversation id wins over a ticket id: launched with both, it shows the
 * detail view; with only a ticket id, that ticket's list; and with neither, the list of all
 * conversations.
 */
package com.melvonix.android.timeselfcare.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ConversationRoutingFragment : FragmentDialog() {

    private var conversationId: String? = null
    private var ticketId: String? = null

    private lateinit var binding: FragmentBaseRoutingBinding

    companion object {
        const val ARG_CONVERSATION_ID = "Conversation.id"
        const val ARG_BELONGS_TO_TICKET_ID = "Conversation.ticketId"

        fun newInstance(conversationId: String? = null, ticketId: String? = null): ConversationRoutingFragment {
            return ConversationRoutingFragment().apply {
                arguments = Bundle().apply {
                    conversationId?.let {
                        putSerializable(ARG_CONVERSATION_ID, it)
                    }
                    ticketId?.let {
                        putSerializable(ARG_BELONGS_TO_TICKET_ID, it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both fields null, which makes onViewCreated fall through to the
        // unfiltered list.
        conversationId = arguments?.getSerializable(ARG_CONVERSATION_ID) as? String
        ticketId = arguments?.getSerializable(ARG_BELONGS_TO_TICKET_ID) as? String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checks the conversation id first, then the ticket id, then falls back to the unfiltered
        // list; each !! follows a null check of the same field.
        val fragment =
            if (conversationId != null) {
                ConversationDetailFragment.newInstance(conversationId!!)
            }
            else {
                if (ticketId != null) {
                    ConversationsListFragment.newInstance(ticketId!!)
                }
                else {
                    ConversationsListFragment()
                }
            }

        // Uses childFragmentManager, so the child in this fragment's routingContainer is owned by
        // this fragment. This runs each time the view is created, so the child is only added when
        // none is there yet.
        if (childFragmentManager.findFragmentById(binding.routingContainer.id) == null) {
            childFragmentManager.beginTransaction().replace(binding.routingContainer.id, fragment, fragment::class.java.simpleName).commit()
        }
    }
}
