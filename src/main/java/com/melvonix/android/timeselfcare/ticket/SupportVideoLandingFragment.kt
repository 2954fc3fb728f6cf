/*
 * Shows the ticket support landing page: the account's latest ticket and a short row of help
 * videos, both read from the activity-scoped TicketVM that other screens in the same activity also
 * see. onViewCreated wires the click handlers and LiveData observers, then asks the view model to
 * load data. The observers switch each section between a shimmer placeholder (value null), an
 * empty state and filled content. A "view" action posted on the shared action LiveData opens that
 * video full screen and is then cleared. A successful ticket-creation result opens a completion
 * screen, and that screen's OK result reloads the ticket list.
 */
package com.melvonix.android.timeselfcare.ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.FragmentSupportVideoLandingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.ticket.video.FullScreenYoutubeActivity
import com.melvonix.android.timeselfcare.ticket.video.SupportVideoListFragment
import java.util.Locale
import my.com.pelnemex.huaweince.nce.Action

/**
 * SupportVideoLandingFragment
 *
 * Main Landing Page
 */
class SupportVideoLandingFragment : FragmentDialog() {
    companion object {
        private const val TAG = "SupportVideoLandingFragment"

        // Bundle Arguments
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Ticket.accountAccountno"

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @param accountAccountNo account number
         */
        fun newInstance(accountAccountNo: String): SupportVideoLandingFragment {
            // The account number travels in the arguments bundle, so it survives the framework
            // recreating the fragment.
            return SupportVideoLandingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountAccountNo)
                }
            }
        }

        // Activity Result Request code
        const val REQUEST_TICKET_DETAIL = 1
        const val REQUEST_CREATE_NEW_TICKET = 2
        const val REQUEST_CREATE_TICKET_COMPLETION = 3
    }

    // ============================================================
    //	Variable
    // ============================================================
    private val ticketVM by activityViewModels<TicketVM>()
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit. The observers
     * registered in onViewCreated therefore always find it set.
     */
    private lateinit var binding: FragmentSupportVideoLandingBinding

    // ============================================================
    //	Activity Result
    // ============================================================
    lateinit var resultLauncherCreateTicket: ActivityResultLauncher<Intent>
    lateinit var resultLauncherTicketCreationComplete: ActivityResultLauncher<Intent>

    // ============================================================
    //	Live Cycle
    // ============================================================
    init {
        // Both launchers are registered during construction because androidx requires
        // registerForActivityResult to be called before the fragment is created; registering later
        // throws. Only RESULT_OK moves the flow on, so a cancelled creation shows nothing.
        resultLauncherCreateTicket =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    showCreateTicketCompletion()
                }
            }

        resultLauncherTicketCreationComplete =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // context is null if the fragment was detached when the result arrived, and
                    // then the reload is skipped.
                    context?.let { ticketVM.loadTickets(it) }
                }
            }
    }

    // ============================================================
    //	Override
    // ============================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the fragment is being recreated, so the view model is asked to
        // restore its saved state instead of starting blank.
        if (null != savedInstanceState) {
            ticketVM.loadState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSupportVideoLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvViewAllTickets.setOnClickListener { onViewAllTicketClicked() }
        binding.layoutSupportVideoLatestTicket.clOpenTicketDetail.setOnClickListener { onOpenTicketDetailClicked() }
        binding.btnRaiseATicket.setOnClickListener { onRaiseTicketClicked() }
        binding.tvVideoViewAll.setOnClickListener { onViewAllVideoClicked() }
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
        // stacked up again when the view is recreated from the back stack.
        ticketVM.ticketList.observe(viewLifecycleOwner) { onTicketListChanged(it) }
        ticketVM.videoList.observe(viewLifecycleOwner) { onVideoListChanged(it) }
        ticketVM.action.observe(viewLifecycleOwner) { onActionChanged(it) }

        activity?.let {
            // Tickets are fetched only when the list is null (never loaded) or empty; a non-empty
            // list from an earlier visit is kept and shown at once. Videos are reloaded every time
            // the view is created.
            if (null != ticketVM.ticketList.value && ticketVM.ticketList.value!!.isEmpty()) {
                ticketVM.loadTickets(it)
            } else if (null == ticketVM.ticketList.value) {
                ticketVM.loadTickets(it)
            }

            ticketVM.loadVideos(it)
        }
    }

    override fun onStart() {
        super.onStart()

        try {
            activity?.let {
                // The cast throws ClassCastException under any other host activity; the catch
                // below logs it and leaves the title unchanged.
                val mainActivity = it as TicketActivity
                mainActivity.changeTitle(
                    getString(R.string.fragment_tickets_list_title_activity)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "onStart: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This request-code path leads to the same completion screen as
        // resultLauncherCreateTicket.
        if (requestCode == REQUEST_CREATE_NEW_TICKET && resultCode == Activity.RESULT_OK) {
            showCreateTicketCompletion()
        }
    }

    // ============================================================
    //	Method
    // ============================================================
    private fun onViewAllTicketClicked() {
        activity?.let {
            if (it is TicketActivity) {
                it.addFragment(
                    TicketsListFragment.newInstance(ticketVM.accountNo),
                    TicketsListFragment::class.simpleName
                )
            }
        }
    }

    private fun onOpenTicketDetailClicked() {
        activity?.let {
            if (it is TicketActivity) {
                // ticketId is only set after a non-empty ticket list has been shown, so clicking
                // the loading or empty card does nothing.
                ticketVM.ticketId?.let { id ->
                    it.addFragment(TicketDetailFragment.Key.newInstance(id))
                }
            }
        }
    }

    private fun onRaiseTicketClicked() {
        activity?.let {
            if (it is AppCompatActivity) {
                // Raising a ticket is handed to the live chat helper, which accepts any
                // AppCompatActivity host. The other click handlers require TicketActivity.
                FreshChatHelper.showSelectionIfOnline(it)
            }
        }
    }

    private fun onViewAllVideoClicked() {
        activity?.let {
            if (it is TicketActivity) {
                it.addFragment(
                    SupportVideoListFragment.newInstance()
                )
            }
        }
    }

    /*
        Observer
     */
    private fun onTicketListChanged(ticketList: List<Ticket>?) {
        // null means the load is still in progress, so the shimmer stands in for the card.
        if (null == ticketList) {
            binding.shimmerLatestTicket.visibility = View.VISIBLE
            binding.shimmerLatestTicket.startShimmer()

            binding.layoutSupportVideoLatestTicket.root.visibility = View.GONE
        } else {
            binding.layoutSupportVideoLatestTicket.root.visibility = View.VISIBLE
            binding.shimmerLatestTicket.stopShimmer()
            binding.shimmerLatestTicket.visibility = View.GONE

            if (ticketList.isNotEmpty()) {
                // Only the first element is shown, and its id becomes the target of the detail
                // click.
                ticketList.first().let {
                    ticketVM.ticketId = it.id

                    val layout = binding.layoutSupportVideoLatestTicket
                    layout.tvTicketTimeStamp.text = it.datetime
                    layout.tvTicketTimeStamp.visibility = View.VISIBLE
                    layout.tvTicketTitle.text = it.subject
                    layout.tvTicketTitle.visibility = View.VISIBLE
                    // A missing category shows blank. A missing status shows UNKNOWN and falls
                    // through to the black badge below.
                    layout.tvTicketCategory.text = it.category?.title ?: ""
                    layout.tvTicketCategory.visibility = View.VISIBLE
                    layout.tvTicketOpen.text = it.status?.title ?: "UNKNOWN"

                    // Status titles are matched case-insensitively: "Open" uppercases to "OPEN"
                    // and gets the green fill. Locale.ROOT keeps the result independent of the
                    // device language. The drawables are color resources, so each badge is a flat
                    // color.
                    layout.tvTicketOpen.background = when (it.status?.title?.uppercase(Locale.ROOT)) {
                        "CLOSED" -> {
                            ContextCompat.getDrawable(layout.tvTicketOpen.context, R.color.medium_blue)
                        }

                        "OPEN" -> {
                            ContextCompat.getDrawable(layout.tvTicketOpen.context, R.color.my_green)
                        }

                        "CUST. TO REPLY" -> {
                            ContextCompat.getDrawable(layout.tvTicketOpen.context, R.color.my_red)
                        }

                        else -> {
                            layout.tvTicketOpen.setTextColor(
                                ContextCompat.getColor(
                                    layout.tvTicketOpen.context,
                                    R.color.primary_white
                                )
                            )
                            ContextCompat.getDrawable(layout.tvTicketOpen.context, R.color.primary_black)
                        }
                    }
                    layout.tvTicketOpen.visibility = View.VISIBLE
                    layout.ivTicketArrowNext.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the card the same size in both the filled
                    // and empty states.
                    layout.tvNoRecord.visibility = View.INVISIBLE

                    context?.let { ct ->
                        layout.clOpenTicketDetail.background = ContextCompat.getDrawable(
                            ct,
                            R.drawable.bg_rounded_light_purple
                        )
                    }
                }
            } else {
                val layout = binding.layoutSupportVideoLatestTicket
                layout.tvTicketTimeStamp.visibility = View.INVISIBLE
                layout.tvTicketTitle.visibility = View.INVISIBLE
                layout.tvTicketCategory.visibility = View.INVISIBLE
                layout.tvTicketOpen.visibility = View.INVISIBLE
                layout.ivTicketArrowNext.visibility = View.INVISIBLE
                layout.tvNoRecord.visibility = View.VISIBLE

                context?.let { ct ->
                    layout.clOpenTicketDetail.background = ContextCompat.getDrawable(ct, R.drawable.my_bg_cornered)
                }
            }
        }
    }

    private fun onVideoListChanged(videoList: List<ResGetYouTubeList.YtVideo>?) {
        if (null == videoList) {
            binding.shimmerVideoList.visibility = View.VISIBLE
            binding.shimmerVideoList.startShimmer()

            // INVISIBLE keeps the row's space reserved while the shimmer runs.
            binding.recyclerView.visibility = View.INVISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.shimmerVideoList.stopShimmer()
            binding.shimmerVideoList.visibility = View.GONE

            // An empty list leaves the previous adapter and the view-all link as they were.
            if (videoList.isNotEmpty()) {
                // At most three videos are shown: a list of 5 gives subList(0, 3), and a list of 2
                // gives subList(0, 2). The adapter is handed ticketVM.action, the same LiveData
                // that onActionChanged observes.
                binding.recyclerView.adapter = SupportVideoHorizontalAdapter(
                    videoList.subList(0, if (videoList.size >= 3) 3 else videoList.size),
                    viewLifecycleOwner,
                    ticketVM.action
                )

                // The link appears only when there are more videos than the three shown; exactly 3
                // hides it.
                if (videoList.size > 3) {
                    binding.tvVideoViewAll.visibility = View.VISIBLE
                } else {
                    binding.tvVideoViewAll.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun onActionChanged(action: Action?) {
        // isVisible filters out events that arrive while this fragment is not shown, so only the
        // visible screen reacts to a view action.
        if (this@SupportVideoLandingFragment.isVisible && null != action && action.action == "view") {
            activity?.let { itActivity ->
                val video = action.params!!["data"] as ResGetYouTubeList.YtVideo
                itActivity.startActivity(FullScreenYoutubeActivity.newLaunchIntent(itActivity, video))
                // Clearing the action stops the same event from reopening the video when the
                // observer fires again with the stored value, such as after the view is recreated.
                ticketVM.action.postValue(null)
            }
        }
    }

    // ============================================================
    //  Result
    // ============================================================
    private fun showCreateTicketCompletion() {
        // Skipped when the fragment is detached, because building the intent needs a context.
        val ct = context ?: return
        resultLauncherTicketCreationComplete.launch(
            CompletionConfirmationActivity.newLaunchIntent(
                ct,
                R.string.fragment_tickets_list_message_ticket_submitted,
                R.string.fragment_tickets_list_message_button_view_tickets,
                R.string.fragment_tickets_list_title_ticket_submitted
            )
        )
    }
}
