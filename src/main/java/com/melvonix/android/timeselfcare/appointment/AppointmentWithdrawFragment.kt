/*
 * Shows a dialog that lets the user withdraw an appointment, filled from the appointment held in
 * the activity-scoped AppointmentVM. The withdraw button launches an IO coroutine that reads the
 * user, service and session from the same view model and calls ApiHelper.withdrawAppointment. Only
 * a response with status 1 counts as success. On success, the host activity's result is set to
 * RESULT_OK and, if the host is AppointmentActivity, its result screen opens. Failures surface
 * through toast, which posts to the main thread so the IO coroutine can call it.
 */
package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetAppointment
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentWithdrawBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppointmentWithdrawFragment : FragmentDialog() {
    companion object {
        private const val TAG = "AppointmentWithdrawFragment"
        fun newInstance(): AppointmentWithdrawFragment {
            return AppointmentWithdrawFragment()
        }
    }

    private lateinit var binding: FragmentAppointmentWithdrawBinding
    /**
     * Scoped to the host activity, so this dialog reads the appointment and session that other
     * screens of that activity stored.
     */
    private val appointmentVM: AppointmentVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppointmentWithdrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.btnWithdraw.setOnClickListener {
            sendWithdrawAppointment()
        }
        // Lets the window resize when the soft keyboard opens rather than leaving content covered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private fun sendWithdrawAppointment() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Copying into locals lets the null check below smart-cast them to non-null for
                // the API call.
                val vm = appointmentVM
                val fragment = this@AppointmentWithdrawFragment
                val user = vm.user
                val service = vm.service
                val sessionId = vm.sessionId
                if (user == null ||
                    service == null ||
                    sessionId == null) {
                    fragment.toast("re-login require")
                    return@launch
                }
                val serviceId = service.serviceId

                // The trailing lambda receives an error whose message is toasted; a null result
                // below ends the flow without a toast of its own.
                val objectFailed = ApiHelper.withdrawAppointment(
                    username = user,
                    serviceId = serviceId,
                    sessionId = sessionId
                ) {
                    toast("Error: ${it.message}")
                }

                if (objectFailed == null) {
                    return@launch
                }
                if (objectFailed.status != 1) {
                    fragment.toast("Server Error: ${objectFailed.message}")
                    return@launch
                }

                // Back on the main thread: report success and show the result screen
                fragment.lifecycleScope.launch {
                    fragment.activity?.let {
                        it.setResult(Activity.RESULT_OK, null)
                        // RESULT_OK is already set by here, so any other host still gets the
                        // result but no result screen.
                        if (!(it is AppointmentActivity)) {
                            return@let
                        }
                        it.openAppointmentResultFragment("type_withdraw")
                    }
                }
            } catch (e: Exception) {
                // Catches any exception from the reads or the API call and shows its message
                // rather than letting the coroutine crash.
                toast("Error: ${e.message}")
            }
        }
    }

    private fun initView() {
        // With no appointment, the views keep whatever the layout defines.
        appointmentVM.appointment?.let { apt: ResGetAppointment.Appointment ->
            binding.tvAddressBuilding.text = apt.building
            binding.tvAddressDetail.text = apt.address
            binding.tvAppointmentDate.text =
                Util.convertDateFormat(apt.date, "yyyy-MM-dd", "dd MMMM yyyy")
            binding.tvAppointmentTimeslot.text = Util.get12HourFormattedTimeWithText(apt.time)
            binding.tvPrimaryContactNumberValue.text = apt.primary_phone
            binding.tvSecondaryContactNumberValue.text = apt.secondary_phone
        }
    }
    /**
     * Safe to call from a background coroutine because the toast is launched on lifecycleScope.
     * Once the fragment is detached and context is null, nothing is shown.
     */
    fun toast(msg: String) {
        try {
            lifecycleScope.launch {
                try {
                    context?.let { Util.simpleToast(it, msg) }
                } catch (e: Exception) {
                    AppLog.e(TAG, "toast: ${e.message}")
                    AppLog.ex(TAG, e)
                }
            }
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }

}
