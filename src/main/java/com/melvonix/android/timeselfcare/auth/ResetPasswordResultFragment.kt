/*
 * Shows the result of a password reset request. The title and description arrive as arguments and
 * are rendered with fromHtml, and the screen offers three ways forward: back to login, a Live Chat
 * link, and a link that repeats the reset request. newInstance packs the customer id, optional
 * email and both messages into the argument bundle and zeroes the shared retry counter, and
 * onViewCreated unpacks them and wires the clickable spans. A retry runs the network call on the
 * IO dispatcher, then returns to the main dispatcher to hide progress, bump the counter and call
 * showPopupDialog. Once the counter reaches three, showPopupDialog shows a Live Chat dialog
 * instead of the simple one.
 */
package com.melvonix.android.timeselfcare.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.clearBackStack
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.databinding.FragmentResetPasswordResultBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordResultFragment : FragmentDialog() {

    /**
     * Inflated in onCreateView, which runs before onViewCreated, so every binding access below
     * relies on that order.
     */
    private lateinit var binding: FragmentResetPasswordResultBinding

    /**
     * Filled from arguments in onViewCreated. A missing id, type or description becomes an empty
     * string, while a missing email stays null and is passed as null to ApiHelper.resetPassword.
     */
    private var customerId: String = ""
    private var customerEmail: String? = null
    private var typeMessage: String = ""
    private var descMessage: String = ""

    companion object {
        private const val TAG = "ResetPasswordResultFragment"

        private const val ARG_CUSTOMER_ID = "customer_id"
        private const val ARG_CUSTOMER_EMAIL = "customer_email"
        private const val ARG_MESSAGE_TYPE = "messageType"
        private const val ARG_MESSAGE_DESC = "messageDesc"

        /**
         * Lives in the companion, so every instance shares it and it outlives any single fragment;
         * only newInstance resets it. Each finished retry adds one whatever its result, and
         * showPopupDialog reads it after the increment. So the first retry (0 to 1) and the second
         * (1 to 2) get the simple dialog, and the third (2 to 3) gets the Live Chat dialog.
         */
        var tryAgainCounter = 0  // try again limit is 3

        fun newInstance(customerId: String, customerEmail: String? = null  , typeMessage: String, descMessage: String)
                : ResetPasswordResultFragment {
            val fragment = ResetPasswordResultFragment()
            val args = Bundle()
            args.putString(ARG_CUSTOMER_ID, customerId)
            args.putString(ARG_CUSTOMER_EMAIL, customerEmail)
            args.putString(ARG_MESSAGE_TYPE, typeMessage)
            args.putString(ARG_MESSAGE_DESC, descMessage)
            // Resetting here gives each newly created result screen two simple-dialog retries
            // before the Live Chat fallback.
            tryAgainCounter = 0
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPasswordResultBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        customerId = arguments?.getString(ARG_CUSTOMER_ID) ?: ""
        customerEmail = arguments?.getString(ARG_CUSTOMER_EMAIL)
        typeMessage = arguments?.getString(ARG_MESSAGE_TYPE) ?: ""
        descMessage = arguments?.getString(ARG_MESSAGE_DESC) ?: ""

        binding.tvIdType.text = typeMessage.fromHtml()
        binding.tvDescription.text = descMessage.fromHtml()

        binding.btnBackToLogin.setOnClickListener {
            AppLog.d(TAG, "onViewCreated btnBackToLogin clicked")
            // The back stack is cleared before the login screen is swapped in, so Back cannot
            // return to this result. The swap only happens when the host is
            // AuthenticationActivity.
            clearBackStack()
            val activity = activity
            if (activity is AuthenticationActivity) {
                activity.replaceFragment(LoginFragment.newInstance(), null)
            }
        }

        // The span builders need a context. If there is none, this returns before either clickable
        // text is built, while the back button listener above stays set.
        val context = context ?: return

        // Click live chat text.
        val reachOnLiveChatMsg = context.getString(R.string.reach_us_out_on_livechat)
        val liveChatText = "Live Chat"
        // The clickable range comes from searching the loaded resource string for this literal
        // wording, so the span follows wherever that exact text sits in the string.
        val lcSubStringRanges = reachOnLiveChatMsg.substringRange(liveChatText)

        binding.tvNotRegisteredEmail.text =
            StringUtils.StyledSpannableBuilder(reachOnLiveChatMsg, context)
                .setClickableSpan(object : StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    override fun onSpanClicked(view: View) {
                        val activity = activity
                        if (activity != null && activity is AuthenticationActivity) {
                            // Live chat is only opened from AuthenticationActivity; with any other
                            // host the click does nothing.
                            FreshChatHelper.showSelectionIfOnline(activity, true)
                        }
                    }
                }, lcSubStringRanges, binding.tvNotRegisteredEmail)
                .build()

        // Click try again text.
        val tryAgainMsg = context.getString(R.string.not_receive_email_try_again)
        val clickHereText = "Click here"
        val clickHereSubStringRanges = tryAgainMsg.substringRange(clickHereText)

        binding.tvTryAgain.text =
            StringUtils.StyledSpannableBuilder(tryAgainMsg, context)
                .setClickableSpan(object : StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    override fun onSpanClicked(view: View) {
                        AppLog.d(TAG, "onViewCreated Click here text was clicked")
                        tryAgainResetPassword()
                    }
                }, clickHereSubStringRanges, binding.tvTryAgain)
                .build()
    }

    // Requests the reset password link again and shows the outcome in a dialog.
    private fun tryAgainResetPassword(){
        // The context is captured before launching so the dialog strings can still be read once
        // the request returns.
        val context = context ?: return

        showProgressBar(true)
        // The request runs on the IO dispatcher, and the result goes to a nested main-dispatcher
        // launch because progress and dialog work happen there. Both launches use lifecycleScope,
        // so they are cancelled if the fragment's lifecycle ends first.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = ApiHelper.resetPassword(customerId, customerEmail)
            lifecycleScope.launch(Dispatchers.Main) {
                showProgressBar(false)
                if (response != null) {
                    when (response.status) {
                        "ok" -> {
                            // Every branch, including a null response, counts as one attempt, so
                            // successes and failures use up the limit alike.
                            tryAgainCounter++
                            AppLog.i(TAG, "tryAgainResetPassword status = ok")
                            showPopupDialog(
                                context.getString(R.string.success),
                                "Reset password link has been sent to your registered email.",
                                R.string.ok
                            )
                        }

                        "error" -> {
                            tryAgainCounter++
                            AppLog.i(TAG, "tryAgainResetPassword status = error")
                            // An error status shows the server's own message, while any other
                            // status falls back to the generic reset_failed text.
                            showPopupDialog(
                                context.getString(R.string.error),
                                response.message,
                                R.string.try_again
                            )
                        }

                        else -> {
                            tryAgainCounter++
                            AppLog.i(
                                TAG,
                                "tryAgainResetPassword else case: status = ${response.message}"
                            )
                            showPopupDialog(
                                context.getString(R.string.error),
                                context.getString(R.string.reset_failed),
                                R.string.try_again
                            )
                        }
                    }
                } else{
                    tryAgainCounter++
                    AppLog.ex(TAG, Exception("resetPassword null, customer entered id = $customerId"))
                    showPopupDialog(
                        context.getString(R.string.error),
                        context.getString(R.string.reset_failed),
                        R.string.try_again
                    )
                }
            }
        }
    }

    /**
     * title, message and actionText only reach the simple dialog. Once the limit is hit they are
     * ignored, and fixed error and Live Chat strings are used instead.
     */
    internal fun showPopupDialog(title: String?, message: String?, actionText: Int) {
        // show only Live Chat button when try again limit exceeds.
        if (tryAgainCounter >= 3){
            val activity = activity ?: return

            // The callback passed here returns the user to login the same way the back button
            // does.
            LiveChatContentDlg.show(
                activity.supportFragmentManager,
                activity.getString(R.string.error),
                activity.getString(R.string.failed_reset_reach_on_live_chat),
                "Live Chat"
            ) {
                clearBackStack()
                val activity = activity
                if (activity is AuthenticationActivity) {
                    activity.replaceFragment(LoginFragment.newInstance(), null)
                }

            }

        } else {
            // shows pop up dialog with a single action button
            NewCommonDialog.showSimpleDialog(
                activity,
                title.orEmpty(),
                message.orEmpty(),
                actionText,
                null
            )
        }
    }

}
