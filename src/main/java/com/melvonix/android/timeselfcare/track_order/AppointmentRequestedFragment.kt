/*
 * Shows the confirmation screen after an appointment request. It fills its text fields from an
 * OrderAppointmentVm shared with the host activity and only reads from it. The reschedule flag
 * picks the heading, and the final appointment data, installation date and today's date fill the
 * details. Tapping confirm closes the whole activity.
 */
package com.melvonix.android.timeselfcare.track_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentRequestedBinding

class AppointmentRequestedFragment : Fragment() {

    lateinit var binding: FragmentAppointmentRequestedBinding

    /**
     * Scoped to the activity, so this is the same instance the activity's other fragments use
     * rather than one created for this screen.
     */
    private val viewModel: OrderAppointmentVm by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAppointmentRequestedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog.d(TAG, "onViewCreated")

        if(!viewModel.isReschedule) {
            binding.textServiceValue.text = getString(R.string.schedule_appointment)
        } else {
            binding.textServiceValue.text = getString(R.string.reschedule_appointment)
        }

        // A missing appointment or email becomes an empty string, so the text still formats when
        // finalAppointmentData is null.
        binding.textDesc.text = getString(R.string.send_email_after_request, viewModel.finalAppointmentData?.appointment?.email?: "")
        binding.textResourceValue.text = viewModel.finalAppointmentData?.appointment?.sales_order_no?: ""
        binding.textInstallationValue.text = viewModel.getInstallationDate()
        binding.textSubmittedValue.text = viewModel.getTodayDate()

        // Finishes the activity instead of popping this fragment, which ends the whole flow in one
        // step.
        binding.btnConfirm.setOnClickListener { requireActivity().finish() }

    }

    companion object {

        private val TAG = "AppointmentRequestedFragment"

        @JvmStatic
        fun newInstance() = AppointmentRequestedFragment()

    }

}
