/*
 * Full-screen dialog with a title, header, description and one button, set up by assigning its
 * public properties before it is shown. The positive button runs onOkClick, while the back area
 * and a system cancel run onCancelClick, and every path then dismisses the dialog. show adds it
 * through a caller-supplied transaction and logs any exception instead of throwing.
 */
package com.melvonix.android.timeselfcare.nce.gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentNceGatewayPopupBinding

class NcePopupDialog : DialogFragment() {

    companion object {
        private const val TAG = "NcePopupDialog"

        fun show(ft: FragmentTransaction, dialog: NcePopupDialog) {
            try {
                ft.add(dialog, TAG)
                // Allows the dialog to be added even after the host has saved its state, where a
                // plain commit would throw.
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                AppLog.ex(TAG, e)
            }
        }
    }

    private lateinit var binding: FragmentNceGatewayPopupBinding

    var activityTitle: String? = null
    var header: String? = null
    var description: String? = null
    var buttonText: String? = null
    var hideTopBackIcon: Boolean = false
    /**
     * Default no-ops let the listeners call both callbacks without null checks.
     */
    var onOkClick: (() -> Unit) = {}
    var onCancelClick: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog window is created, so the full-screen theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Keep the status bar visible while the dialog is shown
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Set the dialog's window animation
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation2

        // Listen if the dialog is cancelled, e.g. because the user pressed the back button
        dialog?.setOnCancelListener {
            onCancelClick()
            dismiss()
        }

        binding = FragmentNceGatewayPopupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null property leaves the layout's own text in place.
        activityTitle?.let { binding.layoutParentControlHeader2.tvActivityTitle.text = it }
        header?.let { binding.tvTitle.text = it }
        description?.let {
            binding.tvDesc.text = it
        }
        buttonText?.let { binding.btnPositive.text = it }

        binding.btnPositive.setOnClickListener {
            onOkClick()
            dismiss()
        }
        binding.layoutParentControlHeader2.flBackButton.setOnClickListener {
            onCancelClick()
            dismiss()
        }

        // INVISIBLE keeps the icon's space so the header does not shift, and the surrounding back
        // area still responds to taps.
        if (hideTopBackIcon) binding.layoutParentControlHeader2.ivBackButton.visibility = View.INVISIBLE
    }
}
