/*
 * Shows a payment form for one account and hands the entered amount to a web payment gateway.
 * onCreate resolves the account, either from an account number in the arguments or from the
 * logged-in account, and restarts the app when neither yields one. onViewCreated wires the amount
 * field, terms checkbox and pay button, reads the minimum amount from the cached bill info and
 * prefills the outstanding balance. The amount is held in whole cents in amountCents, whose setter
 * rewrites the field text and re-runs isFormValid, so edits, prefill and checkbox changes all pass
 * through one check. Pressing the button marks a payment in progress and starts PaymentWebActivity
 * for a result, and that request's result finishes the host activity whatever it is.
 */
package com.melvonix.android.timeselfcare.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import java.net.URLEncoder
import java.util.Locale

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.databinding.FragmentPaymentFormBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.extensions.extractDigits
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import com.melvonix.android.timeselfcare.restartApp
import com.melvonix.android.timeselfcare.storage.AppPref

class PaymentFormFragment : FragmentDialog(), TextWatcher, View.OnClickListener {
    companion object {
        private val TAG = PaymentFormFragment::class.java.simpleName
        private const val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"

        /**
         * Request code that onActivityResult matches to recognise the return from
         * PaymentWebActivity.
         */
        private const val REQUEST_WEB_PAYMENT_GATEWAY = 1;

        /**
         * Arguments are always set, even when empty. With no account the bundle lacks the key,
         * which sends onCreate to the logged-in account instead of a lookup by number.
         */
        fun newInstance(account: Account? = null): PaymentFormFragment {
            val instance = PaymentFormFragment()
            val args = Bundle()
            account?.let {
                args.putString(ARG_ACCOUNT_ACCOUNT_NO, it.accountNo)
            }
            instance.arguments = args
            return instance
        }
    }

    private lateinit var binding: FragmentPaymentFormBinding
    private var account: Account? = null
    /**
     * Amount in cents, with null meaning nothing entered, which isFormValid treats as 0. The
     * setter writes it back with two decimals in the default locale, so 1250 shows as "12.50" and
     * null as "0.00". It then moves the cursor to the end and refreshes the button. setText fires
     * the TextWatcher, which is why onTextChanged detaches itself before assigning.
     */
    private var amountCents: Int? = null
        set(value) {
            field = value
            binding.etPayment.setText(
                Editable.Factory.getInstance().newEditable(
                    String.format("%.2f", (value ?: 0) / 100.0)
                )
            )
            binding.etPayment.setSelection(binding.etPayment.text?.length ?: 0)
            binding.makePaymentButton.isEnabled = isFormValid()
        }

    /**
     * Replaced in onViewCreated when the bill info carries min_amount.
     */
    private var minAmountInCent = 100 // min 1 RM by default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")

        // A null arguments bundle makes this test false, so it falls through to the lookup below,
        // finds no number and restarts the app.
        if (arguments?.containsKey(ARG_ACCOUNT_ACCOUNT_NO) == false) {
            // in this case we want to use logged in account, get it from TimeSelfCareAccountController
            TimeSelfCareAccountController.currentAccount?.let {
                account = it
                // Leaves onCreate so the lookup by account number is skipped.
                return
            } ?: run {
                activity?.run {
                    this@PaymentFormFragment.restartApp(this, TAG)
                } ?: run {
                    AppLog.ex(TAG, RuntimeException("Failed to restart App due to activity is null"))
                }
                return
            }
        }

        // Reads back the String stored by newInstance; a missing or non-String value becomes null
        // and triggers a restart.
        val accountNo = arguments?.getSerializable(ARG_ACCOUNT_ACCOUNT_NO) as? String
        accountNo?.let {
            AccountDataController.getAccountByAccountNo(accountNo)?.let { account ->
                this.account = account
            } ?: run {
                // restart App on null this.account
                restartApp(activity, TAG)
            }
        } ?: run {
            // restart App on null accountNo
            restartApp(activity, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTermsAndConditionsText()
        binding.termsAndConditionsCheckBox.setOnCheckedChangeListener { _, _ ->
            hideSoftInputKeyboard()
            binding.makePaymentButton.isEnabled = isFormValid()
        }
        binding.etPayment.addTextChangedListener(this)
        binding.makePaymentButton.setOnClickListener(this)

        // The listeners above are attached before these early returns, so the form still
        // validates, using the default minimum, when context or account is missing.
        context ?: return
        account ?: return

        //read min amount from accountBillInfo
        var isDone = false
        BillDataController.accountBillInfo?.data?.let { data ->
            val minAmount = data.payment?.min_amount
            AppLog.e(TAG, "onViewCreated: minAmount = $minAmount")
            minAmount?.let {
                // The server amount is in ringgit, so "5.00" becomes 500. It is rounded to the nearest
                // cent. When min_amount is absent, the default of 100 stays.
                this.minAmountInCent = Math.round(Util.strToDouble(it) * 100.0).toInt()
                isDone = true
            }
        }
        if (!isDone) {
            AppLog.e(TAG, "onViewCreated: failed to get accountBillInfo data -> usingg default amount")
        }

        // Runs after the minimum is known, so the prefill it triggers is validated against the
        // right minimum.
        updateView()
    }

    private fun updateView() {
        try {
            account?.let { account ->
                binding.accountNumberTextView.text = account.accountNo
                val billInfo = BillDataController.accountBillInfo
                billInfo?.data?.bill?.run {
                    if (currency != null && total_outstanding != null) {
                        AppLog.d(TAG, "updateView: total_outstanding=${totalOutstanding}")
                        binding.amountDueTextView.text =
                            getString(R.string.payment_amount, currency ?: "RM", totalOutstanding)

                        // if refresh, we should auto apply amount so user need not fill in again
                        if (amountCents == null) {
                            // Only the first fill sets the amount, so a refresh keeps what the
                            // user typed. A balance of 45.5 becomes 4550 cents and shows as
                            // "45.50".
                            amountCents = Math.round(totalOutstanding * 100).toInt()
                        }
                    }
                } ?: kotlin.run {
                    AppLog.e(TAG, "updateView: billInfo is null -> cannot pre fill outstanding amount")
                }
            } ?: run {
                AppLog.e(TAG, "updateView: account not initialized -> abort")
                // Exits updateView; the account-number and amount-due texts stay as the layout set
                // them.
                return
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "updateView: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WEB_PAYMENT_GATEWAY) {
            if (resultCode != Activity.RESULT_OK) {
                AppLog.e(TAG, "onActivityResult: NOT RESULT_OK!!!")
            }
            // Finishes the host activity for any result code; a non-OK result is only logged.
            activity?.finish()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Detached so the setter's setText below does not re-enter this callback in a loop.
        binding.etPayment.removeTextChangedListener(this)
        if (binding.etPayment.text.isNullOrBlank()) {
            amountCents = null
        } else {
            // Typed text is read as a whole number of cents, not as a decimal. If extractDigits
            // keeps only the digits, typing 5 after "0.00" gives "0.005", read as 5 and redrawn as
            // "0.05". A number too big for Int gives null, which redraws as "0.00".
            amountCents = binding.etPayment.text.toString().extractDigits().toIntOrNull()
        }
        binding.makePaymentButton.isEnabled = isFormValid()
        binding.etPayment.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun isFormValid(): Boolean {
        // The error is shown whether or not the checkbox is ticked. A minimum of 100 cents shows
        // as 1.0 in the message.
        if ((amountCents ?: 0) < minAmountInCent) {
            binding.tilPayment.error =
                getString(R.string.error_payment_amount_minimum, minAmountInCent / 100.0)
        } else {
            binding.tilPayment.error = null
        }

        // An unticked checkbox disables the button even when the amount is high enough.
        if (!binding.termsAndConditionsCheckBox.isChecked) return false

        return ((amountCents ?: 0) >= minAmountInCent).also {
            AppLog.d(TAG, "isFormValid: $it")
        }
    }

    override fun onClick(view: View?) {
        hideSoftInputKeyboard()
        val context = context ?: return
        when (view?.id) {
            // Only the pay button is handled; clicks from other views just hide the keyboard.
            binding.makePaymentButton.id -> {
                AppLog.setCustomKey("User Action", "PaymentFormFragment: click make Payment Button")
                account?.let {
                    AppLog.d(TAG, "onClick: isMakingPayment -> save the state into TimeSelfcareAccountController")
                    // The flag is set before the gateway is launched. If launching fails, the flag
                    // is cleared again.
                    TimeSelfCareAccountController.isMakingPayment = true
                    // Errors are caught inside this call, which clears the flag again.
                    payUsingPaymentGateway(context)
                } ?: kotlin.run {
                    Toast.makeText(context, "Account is blank, please try press back or re-login", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun updateTermsAndConditionsText() {
        val context = this.context ?: return

        val text = context.getString(R.string.message_payment_terms_and_conditions)

        val termsAndConditionsText = context.getString(R.string.title_terms_and_conditions)
        // Range of the title inside the full message; the click handler and pink colour below
        // apply only to that range.
        val pTermsAndConditionsText = text.substringRange(termsAndConditionsText)

        StringUtils.StyledSpannableBuilder(text, context)
            .setClickableSpan(
                StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    openWebUrl(
                        "http://www.isp.example/terms-and-conditions",
                        context.getString(R.string.title_terms_and_conditions)
                    )
                },
                pTermsAndConditionsText,
                binding.termsAndConditionsTextView
            )
            .setColor(R.color.primary_pink, pTermsAndConditionsText)
            .build().let {
                binding.termsAndConditionsTextView.text = it
            }

    }

    private fun payUsingPaymentGateway(context: Context) {
        try {
            // Falls back to the stored user when no profile is loaded.
            val cbsUser = TimeSelfCareAccountController.profile?.username ?: AppPref.getUser()
            val cbsAccountNo = account?.accountNo ?: throw IllegalStateException("account")
            // Locale.US keeps a dot as decimal separator whatever the device locale, so 1250 cents
            // is sent as "12.50".
            val amountRinggit = String.format(Locale.US, "%.2f", (amountCents ?: 0) / 100.0)

            val token = TimeSelfCareRestClient.getToken("make_payment")
            val sessionId = AuthUser.current().session.token

            // Builds a form-encoded string of key=value pairs joined by "&". Only values are
            // URL-encoded as UTF-8, and each goes through toString first, so a null value would be
            // sent as the text "null".
            val endPoint = arrayOf(
                "action" to "make_payment",
                "username" to cbsUser,
                "account_no" to cbsAccountNo,
                "amount" to amountRinggit,
                "upgw" to "yes",
                "token" to token,
                "session_id" to sessionId).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
            val baseUrl = TimeSelfCareRestClient.shared(context).baseUrl
            // The encoded pairs travel as bytes with the client's base URL; the result comes back
            // to onActivityResult under REQUEST_WEB_PAYMENT_GATEWAY.
            startActivityForResult(
                PaymentWebActivity.newLaunchIntent(context, baseUrl, endPoint.toByteArray()),
                REQUEST_WEB_PAYMENT_GATEWAY)
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
            // Undoes the flag set in onClick, then cancels and closes the host activity, so a
            // failed start leaves no payment marked in progress.
            TimeSelfCareAccountController.isMakingPayment = false
            Toast.makeText(context, "Failed to start payment, please try again", Toast.LENGTH_LONG).show()
            activity?.run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
