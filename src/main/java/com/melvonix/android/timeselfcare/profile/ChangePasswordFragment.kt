package com.melvonix.android.timeselfcare.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.databinding.FragmentChangePasswordBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.setting.SettingActivity

/**
 * Registers itself as the TextWatcher on all three inputs, so one afterTextChanged handles edits
 * from any field.
 */
class ChangePasswordFragment : FragmentDialog(), TextWatcher {
    // View Binding
    private lateinit var binding: FragmentChangePasswordBinding

    /**
     * Holds only the latest strength-check delay; checkPassword replaces it on each qualifying
     * keystroke.
     */
    private var checkPasswordHandler: Handler? = null

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets the title according to the host activity, because ProfileActivity and SettingActivity
     * show their title in different ways; any other host is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            if (it is ProfileActivity) {
                it.changeTitle(R.string.button_text_change_password)
            } else if (it is SettingActivity) {
                it.updateFakeActionBar(getString(R.string.title_change_password))
            }
        }
    }

    /**
     * Also updates SettingActivity's action bar on start, so its title is set before onResume runs
     * as well.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            if (it is SettingActivity) {
                it.updateFakeActionBar(it.getString(R.string.title_change_password))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.currentPasswordTextInput.addTextChangedListener(this)
        binding.newPasswordTextInput.addTextChangedListener(this)
        binding.confirmPasswordTextInput.addTextChangedListener(this)
        binding.saveButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "ChangePasswordFragment: click save button")
            changePassword()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(R.string.title_change_password)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every edit in any of the three fields, whichever one changed.
     */
    override fun afterTextChanged(s: Editable?) {
        // Only fields that are now empty lose their error state; errors on fields that still hold
        // text are left for isFormValid and the strength check to manage.
        arrayOf(binding.currentPasswordLayout, binding.newPasswordLayout, binding.confirmPasswordLayout).filter {
            it.editText != null && it.editText!!.text.isEmpty()
        }.forEach {
            it.isErrorEnabled = false
            it.error = null
            it.isErrorEnabled = false
        }

        // isFormValid also updates the checkboxes and red backgrounds, so calling it here
        // refreshes the visible rule state on each keystroke.
        binding.saveButton.isEnabled = isFormValid()

        // The server check is triggered only by edits made while the new-password field has focus.
        // Typing in the confirm field therefore never re-checks strength.
        if (binding.newPasswordTextInput.isFocused && (binding.newPasswordTextInput.text != null && binding.newPasswordTextInput.text?.isNotEmpty()!!)) {
            context?.let {
                checkPassword(it)
            }
        }
    }

    /**
     * Checks the new password against length, mixed case, digit and match rules. Each rule sets
     * its own checkbox, and a failing rule also turns a field red. Every rule is evaluated even
     * after one fails, so all checkboxes stay current.
     */
    private fun isFormValid(): Boolean {
        // Clears earlier errors and backgrounds first, so a rule that now passes no longer shows
        // red. This also removes any server strength message until the next check.
        resetViewError()

        var isValid = true

        // Validate new password checkpoints.
        if (binding.newPasswordTextInput.text != null && (binding.newPasswordTextInput.text?.length!! > 0)) {
            // Length is counted after trimming. For example, "  Abc1234 " has 10 characters but
            // trims to 7, so it fails the eight-character rule.
            if (binding.newPasswordTextInput.text?.trim()?.length!! >= 8) {
                binding.mcbEightOrMore.isChecked = true
            } else {
                context?.let {
                    binding.newPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
                }
                isValid = false
                binding.mcbEightOrMore.isChecked = false
            }
        } else {
            context?.let {
                binding.newPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            isValid = false
            binding.mcbEightOrMore.isChecked = false
        }

        if (isContainUpperLowerCase(binding.newPasswordTextInput.text.toString())) {
            binding.mcbUpperAndLowerCase.isChecked = true
        } else {
            context?.let {
                binding.newPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            isValid = false
            binding.mcbUpperAndLowerCase.isChecked = false
        }

        // Any digit counts, including digits from non-Latin scripts that Char.isDigit accepts.
        if (binding.newPasswordTextInput.text.toString().any { it.isDigit() }) {
            binding.mcbAtleastOneNumber.isChecked = true
        } else {
            context?.let {
                binding.newPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            isValid = false
            binding.mcbAtleastOneNumber.isChecked = false
        }

        val newPasswordTemp = binding.newPasswordTextInput.text.toString()
        val confirmPasswordTemp = binding.confirmPasswordTextInput.text.toString()
        // Compares the untrimmed strings, so "Abc12345" and "Abc12345 " do not match. The trim
        // checks only reject values made of nothing but whitespace.
        if (newPasswordTemp == confirmPasswordTemp && binding.newPasswordTextInput.text?.trim()?.isNotEmpty() == true && binding.confirmPasswordTextInput.text?.trim()?.isNotEmpty() == true) {
            binding.mcbPasswordMatch.isChecked = true
        } else {
            context?.let {
                // A mismatch marks the confirm field red; the other three rules mark the
                // new-password field.
                binding.confirmPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            isValid = false
            binding.mcbPasswordMatch.isChecked = false
        }

        // Both fields must also be non-empty, but current password is never checked, so Save can
        // be enabled while it is blank.
        return !TextUtils.isEmpty(binding.newPasswordTextInput.text) && !TextUtils.isEmpty(binding.confirmPasswordTextInput.text) && isValid
    }

    private fun resetViewError() {
        binding.newPasswordLayout.error = null
        binding.newPasswordLayout.isErrorEnabled = false
        binding.confirmPasswordLayout.error = null
        binding.confirmPasswordLayout.isErrorEnabled = false

        context?.let {
            binding.newPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.selector_edittext)
            binding.confirmPasswordTextInput.background = ContextCompat.getDrawable(it, R.drawable.selector_edittext)
        }
    }

    /**
     * Returns true only if at least one uppercase and one lowercase character appear anywhere.
     * "abc1" gives false and "aB" gives true; characters without case, such as digits, are
     * ignored.
     */
    private fun isContainUpperLowerCase(text: String): Boolean {
        if (text.isEmpty()) {
            return false
        }
        var isContainUpper = false
        var isContainLower = false
        for (i in text.indices) {
            if (Character.isUpperCase(text[i])) {
                isContainUpper = true
            }
            if (Character.isLowerCase(text[i])) {
                isContainLower = true
            }
        }
        return isContainUpper && isContainLower
    }

    /**
     * Hides Save and shows the progress bar while the request runs, so the same form cannot be
     * sent twice.
     */
    private fun changePassword() {
        context?.let {
            hideSoftInputKeyboard()
            binding.saveButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE

            val client = TimeSelfCareRestClient.shared(it)
            client.changePassword(binding.currentPasswordTextInput.text.toString(), binding.newPasswordTextInput.text.toString(), binding.confirmPasswordTextInput.text.toString(), object : TimeSelfCareRestClient.SimpleAuthRequestListener {
                override fun onComplete(response: String?, error: Error?) {
                    // The reply can arrive after the fragment is no longer shown. Returning early
                    // avoids touching views that may be gone, and it also leaves the progress bar
                    // showing.
                    if (!this@ChangePasswordFragment.isVisible) {
                        return
                    }

                    binding.saveButton.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    if (error != null) {
                        // Shows the client's error message in a generic error dialog and keeps the
                        // form open so the user can retry.
                        NewCommonDialog.showErrorDialog(activity, Exception(error.message))
                    } else {
                        activity?.let { parent ->
                            NewCommonDialog.show(parent as AppCompatActivity, it.getString(R.string.title_dialog_change_password), it.getString(R.string.message_change_password_success_generic), positiveText = getString(R.string.button_text_ok), positiveListener = {
                                if (this@ChangePasswordFragment.activity?.supportFragmentManager?.fragments?.count { it !is NewCommonDialog } == 1) {
                                    // Update the flag of AuthUser
                                    val profile = AuthUser.current().profile
                                    if (profile != null && profile is OrchestraProfile) {
                                        val todoValue = profile.getDetail("todo") as? String
                                        if (todoValue == "update_password_email_address") {
                                            profile.setDetail("todo", "update_email_address")
                                        } else {
                                            profile.setDetail("todo", null)
                                        }
                                        AuthUser.current().associateWith(profile)
                                    }

                                    this@ChangePasswordFragment.activity?.setResult(Activity.RESULT_OK)
                                    this@ChangePasswordFragment.activity?.finish()
                                } else {
                                    this@ChangePasswordFragment.activity?.supportFragmentManager?.popBackStack()
                                }
                            })
                        }
                    }
                }
            })
        }
    }

    /**
     * Debounces strength checks. Each call cancels the pending one and schedules a new one, so a
     * fast burst of typing sends only one request, 500 ms after the last keystroke.
     */
    private fun checkPassword(context: Context) {
        // Remove any pending handler 1st
        checkPasswordHandler?.removeCallbacksAndMessages(null)

        checkPasswordHandler = Handler()
        checkPasswordHandler?.postDelayed(Runnable {
            if (!this@ChangePasswordFragment.isVisible) {
                return@Runnable
            }

            val client = TimeSelfCareRestClient.shared(context)
            // Reads the field when the delay fires, not when it was scheduled, so the newest text
            // is the one checked.
            client.checkPasswordStrength(binding.newPasswordTextInput.text.toString(), object : TimeSelfCareRestClient.SimpleAuthRequestListener {
                override fun onComplete(response: String?, error: Error?) {
                    if (!this@ChangePasswordFragment.isVisible) {
                        return
                    }

                    // Display error only when the field is not empty
                    if (binding.newPasswordTextInput.text != null && (binding.newPasswordTextInput.text?.length!! > 0)) {
                        // Shows the server's response text as the new-password error.
                        binding.newPasswordLayout.error = response
                        binding.newPasswordLayout.isErrorEnabled = true
                    }
                }
            })
        }, 500)
    }
}
