/*
 * Second page of the appointment flow: it shows the chosen slot and sends the booking when the
 * user confirms. It shares the host activity's OrderAppointmentVm. The confirm button starts the
 * request, and the successConfirmAppointment observer handles the result. On success it refreshes
 * the order list and moves the flow to page 3; on failure it shows an error dialog.
 */
package com.melvonix.android.timeselfcare.track_order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvonix.android.timeselfcare.databinding.FragmentScheduleAppointmentConfirmBinding
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import kotlin.jvm.JvmStatic

class ScheduleAppointmentConfirmFragment : Fragment() {
    companion object {
        private val TAG = ScheduleAppointmentConfirmFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = ScheduleAppointmentConfirmFragment()
    }

    lateinit var binding: FragmentScheduleAppointmentConfirmBinding

    private val viewModel by activityViewModels<OrderAppointmentVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleAppointmentConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The slot text is read once, when the view is created.
        binding.tvConfirmationValue.text = viewModel.getFullDateAndTimeSlot()

        viewModel.successConfirmAppointment.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                val intent = Intent("broadcastRefreshTrackOrderList")
                // sendBroadcastSync delivers to receivers registered for this action before it
                // returns, so the refresh is handled before the page changes.
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcastSync(intent)
                // The activity's curPage observer then replaces this fragment with the
                // requested-appointment page.
                viewModel.curPage.value = 3
            } else {
                NewCommonDialog.showErrorDialog(requireActivity(), null)
            }
        }

        binding.btnConfirm.setOnClickListener {
            // This only starts the request; its outcome comes back through the
            // successConfirmAppointment observer above.
            viewModel.setScheduleAppointment()
        }
    }
}
