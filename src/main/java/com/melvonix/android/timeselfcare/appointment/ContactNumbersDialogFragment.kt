/*
 * Shows a dialog that asks for a primary and a secondary contact number and passes both back
 * through a callback set by the caller. The primary field is prefilled from the activity-scoped
 * AppointmentVM when it holds a number. Confirming sends the two strings to the callback and
 * closes the dialog, but only if the primary field is not empty. Call setCallback before the user
 * confirms, or the entered numbers go nowhere.
 */
package com.melvonix.android.timeselfcare.appointment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.DialogContactNumbersBinding

class ContactNumbersDialogFragment: DialogFragment() {
    private val appointmentVM: AppointmentVM by activityViewModels()
    lateinit var binding: DialogContactNumbersBinding
    private var callback: ((primaryNumber: String, secondaryNumber: String) -> Unit)? = null

    fun setCallback(callback: (String, String) -> Unit) {
        this.callback = callback
    }

    override fun onStart() {
        super.onStart()
        // The width is set here because the dialog window exists by onStart; it takes 95% of the
        // screen width, e.g. 1080 px gives 1026 px, and the height wraps the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels*0.95).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside does not close the dialog, so the user leaves through the close icon or
        // back.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View {
        binding = DialogContactNumbersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appointmentVM.primaryPhoneNumber?.let {
            binding.etPrimaryContactNumber.setText(it)
        }

        binding.btnConfirm.setOnClickListener {
            val primaryPhoneNum = binding.etPrimaryContactNumber.text.toString()
            val secondaryPhoneNum = binding.etSecondaryContactNumber.text.toString()

            // Only the primary number is required; an empty secondary field is passed on as an
            // empty string.
            if (primaryPhoneNum.isNotEmpty()) {
                // With no callback set, the dialog still closes and the numbers are dropped.
                callback?.invoke(primaryPhoneNum, secondaryPhoneNum)
                dismiss()
            } else {
                // The error stays on the input layout until a later confirm succeeds and closes
                // the dialog.
                binding.tilPrimaryContactNumber.error = getString(R.string.please_fill_primary_number)
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

}
