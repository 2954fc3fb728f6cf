/*
 * Runs the sign-up form. Text watchers, focus listeners and the terms checkbox all feed into
 * isFormValid, which recolours the fields, ticks the password-rule checkboxes and enables the
 * sign-up button. While the password field has focus, each edit schedules a delayed server
 * strength check through checkPasswordHandler. PasswordStrengthListener writes the reply back
 * through the shared binding. The sign-up button passes the three text fields to
 * TimeSelfCareAccountController.signUp, and on success the host activity finishes with RESULT_OK.
 * The binding must be inflated in onCreateView before onViewCreated attaches any listener.
 */
package com.melvonix.android.timeselfcare.auth

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.setCompoundTouchAction
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.markWalkthroughShown
import com.melvonix.android.timeselfcare.databinding.FragmentSignUpBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.melvonix.android.timeselfcare.common.openWebUrl

/**
 * The fragment is its own click listener and the single TextWatcher for all four text fields.
 */
class SignUpFragment : FragmentDialog(), View.OnClickListener, TextWatcher {

    companion object {
        const val TAG = "SignUpFragment"

        /**
         * The arguments bundle is empty, but attaching it still gives the fragment a non-null
         * arguments object.
         */
        fun newInstance(): SignUpFragment {
            val args = Bundle()
            val fragment = SignUpFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Public and lateinit so PasswordStrengthListener can reach the password views. Reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignUpBinding
    /**
     * Holds the Handler of the latest pending strength check so the next edit can cancel it. It
     * stays null until the first check.
     */
    private var checkPasswordHandler: Handler? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.usernameTooltip.tooltipTextView.text =
            "E.g.\nMyKad No.: 810530105163\nPassport No.: A9853828\nBusiness Registration No.: 413292P"

        // One watcher serves every field, so afterTextChanged cannot tell which field changed and
        // always validates the whole form.
        binding.accountNumberTextInput.addTextChangedListener(this)
        setupAccountNumberTooltip()
        binding.usernameTextInput.addTextChangedListener(this)
        // Tapping the field's compound drawable toggles the tooltip: it shows when the tooltip is
        // GONE and hides otherwise.
        binding.usernameTextInput.setCompoundTouchAction {
            showUsernameTooltip(binding.usernameTooltip.root.visibility == View.GONE)
        }

        binding.passwordTextInput.addTextChangedListener(this)
        binding.confirmPasswordTextInput.addTextChangedListener(this)
        binding.signUpButton.setOnClickListener(this)
        binding.termsAndConditionsLine1TextView.setOnClickListener(this)

        // Focus alone also drives the tooltips, so a tooltip hides as soon as its field loses
        // focus.
        binding.usernameTextInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> showUsernameTooltip(hasFocus) }
        binding.accountNumberTextInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> showAccountTooltip(hasFocus) }

        // With no context, no span is built and the label keeps its plain text.
        context?.let {
            val text = binding.termsAndConditionsLine1TextView.text.toString()
            // The span covers only the matched phrase, so the rest of the label is not clickable.
            val tncRange = text.substringRange("Terms and Conditions")
            StringUtils.StyledSpannableBuilder(text, it)
                .setClickableSpan(
                    StringUtils.StyledSpannableBuilder.OnClickableSpanListener { _ ->
                        openWebUrl(
                            "http://www.isp.example/terms-and-conditions",
                            context?.getString(R.string.title_terms_and_conditions)
                        )
                    },
                    tncRange,
                    binding.termsAndConditionsLine1TextView
                )
                .let { binding.termsAndConditionsLine1TextView.text = it.build() }
        }
        // Ticking or unticking the box re-validates the form. A strength check is also sent here
        // when a password is already typed and focus is elsewhere, because afterTextChanged checks
        // only while the password field is focused.
        binding.termsAndConditionsCheckBox.setOnCheckedChangeListener { _, _ ->
            if (!binding.passwordTextInput.isFocused && binding.passwordTextInput.text?.isNotEmpty() == true) {
                checkPasswordStrength()
            }
            val isValid = isFormValid()
            binding.signUpButton.isEnabled = isValid
            // A valid form clears any strength message left by PasswordStrengthListener.
            if (isValid) {
                binding.passwordLayout.error = null
                binding.passwordLayout.isErrorEnabled = false
            }
        }
    }

    private fun setupAccountNumberTooltip() {
        // Without a context, neither the spans nor the drawable toggle are set up.
        val context = context ?: return
        binding.accountNumberTooltip.tooltipTextView.apply {
            val text =
                "Your account number can be found on the first page of your bill as show in the sample here.\n\nFor Astro IPTV service, your account number is the 8 digits as shown in the sample here."
            val styledSpannableBuilder = StringUtils.StyledSpannableBuilder(text, context)
            // The first "sample here" gets the first bill-sample link. The second span is found by
            // searching from the end of this range.
            val timeBillSampleRange = text.substringRange("sample here")
            styledSpannableBuilder.setClickableSpan(
                object : StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    override fun onSpanClicked(view: View) {
                        showBillSample()
                    }
                },
                timeBillSampleRange,
                null
            ).setColor(R.color.primary_pink, timeBillSampleRange)

            // The second link starts searching after the first "sample here"
            val astroBillSampleRange =
                text.substringRange("sample here", timeBillSampleRange.start + timeBillSampleRange.length)
            styledSpannableBuilder.setClickableSpan(
                object : StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    override fun onSpanClicked(view: View) {
                        showAstroBillSample()
                    }
                },
                astroBillSampleRange,
                null
            ).setColor(R.color.primary_pink, astroBillSampleRange)
            // The spans respond to taps only once LinkMovementMethod is set on this TextView.
            this.text = styledSpannableBuilder.build()
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The same toggle rule as the username field: tapping the drawable shows the tooltip when
        // it is GONE and hides it otherwise.
        binding.accountNumberTextInput.setCompoundTouchAction {
            showAccountTooltip(binding.accountNumberTooltip.root.visibility == View.GONE)
        }
    }

    private fun showBillSample() {
        openWebUrl("https://portal.isp.example/images/2_bill.png", "Bill Sample")
    }

    private fun showAstroBillSample() {
        openWebUrl("https://portal.isp.example/images/3_astro_bill.png", "Astro Bill Sample")
    }

    private fun showAccountTooltip(show: Boolean) {
        binding.accountNumberTooltip.root.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showUsernameTooltip(show: Boolean) {
        binding.usernameTooltip.root.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Any view other than the sign-up button, including the terms label, is ignored here.
     */
    override fun onClick(view: View?) {
        if (view?.id == binding.signUpButton.id) {
            AppLog.setCustomKey("User Action", "SignUpFragment: click sign up button")
            performSignUp()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    /**
     * Every keystroke in any field re-runs the full validation and updates the button state.
     */
    override fun afterTextChanged(s: Editable?) {
        try {
            // Watchers can fire while the screen is being torn down. This guard skips all work
            // when there is no view or the activity is finishing.
            if (view != null && activity != null && activity?.isFinishing == false) {
                // Only edits made while the password field has focus clear the old strength
                // message and schedule a new check.
                if (binding.passwordTextInput.isFocused) {
                    binding.passwordLayout.error = null
                    binding.passwordLayout.isErrorEnabled = false
                    checkPasswordStrength()
                }

                val isValid = isFormValid()
                binding.signUpButton.isEnabled = isValid
                // A form that passes every rule also hides any strength message shown earlier.
                if (isValid) {
                    binding.passwordLayout.error = null
                    binding.passwordLayout.isErrorEnabled = false
                }
            }
        } catch (e: Exception) {
            // Failures inside the text callback are logged here instead of propagating out of the
            // watcher.
            AppLog.e(TAG, "afterTextChanged: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.w(
                TAG,
                "afterTextChanged: view != null && activity.isFinishing failed to prevent crash"
            )
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Debounces the server call. Typing "Abc1234" within 500 ms of each keystroke cancels six
     * pending checks and sends one request with the full text.
     */
    private fun checkPasswordStrength() {
        val context = context ?: return
        // Only the last request within the delay is sent
        checkPasswordHandler?.removeCallbacksAndMessages(null)
        // A fresh Handler replaces the stored one on each call, so the next call can cancel this
        // post.
        Handler().also { checkPasswordHandler = it }.postDelayed({
            // The fragment may be hidden by the time the delay ends, and then no request is sent.
            if (isVisible.not()) {
                return@postDelayed
            }
            // The text is read when the delay ends, not when the check was scheduled, so the
            // latest password is sent.
            val password = binding.passwordTextInput.text?.toString() ?: ""
            TimeSelfCareRestClient.shared(context)
                .checkPasswordStrength(password, PasswordStrengthListener(this))
        }, 500)
    }

    /**
     * The keyboard is hidden and the progress bar shown before the request, which goes out
     * regardless of the current validation state.
     */
    private fun performSignUp() {
        hideSoftInputKeyboard()
        showProgressBar(true)

        val userId = binding.accountNumberTextInput.text?.toString() ?: ""
        val username = binding.usernameTextInput.text?.toString() ?: ""
        val password = binding.passwordTextInput.text?.toString() ?: ""

        // e is non-null on failure. The callback may arrive after the fragment has been detached.
        TimeSelfCareAccountController.signUp(userId, username, password) { e ->
            try {
                // With no context, nothing else in the callback runs.
                val context = context ?: return@signUp
                // The UI is touched only while the activity is still alive.
                if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    showProgressBar(false)
                    if (e != null) {
                        // Only the message is carried over into a new Exception for the dialog.
                        showErrorDialog(Exception(e.message))
                        return@signUp
                    }

                    // The walkthrough flag is written, passing false, only on success and before
                    // the activity closes.
                    Installation.current(context).markWalkthroughShown(context, false)

                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            } catch (e: Exception) {
                AppLog.ex(TAG, e)
            }
        }
    }

    /**
     * Runs every rule without stopping early, so each checkbox and background reflects the current
     * text. Each failing rule paints its field red and clears isValid. For example, "abcdefgh"
     * ticks the length box but fails the case and digit rules.
     */
    private fun isFormValid(): Boolean {
        var isValid = true
        // Resetting first means that errors and red backgrounds show only for rules failing now.
        resetViewError()

        // An empty account number skips this check. Seven or 13 characters fail, while any length
        // from 8 to 12 passes.
        if (binding.accountNumberTextInput.text?.isNotEmpty() == true && binding.accountNumberTextInput.length() !in 8..12) {
            val context = context
            binding.accountNumberLayout.error =
                context?.getString(R.string.error_account_number_length)
            binding.accountNumberLayout.isErrorEnabled = true
            context?.let {
                binding.accountNumberTextInput.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            isValid = false
        }

        // Trimming means edge spaces do not count: " Abc1234 " trims to 7 characters and fails.
        if ("${binding.passwordTextInput.text}".trim().length >= 8) {
            binding.mcbEightOrMore.isChecked = true
        } else {
            context?.let {
                binding.passwordTextInput.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            binding.mcbEightOrMore.isChecked = false
            isValid = false
        }

        // Several password rules can fail together; each one sets the same red background.
        if (isContainUpperLowerCase("${binding.passwordTextInput.text}")) {
            binding.mcbUpperAndLowerCase.isChecked = true
        } else {
            context?.let {
                binding.passwordTextInput.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            binding.mcbUpperAndLowerCase.isChecked = false
            isValid = false
        }

        // One digit anywhere is enough: "Abcdefg1" passes.
        if ("${binding.passwordTextInput.text}".any { it.isDigit() }) {
            binding.mcbAtleastOneNumber.isChecked = true
        } else {
            context?.let {
                binding.passwordTextInput.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            binding.mcbAtleastOneNumber.isChecked = false
            isValid = false
        }

        // The two fields must match exactly and the password must be non-blank, so two empty
        // fields do not count as a match.
        if ("${binding.passwordTextInput.text}" == "${binding.confirmPasswordTextInput.text}" && binding.passwordTextInput.text?.trim()?.isNotEmpty() == true && binding.confirmPasswordTextInput.text?.trim()?.isNotEmpty() == true) {
            binding.mcbPasswordMatch.isChecked = true
        } else {
            context?.let {
                binding.confirmPasswordTextInput.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_edittext_red)
            }
            binding.mcbPasswordMatch.isChecked = false
            isValid = false
        }

        // The earlier checks cover the account number's length and the password. The terms box
        // and non-empty account, username and confirm fields are required here.
        isValid = isValid && binding.termsAndConditionsCheckBox.isChecked
                && !TextUtils.isEmpty(binding.accountNumberTextInput.text)
                && !TextUtils.isEmpty(binding.usernameTextInput.text) && !TextUtils.isEmpty(binding.passwordTextInput.text) && !TextUtils.isEmpty(
            binding.confirmPasswordTextInput.text
        )

        return isValid
    }

    /**
     * Restores the default selector backgrounds and clears the error text on all three validated
     * layouts.
     */
    private fun resetViewError() {
        binding.accountNumberLayout.error = null
        binding.accountNumberLayout.isErrorEnabled = false
        binding.passwordLayout.error = null
        binding.passwordLayout.isErrorEnabled = false
        binding.confirmPasswordLayout.error = null
        binding.confirmPasswordLayout.isErrorEnabled = false
        context?.let {
            binding.accountNumberTextInput.background =
                ContextCompat.getDrawable(it, R.drawable.selector_edittext)
            binding.passwordTextInput.background =
                ContextCompat.getDrawable(it, R.drawable.selector_edittext)
            binding.confirmPasswordTextInput.background =
                ContextCompat.getDrawable(it, R.drawable.selector_edittext)
        }
    }

    /**
     * Needs at least one uppercase and one lowercase letter. "abc1" fails, while "Abc1" passes.
     */
    private fun isContainUpperLowerCase(text: String): Boolean {
        if (text.isEmpty()) {
            return false
        }

        return text.any { it.isUpperCase() } && text.any { it.isLowerCase() }
    }
}
