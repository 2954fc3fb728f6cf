package com.melvonix.android.timeselfcare.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.ActivityTicketBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.ticket.video.SupportVideoListFragment

/**
 * Hosts the support screens of one account: the support landing page, the video list when
 * openYoutubeList is set, or a ticket's detail when a ticket id is given. It receives the ticket
 * form's results.
 */
class TicketActivity : BaseActivity(), TicketFormFragment.TicketFormFragmentListener {

    private lateinit var binding: ActivityTicketBinding

    /**
     * Scoped to this activity, so every support fragment it hosts shares the same tickets and
     * videos.
     */
    private val ticketVM: TicketVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupProgressBar(binding.layoutLottieLoading.root)

        // On recreation the view model and the fragment manager restore themselves.
        if (savedInstanceState == null) {
            ticketVM.accountNo = intent.getStringExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO) ?: ""
            ticketVM.ticketId = intent.getStringExtra(EXTRA_TICKET_ID)

            val fragment = when {
                ticketVM.ticketId != null -> TicketDetailFragment.newInstance(ticketVM.ticketId!!)
                intent.getBooleanExtra(EXTRA_OPEN_YOUTUBE_LIST, false) -> SupportVideoListFragment.newInstance()
                else -> SupportVideoLandingFragment.newInstance(ticketVM.accountNo)
            }
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
                .commit()
        } else {
            ticketVM.loadState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ticketVM.saveState()
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes back one screen, and leaves from the first one.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun changeTitle(title: String?) {
        binding.toolbarTitle.text = title
    }

    /**
     * Goes on the back stack, so back returns to the previous screen.
     */
    fun addFragment(fragment: Fragment, tag: String? = null) {
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.contentContainer.id, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            AppLog.e(TAG, "addFragment: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Opens the ticket form for a new ticket of this account.
     */
    fun showTicketForm() {
        addFragment(
            TicketFormFragment.newInstance(
                fragmentListener = this,
                ticketCategory = ticketVM.ticketCategory,
                ticketSubject = ticketVM.ticketSubject
            ),
            TicketFormFragment::class.simpleName
        )
    }

    override fun onTicketFormCancelled() {
        supportFragmentManager.popBackStack()
    }

    override fun onTicketCreated(ticket: Ticket) {
        // The form closes, the list is fetched again to hold the new ticket, and the submission is
        // confirmed.
        supportFragmentManager.popBackStack()
        ticketVM.loadTickets(this)
        startActivity(
            CompletionConfirmationActivity.newLaunchIntent(
                this,
                R.string.fragment_tickets_list_message_ticket_submitted,
                R.string.fragment_tickets_list_message_button_view_tickets,
                R.string.fragment_tickets_list_title_ticket_submitted
            )
        )
    }

    override fun onTicketUpdated(ticket: Ticket) {
        supportFragmentManager.popBackStack()
        ticketVM.loadTickets(this)
    }

    companion object {
        private val TAG = TicketActivity::class.java.simpleName

        private const val EXTRA_TICKET_ID = "Ticket.id"
        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Ticket.account.accountNo"
        private const val EXTRA_OPEN_YOUTUBE_LIST = "Ticket.openYoutubeList"

        /**
         * A null ticket id is left out of the intent, and the support landing page opens.
         */
        fun newLaunchIntent(
            context: Context,
            ticketId: String? = null,
            accountNo: String,
            openYoutubeList: Boolean = false
        ): Intent {
            val intent = Intent(context, TicketActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            ticketId?.let {
                intent.putExtra(EXTRA_TICKET_ID, it)
            }
            intent.putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountNo)
            intent.putExtra(EXTRA_OPEN_YOUTUBE_LIST, openYoutubeList)
            return intent
        }
    }
}
