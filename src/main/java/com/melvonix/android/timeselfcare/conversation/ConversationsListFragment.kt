/*
 * Lists conversations, either those of one ticket or all of them, and opens a clicked one in a new
 * ConversationActivity. onCreate resolves the ticket id argument to a Ticket, and onViewCreated
 * sets up the adapter, the empty state view and swipe refresh. Both the first load and each swipe
 * go through refreshFromServer, whose completion calls updateDataSet to refill the adapter from
 * ConversationDataController. When the ticket field is set, it filters both the server load and
 * the local read.
 */
package com.melvonix.android.timeselfcare.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.FragmentConversationsListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ConversationsListFragment : FragmentDialog(), ConversationsListListener {

    /**
     * Assigned anew in each onViewCreated, so it must not be read before the view exists.
     */
    lateinit var conversationsAdapter: ConversationsRecyclerViewAdapter

    private var ticket: Ticket? = null

    private lateinit var binding: FragmentConversationsListRecyclerviewBinding

    companion object {

        const val ARG_BELONGS_TO_TICKET_ID = "Conversation.ticketId"

        const val REQUEST_CONVERSATION_DETAIL = 1

        fun newInstance(ticketId: String? = null): ConversationsListFragment {
            return ConversationsListFragment().apply {
                arguments = Bundle().apply {
                    // ticketId may be null. The null is stored, onCreate's cast then yields null,
                    // and ticket stays null, which lists conversations of every ticket.
                    putSerializable(ARG_BELONGS_TO_TICKET_ID, ticketId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (arguments?.getSerializable(ARG_BELONGS_TO_TICKET_ID) as? String)?.let { ticketId ->
            ticket = TicketDataController.getTicketById(ticketId)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConversationsListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Adapter & EmptyView.
        conversationsAdapter = ConversationsRecyclerViewAdapter(this)
        binding.conversationsRecyclerView.adapter = conversationsAdapter
        binding.conversationsRecyclerView.emptyStateView = binding.emptyStateViewGroup

        // Control SwipeRefreshLayout
        if (conversationsAdapter.itemCount == 0) {
            refreshFromServer()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared as soon as the swipe starts, so no progress indicator stays
            // on screen while the load runs.
            binding.swipeRefreshLayout.isRefreshing = false
            refreshFromServer()
        }

        updateDataSet()
    }

    override fun onConversationClick(conversation: Conversation) {
        val context = requireContext()
        // Only the conversation id is passed, so the new activity's routing fragment shows the
        // detail view.
        startActivity(ConversationActivity.newLaunchIntent(context, conversation.id))
    }

    private fun updateDataSet() {
        val conversations = ConversationDataController.getConversations(ticket)
        // Passes the ticket's account profile when there is one; with no ticket, or a ticket
        // lacking an account or profile, the profile from TimeSelfCareAccountController is used.
        conversationsAdapter.updateDataSet(conversations, ticket?.account?.profile ?: TimeSelfCareAccountController.profile)
    }

    private fun refreshFromServer() {
        val context = requireContext()
        ConversationDataController.loadConversations(context,
                    ticket = ticket,
                    listener = object : TimeSelfCareRestClient.LoadListListener<Conversation> { override fun onComplete(resultList: List<Conversation>?, nextOffset: Int, totalCount: Int, error: Error?) {
                        // Results that arrive while the fragment is not visible, such as after the
                        // user has left it, are dropped without touching the adapter or showing an
                        // error.
                        if (isVisible) {
                            if(error != null) {
                                showErrorDialog(Exception(error.message))
                                // Leaves only the completion callback and skips updateDataSet, so
                                // the list keeps its cached rows.
                                return
                            }

                            updateDataSet()
                        }
                    } })
    }
}
