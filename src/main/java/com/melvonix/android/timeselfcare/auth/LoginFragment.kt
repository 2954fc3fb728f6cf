/*
 * Implements the sign-in screen: it collects a username and password, enables the login button
 * only when both are non-blank, and sends them to the server through ApiHelper on a background
 * coroutine. Depending on the reply it hides the progress bar and shows an error, or it stores the
 * session and then routes to a password reset, a password change, an email update or back to
 * LaunchActivity. Screen changes go through navigateTo, which replaces the fragment in
 * AuthenticationActivity's container and adds it to the back stack. The tooltip icons, the field
 * focus changes and the password toggle also feed a click-pattern stack; matching its full
 * sequence opens a server selection dialog, and closing that dialog refreshes the build label.
 */
package com.melvonix.android.timeselfcare.auth

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.extension.environment
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.needsPasswordChange
import com.melvonix.android.timeselfcare.data.needsUpdateEmail
import com.melvonix.android.timeselfcare.data.passwordHasExpired
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ServerStatus
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.databinding.FragmentLoginBinding
import com.melvonix.android.timeselfcare.dev.ServerSelectionDialog
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.profile.ChangePasswordFragment
import com.melvonix.android.timeselfcare.storage.AppPref
import com.google.android.material.textfield.TextInputLayout
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for the buttons and its own text watcher for both input fields,
 * so the button id or the watcher callback decides what runs.
 */
class LoginFragment : FragmentDialog(), View.OnClickListener, TextWatcher {
    private lateinit var binding: FragmentLoginBinding

    private var serverStatus: ServerStatus? = null

    private var buildNumberToggleCount = 1

    companion object {
        val TAG = LoginFragment::class.java.simpleName

        /**
         * Creates the fragment with an empty arguments Bundle, so no login data is passed in from
         * outside.
         */
        fun newInstance(): LoginFragment {
            var fragment = LoginFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the expected icon sequence before any listener below can call
        // validateClickPattern.
        resetPatternStack()

        updateBuildNumberText(requireContext().environment)

        binding.loginButton.setOnClickListener(this)
        binding.registerButton.setOnClickListener(this)
        binding.forgotPasswordButton.setOnClickListener(this)
        binding.supportButton.setOnClickListener(this)
        binding.faqButton.setOnClickListener(this)

        binding.usernameTextInput.addTextChangedListener(this)
        // Both username icons toggle the tooltip: they pass true only when it is currently GONE.
        // Focus changes on the field also count as a user-icon step in the click pattern.
        binding.usernameTextInputLayout.setStartIconOnClickListener {
            showUserToolTip(binding.layoutTooltipUsername.root.visibility == View.GONE)
        }
        binding.usernameTextInputLayout.setEndIconOnClickListener {
            showUserToolTip(binding.layoutTooltipUsername.root.visibility == View.GONE)
        }
        binding.usernameTextInput.setOnFocusChangeListener { _, hasFocus ->
            showUserToolTip(hasFocus)

        }
        binding.passwordTextInput.addTextChangedListener(this)
        binding.passwordTextInput.setOnFocusChangeListener { _, hasFocus ->
            showPasswordTooltip(hasFocus)
        }

        // The end icon switches the password between masked and plain text and counts as a step 3
        // click in the pattern.
        binding.passwordLayout.setEndIconOnClickListener { onTogglePasswordClicked(binding.passwordLayout) }
        binding.passwordLayout.setStartIconOnClickListener {
            showPasswordTooltip(binding.layoutTooltipPassword.root.visibility == View.GONE)
        }

        binding.layoutTooltipUsername.tooltipTextView.text = "E.g.\nMyKad No.: 900101145678\nPassport No.: A1234567\nBusiness Registration No.: 123456X"
        binding.layoutTooltipPassword.tooltipTextView.text = getString(R.string.popup_tip_password)
    }

    /**
     * Decides from the current transformation: if the text is plain, masking is applied; if
     * masked, the transformation is set to null. Changing the transformation can move the cursor,
     * so the saved end position is put back; selectionEnd is negative when there is no cursor, and
     * that case is skipped.
     */
    private fun onTogglePasswordClicked(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.let { passwordEditText ->
            val selection = passwordEditText.selectionEnd

            val hide = passwordEditText.transformationMethod !is PasswordTransformationMethod
            passwordEditText.transformationMethod = if (hide) PasswordTransformationMethod.getInstance() else null
            if (selection >= 0) {
                passwordEditText.setSelection(selection)
            }
            AppLog.i(TAG, "passworToggle : passwordToggle : hidePassword=$hide")

            validateClickPattern(3)
        }
    }

    /**
     * Hands the host activity and the live chat container id to FreshChatHelper each time the
     * fragment starts. Nothing is done when the fragment has no activity.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            FreshChatHelper.initUI(it, R.id.layoutLiveChat)
        }
    }

    /**
     * Known non-production environments get their name in brackets after the build string, so
     * "staging" shows the build followed by "(staging)". "production" and any unknown value show
     * the bare build string.
     */
    fun updateBuildNumberText(environment: String) {
        binding.buildNumberTextView.text = when (environment) {
            "production" -> "v6.9.4#8694"
            "development" -> "v6.9.4#8694 (development)"
            "staging" -> "v6.9.4#8694 ($environment)"
            "relay2" -> "v6.9.4#8694 ($environment)"
            else -> "v6.9.4#8694"
        }
    }

    /**
     * Dispatches on the clicked view's id and records the action as a custom log key first.
     * Nothing happens if the fragment has no context.
     */
    override fun onClick(view: View?) {
        val ctx = context ?: return
        val id = view?.id
        when (id) {
            binding.loginButton.id -> {
                AppLog.setCustomKey("User Action", "LoginFragment: click Login")

                performLogin2()


            }

            binding.registerButton.id -> {
                AppLog.setCustomKey("User Action", "LoginFragment: click Register")
                navigateTo(SignUpFragment.newInstance())
            }

            // The reset screen is added through the activity's own addFragment rather than
            // navigateTo. It is skipped when the host isn't an AuthenticationActivity.
            binding.forgotPasswordButton.id -> {
                AppLog.setCustomKey("User Action", "LoginFragment: click Forgot Password")

                (activity as? AuthenticationActivity)?.let {
                    it.addFragment(ResetPasswordFragment.newInstance(), null)
                }


            }

            binding.supportButton.id -> {
                AppLog.setCustomKey("User Action", "LoginFragment: click Support")
                openWebUrl("http://www.telco.example/contact-us", ctx.getString(R.string.title_support))
            }

            binding.faqButton.id -> {
                AppLog.setCustomKey("User Action", "LoginFragment: click FAQ")
                openWebUrl("http://www.telco.example/support/faq?section=self-care", ctx.getString(R.string.title_login_faq))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NOOP

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NOOP
    }

    /**
     * Re-checks both fields after each edit so the login button is enabled only while neither is
     * blank. This is skipped while the fragment isn't added, and any exception is logged instead
     * of escaping the text callback.
     */
    override fun afterTextChanged(s: Editable?) {
        try {
            if (isAdded) {
                if (binding.loginButton != null) {
                    binding.loginButton.isEnabled = isFormValid()
                }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "afterTextChanged: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }

    }

    /**
     * Callback-based login: it reads both fields, shows progress and lets
     * TimeSelfCareAccountController do the request.
     */
    private fun performLogin() {
        hideSoftInputKeyboard()
        showProgressBar(true)

        TimeSelfCareAccountController.loginWithUsername(
            binding.usernameTextInput.text.toString(),
            binding.passwordTextInput.text.toString()
        ) { session, error ->

            if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed)
                // Stops here if the activity is gone, finishing or destroyed, so no dialog or
                // navigation is tried on a dead host.
                return@loginWithUsername

            showProgressBar(false)

            if (error != null) {
                AppLog.w(TAG, "performLogin: login error : ${error.message}")
                AppLog.d(TAG, "performLogin: view is null ? [${view == null}]")
                // On error the password is cleared and refocused for another try, but only while
                // the fragment still has a view.
                if (view != null) {
                    binding.passwordTextInput.text?.clear()
                    binding.passwordTextInput.requestFocus()
                    showErrorDialog(Exception(error.message))
                }
            } else {

                val userProfile = TimeSelfCareAccountController.profile
                // An expired password removes all stored sessions and logs out of both the account
                // and the chat before it offers the reset screen. The navigation waits until the
                // fragment is started.
                if (userProfile != null && userProfile.passwordHasExpired()) {
                    MyDb.singleton().SessionDao().removeAllSession()
                    TimeSelfCareAccountController.logout()
                    FreshChatHelper.logout()

                    NewCommonDialog.show(
                        activity,
                        "Password Expired",
                        "Password expired. Please reset your password.",
                        false,
                        "Reset Now", {

                            lifecycleScope.launchWhenStarted {
                                navigateTo(ResetPasswordFragment.newInstance())
                            }

                            AppLog.d(TAG, "performLogin: navigate to ResetPasswordFragment")
                        }, null, null, true, null
                    )

                } else {

                    // A required password change takes priority over finishing. Otherwise the
                    // activity ends with RESULT_OK.
                    TimeSelfCareAccountController.profile?.let {
                        if (it.needsPasswordChange()) {
                            navigateTo(ChangePasswordFragment.newInstance())
                            return@loginWithUsername
                        }
                    }

                    activity?.let {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                    }
                }
            }
        }

    }

    /**
     * Coroutine-based login used by the login button. Fields are read on the main thread, and the
     * network call runs on Dispatchers.IO inside lifecycleScope.
     */
    private fun performLogin2() {
        hideSoftInputKeyboard()
        showProgressBar(true)


        val user: String = binding.usernameTextInput.text.toString()
        val pwd: String = binding.passwordTextInput.text.toString()



        if (user.isNotBlank() && pwd.isNotBlank()) {


                lifecycleScope.launch(Dispatchers.IO) {

                    // The lambda is ApiHelper's failure callback. It hides the progress bar and
                    // toasts the message, or "operation failed" when the message is null, once the
                    // fragment is resumed.
                    val loginResponse = ApiHelper.login(user, pwd) {

                        lifecycleScope.launchWhenResumed {
                            showProgressBar(false)
                            context?.let { ctx ->
                                Util.simpleToast(ctx, it.message ?: "operation failed")
                            }

                        }
                    }
                    // A null response is ignored here. Only the statuses "ok", "error" and "end"
                    // are handled, so any other status leaves the progress bar showing.
                    loginResponse?.let { rep ->
                        AppLog.d(TAG, "performLogin2:  response")

                        if("ok" ==  rep.status){
                            AuthUser.becomeUser(AuthSession(rep.data.username, rep.data.session_id))
                            AppPref.setUser(user)
                            val todo = rep.data.todo
                            todo?.let {
                                AuthUser.current().task = it
                            }

                            val profile = Profile(user)
                            TimeSelfCareAccountController.profile = profile
                            // The session row is written in a scope that is not tied to the
                            // fragment lifecycle. Its Job is kept so the expiry path can wait for
                            // it.
                            val saveJob = CoroutineScope(Dispatchers.IO).launch {
                                MyDb.singleton().SessionDao().add(user, rep.data.session_id, rep)
                                AppLog.d(TAG, "performLogin2: user session saved [${rep.data.session_id}]")

                            }



                            lifecycleScope.launchWhenResumed {
                                showProgressBar(false)
                            }


                            val userProfile = TimeSelfCareAccountController.profile
                            // join makes the pending session insert finish before removeAllSession
                            // runs. Without it the insert could land afterwards and leave a stored
                            // session for a user whose password expired.
                            if (userProfile != null && userProfile.passwordHasExpired()) {
                                saveJob.join()
                                MyDb.singleton().SessionDao().removeAllSession()
                                TimeSelfCareAccountController.logout()
                                FreshChatHelper.logout()

                                // Dialogs need the main thread, and this code is on IO, so the
                                // expiry dialog is posted to Dispatchers.Main. Its Reset Now
                                // action waits for the started state before navigating.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    NewCommonDialog.show(
                                        activity,
                                        "Password Expired",
                                        "Password expired. Please reset your password.",
                                        false,
                                        "Reset Now", {

                                            lifecycleScope.launchWhenStarted {
                                                navigateTo(ResetPasswordFragment.newInstance())
                                            }

                                            AppLog.d(TAG, "performLogin: navigate to ResetPasswordFragment")
                                        }, null, null, true, null
                                    )
                                }

                            } else {
                                var userProfile = TimeSelfCareAccountController.profile
                                // The checks run in a fixed order: password change, then email
                                // update, then a full restart through LaunchActivity.
                                if (userProfile != null && userProfile.needsPasswordChange()) {
                                    navigateTo(ChangePasswordFragment.newInstance())
                                }

                                else{

                                    val emailProfile = TimeSelfCareAccountController.profile
                                    if (emailProfile != null && emailProfile.needsUpdateEmail()) {
                                        AppLog.d(TAG, "performLogin2: need update email address")
                                        navigateTo(UpdateEmailFragment.newInstance())
                                        // Leaves the response lambda so the LaunchActivity restart
                                        // below is skipped while the user updates the email.
                                        return@let
                                    }

                                    activity?.let {
                                        // finishAffinity clears this task's activities, so going
                                        // back cannot return to the login screen after
                                        // LaunchActivity starts.
                                        val nextActivityIntent = LaunchActivity.newLaunchIntent(it)
                                        AppLog.d(TAG, "performLogin2: login success -> back to launch Activity to recheck")
                                        it.startActivity(nextActivityIntent)
                                        it.finishAffinity()
                                    }

                                }

                     }



                        }
                        else if("error" ==  rep.status || "end" ==  rep.status){
                            // Both "error" and "end" show the server's message in an error dialog
                            // after the progress bar is hidden, once the fragment is resumed.
                            lifecycleScope.launchWhenResumed {
                                showProgressBar(false)
                                activity?.let {
                                    NewCommonDialog.showErrorDialog(it, RuntimeException(rep.message))
                                }

                            }
                        }
                    }

                }



        } else {
            // Blank fields never reach the network. Only a toast is shown.
            context?.let { ctx ->
                Util.simpleToast(ctx, "user or password cannot be empty")
            }
        }

    }

    /**
     * Whitespace-only input counts as empty, so "  " keeps the button disabled.
     */
    private fun isFormValid(): Boolean {
        return !binding.usernameTextInput.text.isNullOrBlank()
                && !binding.passwordTextInput.text.isNullOrBlank()
    }

    /**
     * Replaces the fragment in AuthenticationActivity's container and adds it to the back stack
     * under its class name, so back returns here. It does nothing for other hosts or while the
     * activity is finishing. commitAllowingStateLoss allows the commit after the state is saved
     * without throwing, and other exceptions are logged.
     */
    fun navigateTo(fragment: FragmentDialog) {
        val activity = getActivity() ?: return
        if (activity is AuthenticationActivity) {
            try {
                if (!activity.isFinishing) {
                    activity.supportFragmentManager.beginTransaction()
                        .replace(activity.binding.container.id, fragment)
                        .addToBackStack((fragment.javaClass.simpleName))
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commitAllowingStateLoss() // similar too commit !

                }
            } catch (e: Exception) {
                AppLog.e(TAG, "navigateTo: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.w(TAG, "unable to resolve using commitAllowStateLoss and isFinish check")
                AppLog.ex(TAG, e)
            }

        }
    }

    /**
     * Each call counts as a step 1 in the click pattern, whether it comes from an icon or a focus
     * change.
     */
    private fun showUserToolTip(show: Boolean) {
        validateClickPattern(1)
        if (show) {
            binding.layoutTooltipUsername.root.visibility = View.VISIBLE
        } else {
            binding.layoutTooltipUsername.root.visibility = View.GONE
        }

    }

    /**
     * Each call counts as a step 2 in the click pattern, from the start icon or a focus change on
     * the password field.
     */
    private fun showPasswordTooltip(show: Boolean) {
        validateClickPattern(2)
        if (show) {
            binding.layoutTooltipPassword.root.visibility = View.VISIBLE
        } else {
            binding.layoutTooltipPassword.root.visibility = View.GONE
        }
    }


    // Hidden icon click sequence that unlocks the server selection dialog
    private val patternStack = Stack<Int>()

    /**
     * Pushes the sequence in reverse so the top of the stack is the next expected click. Pops
     * therefore expect 1, 2, 1, 3, 2, 3, 3, 1: user, question, user, toggle, question, toggle,
     * toggle, user.
     */
    private fun resetPatternStack() {
        /*
         * 1 user icon | 2 question icon | 3 hideshow icon
         * */
        patternStack.clear()
        patternStack.push(1)
        patternStack.push(3)
        patternStack.push(3) // hideshow
        patternStack.push(2) // question
        patternStack.push(3) // hideshow
        patternStack.push(1) // user
        patternStack.push(2) // question
        patternStack.push(1) // user
    }

    /**
     * Pops when the click matches the top. Emptying the stack opens the server dialog once. A
     * wrong click reloads the full sequence, and that click is not counted as the first step of
     * the new try. After a completed sequence the next call finds the stack empty and reloads it.
     */
    private fun validateClickPattern(lastClick: Int) {
        try {
            AppLog.d(TAG, "validateClickPattern: $lastClick")
            if (patternStack.size > 0) {
                val head = patternStack.peek()
                if (head == lastClick) {
                    patternStack.pop()
                    AppLog.d(TAG, "validateClickPattern: match, remain size=${patternStack.size}")
                    if (patternStack.size == 0) {
                        showChangeServerDialog()
                    }
                    return

                }
            }

            AppLog.d(TAG, "validateClickPattern: pattern reset")
            resetPatternStack()

        } catch (e: Exception) {
            AppLog.e(TAG, "validateClickPattern: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }

    }

    /**
     * Shows the dialog on the main thread while an activity exists. Its change callback rereads
     * the environment and rewrites the build label.
     */
    private fun showChangeServerDialog() {

        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                ServerSelectionDialog.show(it) {
                    it.lifecycleScope.launch(Dispatchers.Main) {
                        AppLog.d(TAG, "ServerSelectionDialog_ChangedCallback")
                        updateBuildNumberText(requireContext().environment)
                    }
                }
            }
        }


    }
}
