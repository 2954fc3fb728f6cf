/*
 * Shows a dialog where the user enters a website address, which goes into the URL filter list of
 * the parental control template shared through the activity's view model. Save, from the button or
 * the keyboard's Done action, rejects empty input, turns on blacklist filtering, and either
 * replaces the entry at selectedPos or appends a new one. It then posts an action and an edit flag
 * to the view model. Save, Cancel and a cancelled dialog all finish through dismissWithResult,
 * which sends a fragment result under the caller's result code. On recreation only selectedPos
 * goes into the saved bundle, and the view model saves and reloads its own state.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentUrlFilterBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import com.melvonix.android.timeselfcare.showKeyboard
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UrlFilterPolicy
import my.com.pelnemex.huaweince.nce.Action

class ParentalControlBlockedWebsiteDialog : DialogFragment(), IFragmentResultSender {
    lateinit var binding: FragmentUrlFilterBinding
    lateinit var resultCode: String
    /**
     * Activity scope gives this dialog the same view model as the host, so edits to the template
     * reach other screens.
     */
    private val parentalControlTemplateVM: ParentalControlTemplateVM by activityViewModels()
    var selectedUrl: String? = null
    /**
     * A non-null position means the save replaces that index instead of appending.
     */
    var selectedPos: Int? = null
    companion object {
        private const val TAG = "ParentalControlBlockedWebsiteDialog"
        fun newInstance(resultCode: String): ParentalControlBlockedWebsiteDialog {
            val fragment = ParentalControlBlockedWebsiteDialog()
            // The result code is stored in arguments so it survives recreation, and onCreateView
            // reads it back.
            fragment.arguments = bundleOf("result_code" to resultCode)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NormalDialogStyle)
        // The key check matters because getInt returns 0 for a missing key, which would turn an
        // append into an overwrite of index 0.
        savedInstanceState?.takeIf { it.containsKey("selected_pos") }?.let { selectedPos = it.getInt("selected_pos") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation2
        // Back press or an outside tap still sends a result, marked as cancelled.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }
        resultCode = arguments?.getString("result_code").orEmpty()
        binding = FragmentUrlFilterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // View model state is reloaded only when the fragment is being recreated.
            parentalControlTemplateVM.loadState()
        }
        // Clearing the action first means observers react only to the one set by a save.
        parentalControlTemplateVM.liveAction.value = null
        binding.btnCancel.setOnClickListener { onCancelClicked() }
        binding.btnSave.setOnClickListener { onSaveClicked() }

        binding.edUrl.requestFocus()
        binding.edUrl.showKeyboard(activity)
        binding.edUrl.setOnEditorActionListener { textView, actionId, keyEvent ->
            onEditorAction(textView, actionId, keyEvent)
        }
        selectedUrl?.let {
            binding.edUrl.setText(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedPos?.let { outState.putInt("selected_pos", it) }
        parentalControlTemplateVM.saveState()
    }


    override fun onStart() {
        super.onStart()
        // Full width and content height are set once the dialog window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Returning true consumes Done, and other actions are left to the default handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            onSaveClicked()
            return true
        }
        return false
    }

    private fun onCancelClicked() {
        dismissWithResult(true)
    }

    private fun onSaveClicked() {
        // Only empty text is rejected, so whitespace-only input is saved.
        if (binding.edUrl.text.isNullOrEmpty()) {
            binding.edUrl.error = "website cannot be blank"
            return
        }
        parentalControlTemplateVM.parentalControlTemplate.apply {
            enableUrlFilter = true
            filterPolicy = UrlFilterPolicy.BLACK_LIST
            // Replace the edited entry, or append a new one
            if (selectedPos != null) {
                urlFilterList.set(selectedPos!!, binding.edUrl.text.toString())
            } else {
                urlFilterList.add(binding.edUrl.text.toString())
            }
        }
        parentalControlTemplateVM.apply {

            liveAction.value =
                Action(
                    "ActionParentalControlTemplate", mapOf("category" to "block website")
                )
            editModeHasChanged.value = true
        }
        // false marks a completed save, unlike the cancel paths.
        dismissWithResult(false)
    }

    override fun dismissWithResult(isCancel: Boolean) {
        // TAG lets a listener shared by several dialogs tell which one answered.
        setFragmentResult(resultCode, bundleOf("from" to TAG, "isCancel" to isCancel))
        dismiss()
    }
}
