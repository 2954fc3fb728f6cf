/*
 * Shows a full-width dialog where the user picks a guest Wi-Fi duration, either no limit or a
 * custom value in days, hours and minutes, and stores it as minutes on the activity-scoped
 * GuestWifiVM's editGuestWifiInfo. onViewCreated sets the picker ranges, then fills the controls
 * from the stored duration. Confirm converts the pickers back to minutes before closing. The back
 * button, a cancel and confirm all close through dismissWithResult, which posts a fragment result
 * under the code passed to newInstance, at most once per dialog instance.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogGuestWifiDurationSetupBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender

class GuestWifiDurationSetupDialog : DialogFragment(), IFragmentResultSender {

    companion object {
        private const val TAG = "GuestWifiDurationSetupDialog"

        /**
         * The result code goes into the arguments bundle so that it is restored with the fragment;
         * onCreateView reads it back into resultCode.
         */
        fun newInstance(resultCode: String) : GuestWifiDurationSetupDialog {
            val dialog = GuestWifiDurationSetupDialog()
            val bundle = Bundle()
            bundle.putString("result_code", resultCode)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogGuestWifiDurationSetupBinding
    private lateinit var resultCode: String
    private val guestWifiVM: GuestWifiVM by activityViewModels()
    /**
     * Guards dismissWithResult so the result is posted only once, even if several close paths
     * fire.
     */
    private var dismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.let { d ->
            d.window?.let {
                it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                it.attributes.windowAnimations = R.style.DialogAnimation
            }
        }

        arguments?.let {
            it.getString("result_code", "").let { code ->
                resultCode = code
            }
        }

        // A cancel, such as a back press, is reported with isCancel set to true, the same as the
        // back button.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }

        // On recreation the view model reloads its state here, before onViewCreated reads
        // editGuestWifiInfo to fill the controls.
        if (savedInstanceState != null) {
            guestWifiVM.loadState()
        }

        binding = DialogGuestWifiDurationSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivBackButton.setOnClickListener {
                dismissWithResult(true)
            }

            btnConfirm.setOnClickListener {
                onBtnConfirmClicked()
            }

            rbCustom.setOnCheckedChangeListener { _, checked ->
                onCustomDurationIsChecked(checked)
            }

            rbNoLimit.setOnClickListener {
                btnConfirm.isEnabled = true
            }

            // With these ranges the largest custom value is 30*1440 + 23*60 + 59 = 44639 minutes.
            npDay.minValue = 0
            npDay.maxValue = 30

            npHour.minValue = 0
            npHour.maxValue = 23
            npHour.setFormatter { i ->
                String.format("%02d", i)
            }

            npMinute.minValue = 0
            npMinute.maxValue = 59
            npMinute.setFormatter { i ->
                String.format("%02d", i)
            }
        }

        guestWifiVM.editGuestWifiInfo?.let {
            binding.apply {
                val duration = it.duration
                // A stored duration of 0 means no limit. A negative duration leaves both options
                // as they are and keeps confirm disabled.
                if (duration == 0) {
                    rbNoLimit.isChecked = true
                    rbCustom.isChecked = false
                    btnConfirm.isEnabled = true
                } else if (duration > 0) {
                    rbCustom.isChecked = true

                    // Split the duration in minutes into days, hours and minutes
                    var restValue = duration
                    // Worked example: 1565 minutes gives 1565 % 60 = 5 minutes, then 1565 / 60 =
                    // 26, so 26 % 24 = 2 hours and 26 / 24 = 1 day.
                    var value = duration % 60

                    restValue /= 60
                    val minute = value

                    value = restValue % 24
                    val hour = value

                    restValue /= 24
                    val day = restValue

                    npDay.value = day
                    npHour.value = hour
                    npMinute.value = minute

                    btnConfirm.isEnabled = true
                } else {
                    btnConfirm.isEnabled = false
                }
            }
        }

    }

    private fun onCustomDurationIsChecked(checked: Boolean) {
        binding.apply {
            // Shows or hides the pickers and their labels together. Confirm is enabled whether the
            // option was checked or unchecked.
            val visibility = if (checked) View.VISIBLE else View.GONE
            npDay.visibility = visibility
            npHour.visibility = visibility
            npMinute.visibility = visibility
            tvDay.visibility = visibility
            tvHour.visibility = visibility
            tvMinute.visibility = visibility
            btnConfirm.isEnabled = true
        }
    }

    private fun onBtnConfirmClicked() {
        AppLog.d(TAG, "onBtnConfirmClicked: ")
        // If editGuestWifiInfo is null, nothing is stored, but the result is still posted as not
        // cancelled.
        guestWifiVM.editGuestWifiInfo?.duration = getDurationInMinute()
        dismissWithResult(false)
    }

    /**
     * This is the inverse of the split in onViewCreated: 1 day, 2 hours and 5 minutes gives 1440 +
     * 120 + 5 = 1565. It returns 0 when no limit is chosen, which matches how 0 is read back.
     */
    private fun getDurationInMinute(): Int {
        var duration = 0
        binding.apply {
            if (rbCustom.isChecked) {
                duration += npDay.value * 24 * 60
                duration += npHour.value * 60
                duration += npMinute.value
            }
        }
        return duration
    }

    override fun dismissWithResult(isCancel: Boolean) {
        try {
            if (!dismissed) {
                dismissed = true
                // Listeners registered for resultCode get this dialog's tag under "from" and the
                // cancel flag under "isCancel".
                setFragmentResult(resultCode, bundleOf("from" to TAG, "isCancel" to isCancel))
            }
        } catch (e: Exception) {
            AppLog.e(
                TAG,
                "dismissWithResult: Exception-cause[${e.cause}] msg[${e.message}]"
            )
            AppLog.ex(TAG, e)
        }

        // dismiss runs in its own try block, so the dialog still closes when posting the result
        // threw.
        try {
            dismiss()
        } catch (e: Exception) {
            AppLog.e(TAG, "dismissWithResult: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }
}
