/*
 * Shows the ticket list for one account inside TicketActivity. newInstance stores the account
 * number in the arguments, and onCreate copies it into the activity-scoped TicketVM. onViewCreated
 * wires the adapter, pull-to-refresh and create button, then observes ticketList, which drives
 * both the rows and the refresh spinner. A load starts only on a pull or when the view model has
 * no list yet. Navigation goes through safe casts to TicketActivity, so under any other host the
 * taps and the title change do nothing.
 */
package com.melvonix.android.timeselfcare.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.CellTicketBinding
import com.melvonix.android.timeselfcare.databinding.FragmentTicketsListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

/**
 * Lists the tickets of the account in the activity's TicketVM. Tapping one opens its detail, and
 * the create button opens the ticket form.
 */
class TicketsListFragment : FragmentDialog() {

    /**
     * Scoped to the activity, so the loaded list and account number outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val ticketVM by activityViewModels<TicketVM>()

    private lateinit var binding: FragmentTicketsListRecyclerviewBinding

    /**
     * Built once per fragment instance and attached to each new view; row taps are forwarded to
     * onTicketClick.
     */
    private val ticketsAdapter = TicketsRecyclerViewAdapter { onTicketClick(it) }

    companion object {
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Ticket.accountAccountNo"

        /**
         * The account number goes into the arguments, which survive fragment recreation, and
         * onCreate reads it from there.
         */
        fun newInstance(accountAccountNo: String): TicketsListFragment {
            return TicketsListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountAccountNo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no account argument, the view model keeps whatever accountNo it already held.
        arguments?.getString(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO)?.let {
            ticketVM.accountNo = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTicketsListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ticketsRecyclerView.adapter = ticketsAdapter
        binding.ticketsRecyclerView.emptyStateView = binding.emptyStateViewGroup

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        // A pull reloads only while the fragment has a context.
        binding.swipeRefreshLayout.setOnRefreshListener {
            context?.let { ticketVM.loadTickets(it) }
        }

        binding.btnCreateTicket.setOnClickListener {
            (activity as? TicketActivity)?.showTicketForm()
        }

        // A null list means a load is in flight; the spinner shows until the list arrives.
        ticketVM.ticketList.observe(viewLifecycleOwner) { tickets ->
            binding.swipeRefreshLayout.isRefreshing = tickets == null
            tickets?.let { ticketsAdapter.updateDataSet(it) }
        }

        // When a list is already loaded, for example on returning to this fragment, it is reused
        // instead of being fetched again, and the observer shows it once the view has started.
        if (ticketVM.ticketList.value == null) {
            context?.let { ticketVM.loadTickets(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? TicketActivity)?.changeTitle(getString(R.string.fragment_tickets_list_title_activity))
    }

    /**
     * Only the ticket id goes to the detail fragment, which is added with its class's simple name
     * as its tag.
     */
    private fun onTicketClick(ticket: Ticket) {
        (activity as? TicketActivity)?.addFragment(TicketDetailFragment.newInstance(ticket.id), TicketDetailFragment::class.simpleName)
    }

    /**
     * One data-bound cell_ticket row per ticket.
     */
    class TicketsRecyclerViewAdapter(private val onClick: (Ticket) -> Unit) : RecyclerView.Adapter<TicketsRecyclerViewAdapter.ViewHolder>() {

        private var tickets: List<Ticket> = listOf()

        class ViewHolder(val binding: CellTicketBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Keeps the given list as it is and redraws every row.
         */
        fun updateDataSet(tickets: List<Ticket>) {
            this.tickets = tickets
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(CellTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * executePendingBindings applies the ticket to the views now rather than on the next
         * frame, so a recycled row never shows the previous ticket. The click listener is replaced
         * on every bind with one tied to this row's ticket.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val ticket = tickets[position]
            holder.binding.setTicket(ticket)
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener { onClick(ticket) }
        }

        override fun getItemCount(): Int = tickets.size
    }
}
