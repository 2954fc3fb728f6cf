/*
 * Hosts the appointment flow, starting from an intent built by newLaunchIntent. onCreate copies
 * that intent's extras into fields and the activity-scoped AppointmentVM, then inflates the
 * layout. On a fresh start the calendar type picks the first fragment shown in contentContainer.
 * From there, fragments move the flow forward through the public open methods, each of which
 * replaces the current screen. The loading and in-progress overlays are toggled in coroutines on
 * the lifecycle scope, so the view changes run on the main thread and stop once the activity is
 * destroyed.
 */
package com.melvonix.android.timeselfcare.appointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityAppointmentBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import kotlinx.coroutines.launch

class AppointmentActivity : BaseActivity(), ILoadingLayout {
    private var calendarType: String? = null
    private var headerTitle: String? = null
    private var selectedDate: String? = null
    private var selectedTime: String? = null

    private lateinit var binding: ActivityAppointmentBinding

    // Show the loading animation
    override fun showLoading() {
        // lifecycleScope runs on the main dispatcher, so this can be called from any thread and
        // still touch views; the animation resource is set again on each call before playing.
        this.lifecycleScope.launch {
            binding.layoutLottieLoading.root.visibility = View.VISIBLE
            binding.layoutLottieLoading.loadingAni.setAnimation(R.raw.loading)
            binding.layoutLottieLoading.loadingAni.playAnimation()
        }
    }

    // Hide the loading animation
    override fun hideLoading() {
        // Only the overlay root is hidden; the animation view itself is not stopped here.
        this.lifecycleScope.launch {
            binding.layoutLottieLoading.root.visibility = View.GONE
        }
    }

    // Show the in-progress state for set appointment
    fun showInProgressSetAppointment() = this.lifecycleScope.launch {
        // The catch keeps a failed view update from crashing the coroutine, for example binding
        // accessed before onCreate initialises it; the error is only logged.
        try {
            binding.clPostAppointmentInProgress.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.e(TAG, "showInProgressSetAppointment: exception: ${e.message}")
        }
    }

    /**
     * Returns the launched Job like its show counterpart, so callers may join it or ignore it.
     */
    fun hideInProgressSetAppointment() = this.lifecycleScope.launch {
        try {
            binding.clPostAppointmentInProgress.visibility = View.GONE
        } catch (e: Exception) {
            AppLog.e(TAG, "hideInProgressSetAppointment: exception: ${e.message}")
        }
    }

    // Handle the item selected from the menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit confirmation screen is added to the back stack, so up returns from it to
        // the screen it replaced; with an empty stack the activity finishes.
        when (item.itemId) {
            android.R.id.home -> {
                // Handle back navigation here
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                return true // Consume the event
            }

            // There is no return here, so after the edit screen opens, the result comes from the
            // superclass implementation.
            R.id.menu_edit -> {
                openAppointmentConfirmationEditFragment()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Scoped to this activity, so it outlives configuration changes and keeps the values copied
     * from the extras.
     */
    private val appointmentVM: AppointmentVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is applied only when present, so a missing issue or payload leaves the
        // ViewModel's current value unchanged.
        if (intent.extras != null) {
            try {
                calendarType = intent.extras?.getString(EXTRA_TYPE)
                headerTitle = intent.extras?.getString(EXTRA_HEADER_TITLE)
                intent.extras?.getString(EXTRA_ISSUE)?.let { issue ->
                    appointmentVM.issue = issue
                }
                intent.extras?.getString(EXTRA_ISSUE_DESC)?.let { issueDesc ->
                    appointmentVM.issue_desc = issueDesc
                }
                // Payload for getting the appointment
                intent.extras?.getString(EXTRA_GET_APPOINTMENT_PAYLOAD)?.let { payload ->
                    appointmentVM.setPayloadGetAppointment(payload)
                }
            } catch (e: Exception) {
                // A failure while reading extras is logged, and setup continues with whatever
                // fields were read before it.
                AppLog.e(
                    TAG,
                    "onCreate: Exception-cause[${e.cause}] msg[${e.message}]"
                )
            }
        }

        binding = ActivityAppointmentBinding.inflate(layoutInflater)

        val rootView = binding.root

        setContentView(rootView)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Set up the progress bar
        setupProgressBar(binding.layoutLottieLoading.root)

        // Falls back to the default set-appointment title when no header title extra was passed.
        binding.toolbarTitle.text = headerTitle ?: getString(R.string.set_appointment)

        // After recreation the FragmentManager restores the current fragment itself, so opening
        // one again here would replace the restored screen.
        if (savedInstanceState == null) {
            // A missing or unrecognised type opens nothing and leaves contentContainer empty; for
            // example, "reschedule" is passed through unchanged to AppointmentFragment.
            calendarType?.let {
                when (it) {
                    // Open the appointment withdraw fragment
                    "withdraw" -> openAppointmentWithdrawFragment()
                    "set_appointment", "reschedule" -> openAppointmentFragment(
                        it
                    )
                }
            }
        }
    }

    /**
     * Not added to the back stack, so this is the root screen and the home button finishes the
     * activity from it.
     */
    private fun openAppointmentFragment(calendarType: String) {
        val fragment = AppointmentFragment.newInstance(calendarType)
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, fragment, AppointmentFragment::class.simpleName)
            .commit()
    }

    /**
     * Replaces the current screen without a back stack entry, so up from the confirmation screen
     * closes the activity.
     */
    fun openAppointmentConfirmationFragment() {
        val fragment = AppointmentConfirmationFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainer,
                fragment,
                AppointmentConfirmationFragment::class.simpleName
            )
            .commit()
    }

    // Open the edit confirmation screen, added to the back stack
    private fun openAppointmentConfirmationEditFragment() {
        val fragment = AppointmentConfirmationEditFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainer,
                fragment,
                AppointmentConfirmationEditFragment::class.simpleName
            )
            .addToBackStack(AppointmentConfirmationEditFragment::class.simpleName)
            .commit()
    }

    // Open the appointment result screen
    fun openAppointmentResultFragment(appointmentType: String) {
        // appointmentType is forwarded unchanged to the result screen.
        val fragment = AppointmentResultFragment.newInstance(appointmentType)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainer,
                fragment,
                AppointmentResultFragment::class.simpleName
            )
            .commit()
    }

    // Open the appointment withdraw screen
    private fun openAppointmentWithdrawFragment() {
        val fragment = AppointmentWithdrawFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainer,
                fragment,
                AppointmentWithdrawFragment::class.simpleName
            )
            .commit()
    }

    // Open the appointment failed fragment
    fun openAppointmentFailedFragment() {
        // commit throws IllegalStateException when called after the activity state has been saved;
        // that case is logged here and the screen stays as it is.
        try {
            val fragment = AppointmentFailedFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.contentContainer,
                    fragment,
                    AppointmentFailedFragment::class.simpleName
                )
                .commit()
        } catch (e: Exception) {
            AppLog.e(TAG, "openAppointmentFailedFragment: exception-${e.message}")
        }
    }

    companion object {
        /**
         * The extra keys must match between newLaunchIntent and onCreate, since both sides read
         * and write through these constants.
         */
        private val TAG = AppointmentActivity::class.java.simpleName
        private const val EXTRA_TYPE = "calendar_type"
        private const val EXTRA_HEADER_TITLE = "calendar_header_title"
        private const val EXTRA_SELECTED_DATE = "calendar_selected_date"
        private const val EXTRA_SELECTED_TIME = "calendar_selected_time"
        private const val EXTRA_ISSUE = "get_diagnostic_issue"
        private const val EXTRA_ISSUE_DESC = "get_diagnostic_desc"
        private const val EXTRA_GET_APPOINTMENT_PAYLOAD = "get_appointment_payload"
        fun newLaunchIntent(
            context: Context,
            type: String,
            headerTitle: String,
            payload: String? = null,
            issue: String? = null,
            issueDesc: String? = null
        ): Intent {
            // Type and header title are always put, but optional values only when non-null, so
            // onCreate finds no key for them and skips the ViewModel assignment;
            // newLaunchIntent(ctx, "withdraw", title) yields two extras and opens the withdraw
            // screen.
            val intent = Intent(context, AppointmentActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_HEADER_TITLE, headerTitle)
            if (issue != null) {
                intent.putExtra(EXTRA_ISSUE, issue)
            }
            if (issueDesc != null) {
                intent.putExtra(EXTRA_ISSUE_DESC, issueDesc)
            }
            if (payload != null) {
                intent.putExtra(EXTRA_GET_APPOINTMENT_PAYLOAD, payload)
            }
            return intent
        }
    }
}
