/*
 * Collects a new e-mail address and keeps the confirm button enabled only while the trimmed text
 * matches the platform e-mail pattern. The address is sent through the account controller, and
 * while the request runs the button is swapped for a progress bar. On completion an error opens a
 * dialog, while success clears the task stack and starts the launch screen afresh.
 */
package com.melvonix.android.timeselfcare.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.FragmentUpdateEmailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

/**
 * The forced e-mail update (task "update_email_address"): sends the new address to
 * `change_email_address` (the controller clears the task) and restarts the app through LaunchActivity.
 */
class UpdateEmailFragment : FragmentDialog(), TextWatcher {

    companion object {
        private const val TAG = "UpdateEmailFragment"

        fun newInstance() = UpdateEmailFragment()
    }

    private lateinit var binding: FragmentUpdateEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdateEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.visibility = View.GONE
        binding.emailTextInput.addTextChangedListener(this)
        // Sets the starting state for whatever text the field already holds, since the watcher
        // fires only on later edits.
        binding.confirmButton.isEnabled = isFormValid()
        binding.confirmButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "UpdateEmailFragment: click confirm button")
            updateEmail()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.confirmButton.isEnabled = isFormValid()
    }

    private fun isFormValid(): Boolean {
        // Trimming lets surrounding spaces pass; a null text turns into the literal string null,
        // which the pattern rejects.
        val email = binding.emailTextInput.text?.trim().toString()
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun updateEmail() {
        // Without a context the click does nothing, and the button and progress bar stay as they
        // were.
        val context = context ?: return
        hideSoftInputKeyboard()
        binding.confirmButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        val email = binding.emailTextInput.text?.trim().toString()
        TimeSelfCareAccountController.updateEmailAddress(context, email, object : IdentityDelegate.CompletionListener {
            override fun onComplete(error: AuthError?) {
                // A result that arrives after the fragment is hidden or gone is dropped, without
                // touching the binding or the activity.
                if (!this@UpdateEmailFragment.isVisible) {
                    return
                }

                binding.confirmButton.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

                if (error != null) {
                    NewCommonDialog.showErrorDialog(activity, Exception(error.message))
                    return
                }

                // finishAffinity closes this activity and those below it in the task, so the
                // launch screen starts on a fresh stack and checks the account state again.
                activity?.let {
                    AppLog.d(TAG, "updateEmail: done -> back to launch Activity to recheck")
                    it.startActivity(LaunchActivity.newLaunchIntent(it))
                    it.finishAffinity()
                }
            }
        })
    }
}
