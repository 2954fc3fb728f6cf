/*
 * A dialog that lets the user review and edit an appointment's timeslot and contact numbers,
 * working on the AppointmentVM it shares with the host activity. When the view is created, it
 * fills the address, timeslot and phone fields from the view model and then attaches listeners.
 * Each edit to a phone field is written straight back to the view model. Tapping the timeslot
 * field opens a calendar dialog, whose callback stores the chosen date and timeslot and refreshes
 * the field. Save checks the date first and then the phone, and closes the dialog only when both
 * checks pass.
 */
package com.melvonix.android.timeselfcare.appointment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentConfirmationEditBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.toast

class AppointmentConfirmationEditFragment : FragmentDialog() {

    companion object {
        private const val TAG = "AppointmentConfirmationEditFragment"

        @JvmStatic
        fun newInstance() = AppointmentConfirmationEditFragment()
    }

    private lateinit var binding: FragmentAppointmentConfirmationEditBinding

    /**
     * Scoped to the activity, so values edited here stay in place after the dialog closes and are
     * shared with the activity's other fragments.
     */
    private val appointmentVM: AppointmentVM by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // initView and setupListener dereference this lateinit binding, so it must be assigned
        // before onViewCreated runs.
        binding = FragmentAppointmentConfirmationEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are filled before the TextWatchers are attached, so the initial setText calls
        // do not fire afterTextChanged back into the view model.
        initView()
        setupListener()
    }

    private fun initView() {
        binding.tvAddressBuilding.text = appointmentVM.installationBuilding
        binding.tvAddressDetail.text = appointmentVM.installationAddress
        AppLog.d(TAG, "initView: set selectedDateTimeslot")
        binding.etAppointmentTimeslot.setText(appointmentVM.getSelectedDateTimeslot())
        binding.etPrimaryContactNumber.setText(appointmentVM.primaryPhoneNumber)
        binding.etSecondaryContactNumber.setText(appointmentVM.secondaryPhoneNumber)
    }

    private fun setupListener() {
        binding.btnSave.setOnClickListener{
            when {
                // The checks run in order: a missing date is reported first, and the phone is
                // checked only once the date is valid.
                !appointmentVM.validateAppointmentData() -> toast("require appointment date time")
                !appointmentVM.validatePhoneData() -> toast("require Primary Phone Number")
                else -> activity?.onBackPressed()
            }
        }

        binding.etAppointmentTimeslot.setOnClickListener {
            AppLog.d(TAG, "Opening calendar timeslot popup")
            val fragment = AppointmentCalendarDialogFragment().apply {
                // Both LiveData values are set before getSelectedDateTimeslot is read, so the
                // field shows the newly chosen pair and not a mix of old and new values.
                setCallback { selDate, selTimeslot ->
                    AppLog.d(TAG, "onViewCreated: inside callback AppointmentCalendarDialogFragment")
                    appointmentVM.apply {
                        selectedDate.value = selDate
                        selectedTimeslot.value = selTimeslot
                    }
                    AppLog.d(TAG, "setupListener: set text")
                    binding.etAppointmentTimeslot.setText(appointmentVM.getSelectedDateTimeslot())
                }
            }
            fragment.show(parentFragmentManager, "InputDialog")
        }

        binding.etPrimaryContactNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(inputText: Editable?) {
                // A null Editable is skipped; otherwise every keystroke overwrites
                // primaryPhoneNumber, so the view model always holds the field's current text.
                inputText?.let { appointmentVM.primaryPhoneNumber = it.toString() }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etSecondaryContactNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(inputText: Editable?) {
                // Works the same way as the primary field, but updates secondaryPhoneNumber.
                inputText?.let { appointmentVM.secondaryPhoneNumber = it.toString() }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

}
