/*
 * Runs a password reset: the user enters a customer ID, the fragment sends it with
 * ApiHelper.resetPassword on the IO dispatcher, then handles the response status on the main
 * thread. A text watcher turns the reset button on and off through isFormValid, and a click on
 * that button calls resetPassword. An "ok" status adds the result screen. A "multiple_email"
 * status swaps the ID input for an email chooser through initEmailList, and the next click sends
 * the chosen address, held in selectedEmail. Every failed or null response increments
 * resetFailedCounter, which showPopupDialog uses to choose between a retry dialog and a live chat
 * offer.
 */
package com.melvonix.android.timeselfcare.auth

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.clearBackStack
import com.melvonix.android.timeselfcare.common.setCompoundTouchAction
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResResetPassword
import com.melvonix.android.timeselfcare.databinding.FragmentResetPasswordBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for the reset button and as the text watcher for the customer ID
 * field.
 */
class ResetPasswordFragment : FragmentDialog(), View.OnClickListener, TextWatcher {
    companion object {
        private val TAG = "ResetPasswordFragment"

        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }

    private lateinit var binding: FragmentResetPasswordBinding

    // reset failed attempts (3 or more will display popup dialog contact us live chat)
    internal var resetFailedCounter = 0

    // Email chosen from the list or dropdown
    internal var selectedEmail: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear any previously selected email
        selectedEmail = null

        // The tooltip text is a string resource that fromHtml turns into styled text.
        binding.customerIdTooltip.tooltipTextView.text =
                getString(R.string.customer_id_tooltip).fromHtml()

        binding.customerIdTextInput.addTextChangedListener(this)
        // Tapping the field's compound drawable toggles the tooltip: it is shown when currently
        // GONE and hidden otherwise.
        binding.customerIdTextInput.setCompoundTouchAction {
            showCustomerIdTooltip(binding.customerIdTooltip.root.visibility == View.GONE)
        }
        binding.resetPasswordButton.setOnClickListener(this)
        // Focus drives the tooltip too, so leaving the field hides it even if the drawable opened
        // it.
        binding.customerIdTextInput.setOnFocusChangeListener { _, hasFocus ->
            showCustomerIdTooltip(hasFocus)
        }

        // not registered email
        context?.let {
            val text = it.getString(R.string.reach_us_out_on_livechat)
            // Only the "Live Chat" part of the text is made clickable, through the range passed to
            // the span builder.
            val definedRange = text.substringRange("Live Chat")
            val styleBuilder = StringUtils.StyledSpannableBuilder(text, it)
                .setClickableSpan(object : StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    override fun onSpanClicked(widget: View) {
                        // The live chat selection opens only when the host is an
                        // AuthenticationActivity; other hosts ignore the tap.
                        if (activity is AuthenticationActivity) {
                            FreshChatHelper.showSelectionIfOnline(activity as AppCompatActivity, true)
                        }
                    }
                }, definedRange, binding.tvNotRegisteredEmail)
            binding.tvNotRegisteredEmail.text = styleBuilder.build()
        }
    }

    private fun showCustomerIdTooltip(show: Boolean) {
        if (show) {
            binding.customerIdTooltip.root.visibility = View.VISIBLE
        } else {
            binding.customerIdTooltip.root.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The button state is rechecked after every edit, and the isAdded check skips binding access
     * once the fragment is detached. Exceptions are logged rather than thrown, so typing cannot
     * crash the screen.
     */
    override fun afterTextChanged(s: Editable?) {
        try {
            if (isAdded) {
                binding.resetPasswordButton?.let {
                    it.isEnabled = isFormValid()
                }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "afterTextChanged: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * The keyboard is hidden for any click, but only the reset button's id leads to a request.
     */
    override fun onClick(view: View?) {
        hideSoftInputKeyboard()

        val idInt = view?.id
        val containerId = binding.resetPasswordButton.id
        when (idInt) {
            containerId -> {
                AppLog.setCustomKey(
                    "User Action",
                    "ResetPasswordFragment: click reset password button"
                )
                resetPassword()
            }
        }
    }

    /**
     * Besides returning the result, this sets or clears the layout's error text, so emptying the
     * field shows the error at once. Only an empty string fails: a value of spaces passes, and
     * null text also counts as valid because null == true is false.
     */
    private fun isFormValid(): Boolean {
        var isValid = true

        binding.customerIdLayout.error = null
        if (binding.customerIdTextInput.text?.isEmpty() == true) {
            binding.customerIdLayout.error = context?.getString(R.string.error_id_is_empty)
            isValid = false
        } else {
            binding.customerIdLayout.error = null
        }

        return isValid
    }

    /**
     * Returns without a request when the fragment is detached. The progress bar is shown before
     * the email check, so each early return after that point has to hide it again.
     */
    private fun resetPassword() {
        val context = context ?: return

        showProgressBar(true)

        val customerId = binding.customerIdTextInput.text.toString()

        // Email
        val adapter = binding.rvEmail.adapter as EmailListAdapter?
        if (adapter != null) {
            // The adapter exists only after a multiple_email response shown as radio buttons. In
            // dropdown mode it stays null, and the selectedEmail picked from the popup is sent
            // unchanged.
            AppLog.d(TAG, "resetPassword adapter is not null")
            selectedEmail = adapter.getSelectedEmail()
            // When the adapter returns an empty string, the request stops with a dialog and no
            // network call is made.
            if (selectedEmail == "") {
                AppLog.d(TAG, "Radiobutton email not selected, abort")
                showProgressBar(false)
                NewCommonDialog.showSimpleDialog(
                    activity,
                    getString(R.string.error),
                    getString(R.string.please_select_email),
                    R.string.ok,
                    null
                )
                return
            }
        }

        // The network call runs on IO. The nested launch on Main uses the same lifecycleScope, so
        // the UI handling is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            // selectedEmail is null on the first request because onViewCreated clears it, and it
            // carries the chosen address after an email list has been shown.
            val response: ResResetPassword? =
                ApiHelper.resetPassword(customerId, selectedEmail)
            lifecycleScope.launch(Dispatchers.Main) {
                showProgressBar(false)
                response?.let { reqResponse ->
                    when (reqResponse.status) {
                        // Sent
                        "ok" -> {
                            AppLog.i(TAG, "resetPassword status = ok")
                            // pass user to reset success screen
                            navigateToResultPage(
                                customerId,
                                selectedEmail,
                                reqResponse.type,
                                reqResponse.message
                            )
                        }
                        // Multiple email
                        "multiple_email" -> {
                            AppLog.i(TAG, "resetPassword status = multiple_email")
                            // list of email
                            initEmailList(reqResponse)
                        }
                        // Error
                        "error" -> {
                            // The counter is incremented before showPopupDialog reads it. For
                            // example, the first and second errors bring it to 1 and 2 and show
                            // "try again", and the third brings it to 3 and shows the live chat
                            // offer.
                            resetFailedCounter++
                            AppLog.i(TAG, "resetPassword status = error")
                            showPopupDialog(context.getString(R.string.error), reqResponse.message)
                        }
                        else -> {
                            resetFailedCounter++
                            AppLog.i(TAG, "resetPassword else case: status = ${reqResponse.message}")
                            showPopupDialog(
                                context.getString(R.string.error),
                                context.getString(R.string.reset_failed)
                            )
                        }
                    }
                } ?: run {
                    // A null response counts as a failed attempt like an error status, and it is
                    // reported as an exception that includes the entered customer ID.
                    resetFailedCounter++
                    AppLog.ex(
                        TAG,
                        Exception("resetPassword null, customer entered id = $customerId")
                    )
                    showPopupDialog(
                        context.getString(R.string.error),
                        context.getString(R.string.reset_failed)
                    )
                }
            }
        }
    }

    // init a list of email or dropdown
    internal fun initEmailList(resetResponse: ResResetPassword) {
        // The server message explains the choice, and the ID field is replaced by a label showing
        // the response type.
        binding.tvMultipleEmailDesc.visibility = View.VISIBLE
        binding.tvMultipleEmailDesc.text = resetResponse.message

        // not registered email view
        binding.tvNotRegisteredEmail.visibility = View.VISIBLE

        // hide id input
        binding.customerIdLayout.visibility = View.GONE
        binding.tvIdType.visibility = View.VISIBLE
        binding.tvIdType.text = resetResponse.type

        AppLog.d(TAG, "initEmailList email list size = ${resetResponse.email_list?.size}")
        // based on email list size, show radio button or dropdown
        if ((resetResponse.email_list?.size ?: 0) >= 5) { // 5 and above show dropdown
            AppLog.d(TAG, "Show as dropdown")

            binding.rvEmail.visibility = View.GONE
            binding.tilEmailDropdown.visibility = View.VISIBLE

            // Choose the first email by default
            if (binding.etEmailDropdown.text.toString() == "") {
                // email_list and email_list_mask are read by the same index: the real address goes
                // into selectedEmail and the masked one is shown. This default is set only while
                // the dropdown text is empty, so a repeated response keeps an earlier choice.
                selectedEmail = resetResponse.email_list!![0]
                binding.etEmailDropdown.setText(resetResponse.email_list_mask!![0])
            }

            // The listener is set again on every call, so it always uses the lists from the latest
            // response.
            binding.etEmailDropdown.setOnClickListener {
                showEmailDropdown(resetResponse.email_list!!, resetResponse.email_list_mask!!)
            }
        } else { // less than 5 show radio button

            AppLog.d(TAG, "Show as radiobutton")
            binding.rvEmail.visibility = View.VISIBLE
            binding.tilEmailDropdown.visibility = View.GONE

            // The click only redraws the list. The selection is kept inside EmailListAdapter and
            // read back in resetPassword. The post delays notifyDataSetChanged until after the
            // current event is handled.
            val itemClickListener = object : EmailListAdapter.ItemClickListener {
                override fun onClick(email: String) {
                    binding.rvEmail.post {
                        binding.rvEmail.adapter?.notifyDataSetChanged()
                    }
                }
            }

            binding.rvEmail.layoutManager = LinearLayoutManager(context)
            binding.rvEmail.adapter = EmailListAdapter(
                resetResponse.email_list ?: ArrayList(),
                resetResponse.email_list_mask ?: ArrayList(),
                itemClickListener
            )
            binding.rvEmail.adapter = binding.rvEmail.adapter
        }
    }

    /**
     * The popup lists the masked addresses, and the clicked position maps back into emailList to
     * get the address that is sent.
     */
    private fun showEmailDropdown(
        emailList: List<String>,
        emailListMask: List<String>
    ) {
        val context = context ?: return
        val popUpWindow =
            UIUtils.getPlainListPopUpWindow(emailListMask, context, binding.etEmailDropdown)

        popUpWindow.setOnItemClickListener { _, _, position, _ ->
            selectedEmail = emailList[position]
            binding.etEmailDropdown.setText(emailListMask[position])

            // The selection is stored before this check, so a choice made while the activity is
            // finishing is kept even though the popup is not dismissed.
            if (activity == null || true == activity?.isFinishing || true == activity?.isDestroyed) {
                return@setOnItemClickListener
            }
            binding.etEmailDropdown.clearFocus()
            popUpWindow.dismiss()
        }

        try {
            // The cast assumes the context is an Activity. Any exception from the cast or from
            // show is logged instead of thrown.
            if (!(context as Activity).isFinishing) {
                popUpWindow.show()
            }
        } catch (e: Exception) {
            AppLog.e(
                TAG,
                "showEmailDropdown show exception : Exception-cause[${e.cause}] msg[${e.message}]"
            )
            AppLog.ex(TAG, e)
        }
    }

    // After 3 failed attempts offer live chat, otherwise show try again button
    internal fun showPopupDialog(title: String?, message: String?) {
        // At a count of 3 or more the live chat dialog replaces the retry dialog. Its callback
        // sends the user back to LoginFragment, but only inside AuthenticationActivity.
        if (resetFailedCounter >= 3) {
            activity?.run {
                LiveChatContentDlg.show(
                    supportFragmentManager,
                    getString(R.string.error),
                    getString(R.string.couldnt_find_reach_on_live_chat),
                    "Live Chat"
                ) {
                    this@ResetPasswordFragment.clearBackStack() // must clear all stack before setup new login fragment
                    if (activity is AuthenticationActivity) {
                        (activity as AuthenticationActivity).replaceFragment(
                            LoginFragment.newInstance(),
                            null
                        )
                    }
                }
            }
        } else {
            // A null title or message is shown as an empty string.
            NewCommonDialog.showSimpleDialog(activity, title.orEmpty(), message.orEmpty(), R.string.try_again, null)
        }
    }

    /**
     * The result fragment is added on top of this one rather than replacing it, and only when the
     * host is an AuthenticationActivity. A null type or message is passed on as an empty string.
     */
    internal fun navigateToResultPage(
        customerId: String,
        emailAddress: String?,
        type: String?,
        message: String?
    ) {
        if (activity is AuthenticationActivity) {
            val resetPasswordResultFragment = ResetPasswordResultFragment.newInstance(
                customerId,
                emailAddress,
                type.orEmpty(),
                message.orEmpty()
            )
            (activity as AuthenticationActivity).addFragment(resetPasswordResultFragment, null)
        }
    }
}
