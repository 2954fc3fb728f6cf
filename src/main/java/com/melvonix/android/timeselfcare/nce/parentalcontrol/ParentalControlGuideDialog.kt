/*
 * Shows a full-screen parental-control guide and reports how it closed through the Fragment Result
 * API. showDialog puts the caller's result key in the arguments, and onCreateView reads it back.
 * Every close path goes through dismissWithResult, which posts "from" and "isCancel" under that
 * key. Back and cancel report true; Set up now first asks ParentalControlActivity to add a
 * template and then reports false. Title and icon come from the activity-scoped ParentalControlVM,
 * whose state is saved and then reloaded when the view is recreated.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentParentalControlTemplateGuideBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender

class ParentalControlGuideDialog : DialogFragment(), IFragmentResultSender {
    private val parentalControlVM: ParentalControlVM by activityViewModels()
    lateinit var resultCode: String
    lateinit var binding : FragmentParentalControlTemplateGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // prevent fullscreen hiding statusbar
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.attributes.windowAnimations = R.style.DialogAnimation
        }
        // A cancel of the dialog, such as the back key, reports isCancel true, the same as the
        // back button.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }

        // If the dialog was built without arguments the key is empty; showDialog always supplies
        // one.
        resultCode = arguments?.getString(RESULT_CODE) ?: ""
        binding = FragmentParentalControlTemplateGuideBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the dialog is being recreated, so the state stored in
        // onSaveInstanceState is loaded back first.
        if (savedInstanceState != null) {
            parentalControlVM.loadState()
        }

        // adjust UI
        if (parentalControlVM.guideIsNoGateawy.value == true) {
            // Used only when guideIsNoGateawy is exactly true; null or false takes the other
            // branch, which shows the close icon.
            binding.layoutTitle.tvActivityTitle.text = getString(R.string.title_parental_controls)
            binding.layoutTitle.ivBackButton.setImageResource(R.drawable.ic_arrow_back)
        }
        else {
            binding.layoutTitle.tvActivityTitle.text = getString(R.string.nce_how_to_set_parental_control)
            binding.layoutTitle.ivBackButton.setImageResource(R.drawable.ic_close2)
        }

        binding.layoutTitle.flBackButton.setOnClickListener {
            dismissWithResult(true)
        }
        binding.btnSetupNow.setOnClickListener {
            val act = activity
            // Outside ParentalControlActivity the click does nothing and the dialog stays open.
            if (act != null && act is ParentalControlActivity) {
                // inform start parental control setup
                act.addParentalControlTemplate()

                // dismiss this dialog
                setFragmentResult("dismiss", bundleOf("from" to TAG, "isCancel" to false))
                // Sends a second result under the caller's key after the fixed "dismiss" key, so
                // listeners on either key see isCancel false.
                dismissWithResult(false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        parentalControlVM.saveState()
    }

    override fun dismissWithResult(isCancel: Boolean) {
        // TAG goes in as "from" so the listener can tell which dialog sent the result.
        setFragmentResult(resultCode, bundleOf("from" to TAG, "isCancel" to isCancel))
        dismiss()
    }

    companion object {
        private const val TAG = "ParentalControlGuideDialog"
        private const val RESULT_CODE = "result_code"
        fun showDialog(fm: FragmentManager, resultCode: String) {
            ParentalControlGuideDialog().apply {
                // The key travels in the arguments, which survive recreation, so onCreateView can
                // read it again.
                arguments = Bundle().apply { putString(RESULT_CODE, resultCode) }
            }.show(fm.beginTransaction(), TAG)
        }
    }
}
