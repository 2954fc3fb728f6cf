/*
 * Shows the confirmation screen at the end of an appointment flow, for a new booking, a reschedule
 * or a withdrawal. The caller picks the kind through newInstance, and onCreate reads it back from
 * the arguments. Once the view exists, initView fills the fields from the AppointmentVM shared
 * with the host activity, then toggleResultDisplay chooses which sections show and overwrites some
 * values for that kind. Earlier screens in the same activity must fill the view model before this
 * view is created. The back-to-home button ends the whole activity with RESULT_OK.
 */
package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentResultBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import java.util.Calendar

class AppointmentResultFragment : FragmentDialog() {

    companion object {

        private val TAG = "AppointmentResultFragment"

        /**
         * Key for the kind of result in the arguments bundle. The three public constants are the
         * only values toggleResultDisplay handles. Any other string leaves every view at its
         * layout defaults apart from what initView sets.
         */
        private const val APPOINTMENT_TYPE = "appointment_type"
        const val TYPE_SET_APPOINTMENT = "type_set_appointment"
        const val TYPE_RESCHEDULE = "type_reschedule"
        const val TYPE_WITHDRAW = "type_withdraw"

        /**
         * The type is stored in the arguments, not a field, so it survives the fragment being
         * recreated and onCreate can read it again.
         */
        fun newInstance(appointmentType: String): AppointmentResultFragment {
            val fragment = AppointmentResultFragment()
            val bundle = Bundle()
            bundle.putSerializable(APPOINTMENT_TYPE, appointmentType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the activity, so it is the same instance the earlier booking screens wrote into.
     */
    private val appointmentVM: AppointmentVM by activityViewModels()
    private lateinit var binding: FragmentAppointmentResultBinding
    private var appointmentType: String = TYPE_SET_APPOINTMENT

    // Opens live chat when the hosting activity is the appointment flow
    private val clickSpanListener = object : Util.ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: clickSpanListener")
            val currentActivity: FragmentActivity? = activity
            if (currentActivity != null && currentActivity is AppointmentActivity) {
                FreshChatHelper.showSelectionIfOnline(currentActivity, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the key is missing or holds a non-String, and that falls
        // back to the new-booking layout.
        appointmentType = arguments?.getSerializable(APPOINTMENT_TYPE) as? String
            ?: TYPE_SET_APPOINTMENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAppointmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        binding.btnBackToHome.setOnClickListener {
            // RESULT_OK with no data only tells the launching screen that the flow completed.
            activity?.setResult(Activity.RESULT_OK, null)
            activity?.finish()
        }
    }

    private fun initView() {
        // These values are written first on purpose, so the type-specific branch that follows can
        // override them, for example the address for reschedule or withdraw.
        binding.tvServiceValue.text = appointmentVM.serviceProblem
        binding.tvAddressValue.text = appointmentVM.installationAddress
        binding.tvAppointmentDetailsValue.text = appointmentVM.getSelectedDateTimeslot()
        // Uses the device clock when the view is built, not a stored submission time, so a
        // recreated view shows a fresh value. It is formatted as a two-digit day, short month name
        // and four-digit year.
        val dateSubmitted = Calendar.getInstance().time
        binding.tvSubmittedValue.text =
            dateSubmitted.stringWithFormat("dd MMM yyyy")

        toggleResultDisplay()
    }

    private fun toggleResultDisplay() {
        when (appointmentType) {
            TYPE_RESCHEDULE -> {
                binding.clSetAppointment.visibility = View.GONE
                binding.clRescheduleWithdraw.visibility = View.VISIBLE
                binding.tvAppointmentDetails.visibility = View.VISIBLE
                binding.tvAppointmentDetailsValue.visibility = View.VISIBLE
                binding.tvService.visibility = View.GONE
                binding.tvServiceValue.visibility = View.GONE

                binding.tvResultDesc.text = getString(R.string.appointment_rescheduled)
                binding.tvSubmitted.text = getString(R.string.submitted)

                // When appointment is null, the address keeps the installationAddress set in
                // initView and the phone fields keep their layout text.
                appointmentVM.appointment?.apply {
                    binding.tvAddressValue.text = this.address
                    binding.tvPrimaryNumberValue.text = this.primary_phone
                    val secondaryPhone = this.secondary_phone
                    // Only null hides the secondary number. An empty string still leaves the row
                    // visible, showing blank.
                    if (secondaryPhone != null) {
                        binding.tvSecondaryContactNumberValue.visibility = View.VISIBLE
                        binding.tvSecondaryContactNumberValue.text = secondaryPhone
                    } else {
                        binding.tvSecondaryContactNumberValue.visibility = View.GONE
                    }
                }
            }
            TYPE_WITHDRAW -> {
                binding.clSetAppointment.visibility = View.GONE
                binding.clRescheduleWithdraw.visibility = View.VISIBLE
                // A withdrawal has no time slot to show, so the appointment details row is hidden,
                // unlike in the reschedule branch.
                binding.tvAppointmentDetails.visibility = View.GONE
                binding.tvAppointmentDetailsValue.visibility = View.GONE
                binding.tvService.visibility = View.GONE
                binding.tvServiceValue.visibility = View.GONE

                binding.tvResultDesc.text = getString(R.string.we_received_your_request)
                binding.tvSubmitted.text = getString(R.string.withdraw_submitted)

                appointmentVM.appointment?.apply {
                    binding.tvAddressValue.text = this.address
                    binding.tvPrimaryNumberValue.text = this.primary_phone
                    val secondaryPhone = this.secondary_phone
                    if (secondaryPhone != null) {
                        binding.tvSecondaryContactNumberValue.visibility = View.VISIBLE
                        binding.tvSecondaryContactNumberValue.text = secondaryPhone
                    } else {
                        binding.tvSecondaryContactNumberValue.visibility = View.GONE
                    }
                }
            }
            TYPE_SET_APPOINTMENT -> {
                binding.clSetAppointment.visibility = View.VISIBLE
                binding.clRescheduleWithdraw.visibility = View.GONE

                binding.tvResultDetail.text = getString(R.string.service_summary)
                // Replaces the serviceProblem text written by initView with issue_desc. This
                // branch leaves the visibility of the details and secondary number rows as the
                // layout defines them.
                binding.tvServiceValue.text = appointmentVM.issue_desc
                binding.tvPrimaryNumberValue.text = appointmentVM.primaryPhoneNumber
                binding.tvSecondaryContactNumberValue.text = appointmentVM.secondaryPhoneNumber
            }
        }
    }

    private fun setScrollViewTopView(layoutId: Int) {}
}
