/*
 * A non-cancelable password dialog that passes the typed text, along with itself, to a callback
 * supplied by the caller. The caller then decides whether to dismiss the dialog or call showError.
 * show sets the callback before adding the fragment, and onViewCreated wires the close and OK
 * buttons.
 */
package com.melvonix.android.timeselfcare.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogMaintenancePasswordBinding

class MaintenancePasswordDialog: DialogFragment() {

    companion object {
        private const val TAG = "MaintenancePasswordDialog"

        fun show(fragmentActivity: FragmentActivity, callback: (MaintenancePasswordDialog, String) -> Unit) {
            // commitAllowingStateLoss lets the dialog be added even after the activity saved its
            // state. Any exception is logged and swallowed, and then no dialog appears.
            try {
                val dialog = MaintenancePasswordDialog()
                dialog.callback = callback
                fragmentActivity.supportFragmentManager.beginTransaction()
                    .add(dialog, TAG)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                AppLog.e(TAG, "show: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }

    }
    private lateinit var binding: DialogMaintenancePasswordBinding
    /**
     * Only show sets this, so a dialog that the fragment manager recreates after a configuration
     * change has no callback.
     */
    private lateinit var callback: (MaintenancePasswordDialog, String) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        dialog?.setOnCancelListener {
            dismiss()
        }
        // Back presses and outside taps cannot close the dialog, which leaves the close icon and
        // the callback as the only ways out.
        dialog?.setCancelable(false)

        binding = DialogMaintenancePasswordBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup listeners
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            // Clears any earlier error, so only the result of this attempt is shown.
            binding.edPassword.error = null
            val password = binding.edPassword.text.toString()
            // Without a callback, OK just dismisses, so a recreated dialog cannot trap the user.
            if (::callback.isInitialized) callback(this, password) else dismiss()
        }

    }

    /**
     * The callback calls this after a failed check, and the dialog stays open.
     */
    fun showError(errorMsg: String) {
        binding.edPassword.error = errorMsg
    }

    override fun getTheme(): Int {
        return R.style.MyRoundedCornersDialog
    }
}
