/*
 * Runs a three-page appointment flow for one sales order: edit the date and time, confirm it, then
 * show that the request was sent. The launch extras are copied into an activity-scoped
 * OrderAppointmentVm, which the page fragments also use. Pages change only by setting the view
 * model's curPage, and the observer of curPage swaps the matching fragment into the container.
 * Back from page 2 returns to page 1 instead of closing the screen.
 */
package com.melvonix.android.timeselfcare.track_order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityScheduleAppointmentBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class ScheduleAppointmentActivity : BaseActivity() {
    companion object {
        private val TAG = ScheduleAppointmentActivity::class.java.simpleName

        /**
         * These keys link newLaunchIntent to the reads in onCreate, so both must use the same
         * constants.
         */
        private const val EXTRA_IS_RESCHEDULE = "isReschedule"
        private const val EXTRA_SALES_ORDER_NO = "salesOrderNo"
        private const val EXTRA_NISCODE = "niscode"

        fun newLaunchIntent(
            context: Context,
            isReschedule: Boolean,
            salesOrderNo: String,
            niscode: String
        ): Intent {
            return Intent(context, ScheduleAppointmentActivity::class.java).apply {
                putExtra(EXTRA_IS_RESCHEDULE, isReschedule)
                putExtra(EXTRA_SALES_ORDER_NO, salesOrderNo)
                putExtra(EXTRA_NISCODE, niscode)
            }
        }
    }

    private lateinit var binding: ActivityScheduleAppointmentBinding

    private val viewModel by viewModels<OrderAppointmentVm>()

    /**
     * This instance is kept for the activity's whole life, so returning to page 1 shows the same
     * edit fragment again, while pages 2 and 3 get a new fragment on each visit.
     */
    private val mainEditAppointmentFragment = EditAppointmentFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScheduleAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        setupProgressBar(binding.layoutLottieLoading.root)

        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Missing extras fall back to a first-time booking with an empty order number and niscode.
        viewModel.isReschedule = intent.getBooleanExtra(EXTRA_IS_RESCHEDULE, false)
        viewModel.salesOrderNo = intent.getStringExtra(EXTRA_SALES_ORDER_NO) ?: ""
        viewModel.niscode = intent.getStringExtra(EXTRA_NISCODE) ?: ""

        if (!viewModel.isReschedule) {
            binding.toolbarTitle.text = getString(R.string.track_order_installation_date_time)
        } else {
            binding.toolbarTitle.text = getString(R.string.track_order_reschedule_appointment)
        }

        viewModel.isLoading.observe(this) { isLoading ->
            showProgressBar(isLoading, false)
        }

        viewModel.curPage.observe(this) { pageNo ->
            onCurPageChange(pageNo)
        }

        // This is set only after both observers are registered, so it goes through onCurPageChange
        // and shows the edit page. Because it runs on every onCreate, a recreated activity also
        // restarts on page 1, even though the retained view model still holds its other values.
        viewModel.curPage.value = 1
    }

    /** Back button*/
    override fun finish() {
        // Elvis binds tighter than ==, so a null page counts as 1. Page 2 goes back to 1, for
        // example, while pages 1 and 3 really finish.
        if (viewModel.curPage.value ?: 1 == 2) {
            viewModel.curPage.value = 1
        } else {
            super.finish()
        }
    }

    /** Shows the fragment for the given page */
    private fun onCurPageChange(pageNo: Int?) {
        // Null or any number other than 1 to 3 leaves the container unchanged. Each transaction
        // uses replace without a back stack, so only one page is ever held.
        when (pageNo) {
            1 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(binding.fragmentContainer.id, mainEditAppointmentFragment)
                    commit()
                }
            }

            2 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(binding.fragmentContainer.id, ScheduleAppointmentConfirmFragment.newInstance())
                    commit()
                }
            }

            3 -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(binding.fragmentContainer.id, AppointmentRequestedFragment.newInstance())
                    commit()
                }
            }
        }
    }
}
