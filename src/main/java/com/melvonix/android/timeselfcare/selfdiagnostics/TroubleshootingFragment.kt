/*
 * Shows the self-diagnostic steps held in the activity-scoped view model as a swipeable pager of
 * step cards, and switches the navigation and action buttons for each selected page.
 * setupViewPager runs once the view exists; it attaches the adapter and tab indicator and wires
 * the button listeners. The selected step's action decides whether the raise-ticket, view-ticket
 * or set-appointment row shows. Raising a ticket posts on the IO dispatcher, parses the JSON
 * reply, stores ticket_id and launches a confirmation activity; an OK result from it leads to
 * viewTicket, which reloads tickets before opening the ticket screen.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.common.CompletionConfirmationFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.response.ResponseSelfDiagnostic
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResRaiseTicket
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.FragmentTroubleshootingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.storage.AppPref
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TroubleshootingFragment : FragmentDialog() {

    private lateinit var binding: FragmentTroubleshootingBinding
    /**
     * Shared with the host activity, so selfDiagnostic must already be loaded there by the time
     * this view is created, or the pager stays empty.
     */
    internal val selfDiagnosticVM: SelfDiagnosticVM by activityViewModels()

    /**
     * Written both by page changes and by a successful ticket raise; while it is empty, viewTicket
     * returns without doing anything.
     */
    var ticket_id = ""

    companion object {
        const val TAG = "TroubleshootingFragment"
        fun newInstance() = TroubleshootingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTroubleshootingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {

        val diagnostic = selfDiagnosticVM.selfDiagnostic?.data
        // With no data or no steps, the method returns before any adapter or listener is set, so
        // none of the buttons respond.
        val steps = diagnostic?.steps ?: return

        if (steps.isEmpty()) return

        val imageSliderAdapter = ImageSliderAdapter(steps)
        binding.viewPager.adapter = imageSliderAdapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleButtonVisibility(steps, position)

                // Only overwrites when the selected step carries a ticket id, so an id from an
                // earlier page or from a raised ticket survives on pages without one.
                selfDiagnosticVM.selfDiagnostic?.data?.steps?.get(position)?.ticket_id?.let {
                    ticket_id = it
                }
            }
        })

        // Tabs need no configuration
        TabLayoutMediator(binding.tlIndicator, binding.viewPager) { tab, position ->
        }.attach()

        // Set click listeners
        binding.llPrevious.setOnClickListener {
            // ViewPager2 clamps an out-of-range item, and the buttons are hidden at the ends
            // anyway, so no bounds check is needed here.
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }

        binding.llNext.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }

        binding.btnYes.setOnClickListener {
            showCompletedPage()
        }

        binding.btnNo.setOnClickListener {
            raiseTicket()
        }

        binding.btnSetAppointment.setOnClickListener {
            setAppointment()
        }

        binding.btnViewTicket.setOnClickListener {
            viewTicket()
        }
    }

    private fun setAppointment() {
        val activity = activity
        // Only works when the host is SelfDiagnosticActivity; under any other host the click is
        // ignored.
        if(activity is SelfDiagnosticActivity) {
            activity.openAppointmentActivity()
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; RESULT_OK from the confirmation screen leads straight to
     * viewTicket.
     */
    val resultLauncherTicketCreationComplete = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewTicket()
        }
    }

    private fun raiseTicket() {
        // Falls back to the stored user when the current profile has no username.
        val username = TimeSelfCareAccountController.currentAccount?.profile?.username ?: AppPref.getUser()
        val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
        val credential = AuthUser.current()
        // If any required value is missing, no request is sent and an error dialog shows instead;
        // the log prints the token as *** when present and null otherwise.
        if (username == null || accountNo == null || credential.session.token == null || selfDiagnosticVM.selfDiagnostic?.data == null) {
            AppLog.i(
                TAG,
                "username[$username] accountNo[$accountNo] token[${credential.session.token?.let { "***" }} selfDiagnostic[${selfDiagnosticVM.selfDiagnostic}]]"
            )
            NewCommonDialog.showSimpleDialog(
                activity,
                getString(R.string.error),
                getString(R.string.failed_to_create_ticket),
                R.string.ok,
                null,
                false
            )
        } else {
            showProgressBar(true)
            // The blocking network call and JSON parsing run off the main thread; UI work is
            // switched back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                // Missing fields get fixed defaults, so for example a null category is sent as
                // "conn".
                val category = selfDiagnosticVM.selfDiagnostic?.data?.category ?: "conn"
                val title = selfDiagnosticVM.selfDiagnostic?.data?.subject ?: "self diagnostics"
                val description = selfDiagnosticVM.selfDiagnostic?.data?.description ?: "issue found from self diagnostic"

                val raiseTicketResp = ApiHelper.raiseTicket(
                    username,
                    /* category*/ category,
                    /* title */ title,
                    /* description */ description,
                    accountNo,
                    credential.session.token
                )

                // The progress bar is cleared before the reply is parsed, so it hides whatever
                // status comes back.
                lifecycleScope.launch(Dispatchers.Main) {
                    showProgressBar(false)
                }
                AppLog.d(TAG, "raiseTicket: response [$raiseTicketResp]")
                val resRaiseTicket = Gson().fromJson<ResRaiseTicket>(raiseTicketResp, ResRaiseTicket::class.java )
                // The status comparison ignores case, so both "ok" and "OK" count as success.
                if(resRaiseTicket.status.equals("ok", true)) {
                    ticket_id = resRaiseTicket.data.ticket_id ?: ""
                    AppLog.d(
                        TAG,
                        "raiseTicket: Raise ticket success, now showing Thank You page"
                    )
                    // Stops quietly if the fragment was detached while the request was in flight.
                    val c = context ?: return@launch
                    val intent = CompletionConfirmationActivity.newLaunchIntent(
                        c,
                        R.string.ticket_submitted_will_get_back_within_6hours,
                        R.string.view_ticket,
                        R.string.fragment_tickets_list_title_ticket_submitted
                    )
                    resultLauncherTicketCreationComplete.launch(intent)
                } else {
                    AppLog.d(TAG, "")
                }
            }
        }
    }

    private fun viewTicket() {
        val c = context ?: return
        val account = TimeSelfCareAccountController.currentAccount
        val accountNo = account?.accountNo
        // Needs a non-empty ticket_id, a current account and a non-empty account number; otherwise
        // nothing happens.
        if (ticket_id.length <= 0 || account == null || accountNo.isNullOrEmpty()) return
        showProgressBar(true)

        // Looks the account up by the view model's accountNo rather than the account checked
        // above, and the !! throws if that value is null.
        val accountByAccountNo = AccountDataController.getAccountByAccountNo(selfDiagnosticVM.accountNo!!)
        TicketDataController.loadTickets(
            c,
            account = accountByAccountNo,
            listener = object : TimeSelfCareRestClient.LoadListListener<Ticket> {
                override fun onComplete(
                    list: List<Ticket>?,
                    nextOffset: Int,
                    totalCount: Int,
                    error: Error?
                ) {
                    // The list and error are ignored, so the ticket screen opens even when loading
                    // failed.
                    showProgressBar(false)
                    val intent = TicketActivity.newLaunchIntent(
                        c,
                        ticket_id,
                        selfDiagnosticVM.accountNo!!
                    )
                    startActivity(intent)
                }
            })
    }

    private fun showCompletedPage() {
        AppLog.d(TAG, "showCompletedPage: Customer click YES, showing completed page")
        val confirmationFragment = CompletionConfirmationFragment.newInstance(
            R.string.diagnostic_completed_internet_connection_good
        )
        try {
            // Replaces the host's content container with the confirmation page;
            // commitAllowingStateLoss lets a click after the state is saved still commit, at the
            // risk of the change being lost on restore.
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.contentContainer,
                confirmationFragment,
                "CompletionConfirmationFragment"
            )?.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.ex(TAG, e)
        }
    }

    /**
     * First sets previous and next by position: with 3 steps, position 0 hides previous and
     * position 2 hides next. A non-empty action then hides both and shows only its matching row.
     * An unrecognised action leaves the three action rows as they were, and an empty or null
     * action hides all three.
     */
    private fun handleButtonVisibility(
        steps: List<ResponseSelfDiagnostic.Step>,
        position: Int
    ) {
        if (steps.size <= 0) return
        AppLog.d(TAG, "handleButtonVisibility: position changed = $position")
        binding.llPrevious.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.llNext.visibility =
            if (position == steps.size - 1) View.GONE else View.VISIBLE
        steps[position].action.let {
            if(!it.isNullOrEmpty()) {
                binding.llPrevious.visibility = View.GONE
                binding.llNext.visibility = View.GONE
                if(it.equals("raise_ticket", true)) {
                    binding.llRaiseTicket.visibility = View.VISIBLE
                    binding.llViewTicket.visibility = View.GONE
                    binding.llSetAppointmnet.visibility = View.GONE
                } else if(it.equals("view_ticket", true)) {
                    binding.llRaiseTicket.visibility = View.GONE
                    binding.llViewTicket.visibility = View.VISIBLE
                    binding.llSetAppointmnet.visibility = View.GONE
                } else if(it.equals("set_appointment", true)) {
                    binding.llRaiseTicket.visibility = View.GONE
                    binding.llViewTicket.visibility = View.GONE
                    binding.llSetAppointmnet.visibility = View.VISIBLE
                }
            } else {
                binding.llRaiseTicket.visibility = View.GONE
                binding.llViewTicket.visibility = View.GONE
                binding.llSetAppointmnet.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one page per step, in list order, from the step icon and text.
     */
    class ImageSliderAdapter(private val steps: List<ResponseSelfDiagnostic.Step>) :
        RecyclerView.Adapter<ImageSliderAdapter.ImageSliderViewHolder>() {

        inner class ImageSliderViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)!!
            val imageView: ImageView = itemView.findViewById(R.id.imageView)!!
            val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSliderViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_image_slider, parent, false)
            return ImageSliderViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageSliderViewHolder, position: Int) {
            // Titles are 1-based, so position 0 shows "Step 1".
            val stepNo = position + 1
            val str = "Step ${stepNo}"
            holder.tvTitle.text = str
            // Glide ties the image request to the item view, so loading the icon does not block
            // binding.
            Glide.with(holder.itemView).load(steps[position].icon)
                .into(holder.imageView)
            holder.tvDesc.text = steps[position].str
        }

        override fun getItemCount(): Int {
            return steps.size
        }
    }
}
