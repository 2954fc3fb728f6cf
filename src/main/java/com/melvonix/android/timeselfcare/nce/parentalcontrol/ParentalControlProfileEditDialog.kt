package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentParentalControlTemplateProfileEditBinding
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action

/**
 * Dialog for allowing parent to edit the profile name of parental control restriction
 */
class ParentalControlProfileEditDialog : DialogFragment(), IFragmentResultSender, IBackPressHandler {
    companion object {
        private const val TAG = "ParentalControlProfileEditDialog"
        /**
         * show the dialog
         * @param fm
         * @param resultCode used to get the value from result listener
         */
        fun showDialog(fm: FragmentManager, resultCode: String) {
            // The result key travels in the arguments so it is still there after the dialog is
            // recreated.
            val dialog = ParentalControlProfileEditDialog()
            val bundle = Bundle()
            bundle.putString("result_code", resultCode)
            dialog.arguments = bundle
            fm.beginTransaction().let{ dialog.show(it, TAG) }
        }
    }

    /** bindings  */
    lateinit var binding: FragmentParentalControlTemplateProfileEditBinding

    private val parentalControlTemplateVM: ParentalControlTemplateVM by activityViewModels()

    /**
     * A result code that used to determine the result in FragmentResultListener.
     * The default value is empty String
     */
    lateinit var resultCode: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Normal Dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleWithFocus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is adjusted before the view is inflated, so the animation applies when the
        // dialog appears.
        dialog?.window?.run {
            // leave fullscreen mode and apply the dialog animation
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            attributes.windowAnimations = R.style.DialogAnimation2
        }

        if (savedInstanceState != null) {
            // Restores the view model state stored by onSaveInstanceState, so a recreated dialog
            // shows the profile name being edited.
            parentalControlTemplateVM.loadState()
        }

        // called when user tap outside the dialog
        dialog?.setOnCancelListener {
            // process fragment with cancel option (true)
            dismissWithResult(true)
        }

        // Get the result code from Arguments Bundle
        resultCode = arguments?.getString("result_code") ?: ""

        binding = FragmentParentalControlTemplateProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutTitle.tvActivityTitle.text = getString(R.string.title_parental_controls)

        // set the profile name
        parentalControlTemplateVM.parentalControlTemplate.aliasName?.let {
            binding.edProfileName.setText(it)
        }

        /*
            on done / enter key pushed, dismiss the dialog
         */
        binding.edProfileName.setOnEditorActionListener { tv, i, event ->
            onEditorAction(tv, i, event)
        }

        // request focus on the profile name field
        binding.edProfileName.requestFocus()

        // setup button click listeners
        binding.layoutTitle.flBackButton.setOnClickListener {
            // process fragment with cancel option (true)
            setFragmentResult("dismiss", bundleOf("from" to TAG, "isCancel" to true))
            // Back sends two results: one under the fixed "dismiss" key, then one under
            // resultCode.
            dismissWithResult(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with loadState in onCreateView, which runs only when there is a saved state.
        parentalControlTemplateVM.saveState()
    }

    /**
     * Returns true to consume the action. Any other action id returns false and keeps the default
     * editor behaviour.
     */
    private fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Checks for the IME_ACTION_DONE action key sent by the return key in keyboard
        if ( actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED ) {
            // set the profile name
            parentalControlTemplateVM.parentalControlTemplate.apply {
                // Text is stored without trimming or a blank check. Checking it is left to the
                // "validate" action sent next.
                aliasName = tv.text?.toString()
            }
            // trigger update template vm to validate the data
            parentalControlTemplateVM.liveAction.value = Action(
                "ActionParentalControlTemplate",
                mapOf("op" to "validate", "category" to "profile")
            )

            // Set on every confirm, even when the name is unchanged.
            parentalControlTemplateVM.editModeHasChanged.value = true

            // false tells listeners the dialog finished with a value, not a cancel.
            dismissWithResult(false)
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Repeats the focus request on every start, including a return from the background.
        lifecycleScope.launch {
            // request focus again once the dialog has started
            binding.edProfileName.requestFocus()
        }
    }

    /**
     * Add the function to call the given [resultCode] and send the result to FragmentResultListener.
     * @param isCancel to provide the cancel status of this dialog.
     * Pass this param to indicate whether the activity is from cancel button, or completed the data
     */
    override fun dismissWithResult(isCancel: Boolean) {
        // Tap outside, back press and confirm all end here, so every close emits exactly one
        // result under resultCode.
        setFragmentResult(resultCode, bundleOf("from" to TAG, "isCancel" to isCancel))
        dismiss()
    }

    override fun isHandledBackPressed(): Boolean {
        // process fragment with cancel option (true)
        dismissWithResult(true)
        return true
    }
}
