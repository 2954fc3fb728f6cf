/*
 * Shows a full-width dialog whose layout is chosen by the popupType argument. Only newBillingPopup
 * has a layout, and any other type dismisses itself without a view. show builds the arguments from
 * a PopupContent and adds the dialog through a fragment transaction. The check-it-out button
 * reports back through the iCommonPopupDialog listener passed to the constructor.
 */
package com.melvonix.android.timeselfcare.popupdialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.PopupContent
import com.melvonix.android.timeselfcare.databinding.DialogNewBillTemplatePopupBinding

class CommonPopupDialog(private val mListener: iCommonPopupDialog? = null) : DialogFragment() {

    /**
     * Typed as Any so that one field can hold whichever binding the popup type inflates;
     * onViewCreated tells the types apart with is checks.
     */
    private lateinit var binding: Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the FullWidth_Dialog theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setOnCancelListener {
            dismiss()
        }
        return when (arguments?.getString(POPUP_TYPE)) {
            "newBillingPopup" -> {
                binding = DialogNewBillTemplatePopupBinding.inflate(inflater, container, false)
                (binding as DialogNewBillTemplatePopupBinding).root
            }
            else -> {
                // Returning null means no view exists, so onViewCreated does not run and the unset
                // binding is never read.
                dismiss()
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (binding) {
            is DialogNewBillTemplatePopupBinding -> {
                (binding as DialogNewBillTemplatePopupBinding).apply {
                    btnClose.setOnClickListener {
                        dismiss()
                    }
                    // The dialog closes first, and the listener gets showPdf with the URL only
                    // when a PDF_URL argument is present.
                    btnCheckItOut.setOnClickListener {
                        dismiss()
                        arguments?.getString(PDF_URL)?.let { pdfUrl ->
                            mListener?.onClick("showPdf", pdfUrl)
                        }
                    }
                    arguments?.let {
                        // Lets links in the description text respond to taps; it is set whenever
                        // arguments exist.
                        tvDesc.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }

    interface iCommonPopupDialog {
        fun onClick(buttonType: String, url: String)
    }

    companion object {
        private const val TAG = "CommonPopupDialog"

        private const val PDF_URL = "pdfUrl"
        private const val POPUP_TYPE = "popupType"

        fun show(fragmentActivity: FragmentActivity, popupContent: PopupContent, listener: iCommonPopupDialog? = null) {
            // commitAllowingStateLoss keeps show from throwing when it is called after the
            // activity has saved its state, though such a dialog may not be restored. Any other
            // exception is logged here and not passed to the caller.
            try {
                CommonPopupDialog(listener).apply {
                    arguments = bundleOf(
                        PDF_URL to popupContent.url,
                        POPUP_TYPE to popupContent.type
                    )
                }.also { dialog ->
                    fragmentActivity.supportFragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                AppLog.e(TAG, "show: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }
}
