/*
 * Collects a cardholder name, card number, security code and expiry date to register or modify an
 * auto-debit card on an account, and can also remove that card. onCreate resolves the account and
 * any existing card from the data controllers. onViewCreated wires every field and checkbox to
 * formInputUpdated, which keeps error hints, the brand icon and the submit button in step with the
 * input. Submitting goes through isFormValid and a confirmation dialog, then submitAutoDebit posts
 * a form body through PaymentWebActivity. Removal goes through
 * CreditCardDataController.removeCard. Both paths return through onActivityResult, which shows a
 * completion screen and then notifies the Listener.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.CreditCard
import com.melvonix.android.timeselfcare.data.utils.ResAccountBillInfo
import com.melvonix.android.timeselfcare.data.utils.ResBasic
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import com.melvonix.android.timeselfcare.data.exactCreditCardType
import com.melvonix.android.timeselfcare.data.inferredCreditCardType
import com.melvonix.android.timeselfcare.databinding.FragmentCreditCardFormBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.extensions.extractDigits
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import io.card.payment.CardIOActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.util.Locale

/**
 * The fragment is its own TextWatcher, so one instance watches all four text fields and re-checks
 * the whole form whichever field changed.
 */
class CreditCardFormFragment : FragmentDialog(), TextWatcher {

    companion object {

        private val TAG = CreditCardFormFragment::class.java.simpleName

        /**
         * Argument keys; only string values are stored under them.
         */
        private const val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"
        private const val ARG_CREDIT_CARD_CC_NO = "creditCard.ccNo"

        /**
         * Request codes that route activity results in onActivityResult: a web registration that
         * succeeds leads on to code 3, and a successful removal leads to code 4.
         */
        private const val REQUEST_WEB_AUTODEBIT = 1
        private const val REQUEST_CARD_SCANNER = 2
        private const val REQUEST_REGISTRATION_COMPLETION_CONFIRMATION = 3
        private const val REQUEST_REMOVAL_COMPLETION_CONFIRMATION = 4

        /**
         * Null arguments are left out of the Bundle, so onCreate can tell them apart by key
         * presence. The listener is kept only in a field, not in the Bundle.
         */
        fun newInstance(
            accountAccountNo: String? = null,
            creditCardCcNo: String? = null,
            fragmentListener: Listener? = null

        ): CreditCardFormFragment {

            val fragment = CreditCardFormFragment()

            val args = Bundle()

            accountAccountNo?.let {
                args.putString(ARG_ACCOUNT_ACCOUNT_NO, it)
            }

            creditCardCcNo?.let {
                // The card number is stored here but only its presence is read back; the card
                // details themselves come from CreditCardDataController.
                args.putSerializable(ARG_CREDIT_CARD_CC_NO, it)
            }


            fragment.arguments = args
            fragment.fragmentListener = fragmentListener


            return fragment
        }
    }

    private lateinit var binding: FragmentCreditCardFormBinding

    /**
     * Must be set in onCreate, because updateView, the terms link handler and submitAutoDebit all
     * read it.
     */
    private lateinit var account: Account
    /**
     * Non-null means modify mode: it sets the title, shows the remove button and sends
     * autodebit_action=modify.
     */
    private var existingCard: ResGetAccountAutoDebitInfo.CreditCard? = null
    /**
     * Captured in updateView; it decides the amount and the autodebit_payment kind sent in
     * submitAutoDebit.
     */
    private var currentBill: ResAccountBillInfo.Bill? = null

    private var fragmentListener: Listener? = null

    interface Listener {
        fun onAutoDebitRegistrationCompleted()
        fun onAutoDebitRemoved()
    }

    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)

        // Leaves early when detached, since the completion screens need a Context to build their
        // intents.
        val context = this.context?:return

        if (request == REQUEST_CARD_SCANNER &&
            data?.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT) == true
        ) {
            updateWithScanResult(data)
        }

        when {

            // A scan result is applied whatever the result code; only the presence of the scan
            // extra matters.
            request == REQUEST_CARD_SCANNER -> {

                if (data?.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT) == true) {
                    updateWithScanResult(data)
                }
            }

            // Only RESULT_OK from the payment page moves on to the completion screen; any other
            // result leaves the form as it was.
            request == REQUEST_WEB_AUTODEBIT && result == Activity.RESULT_OK -> {

                startActivityForResult(
                    CompletionConfirmationActivity.newLaunchIntent(context,
                        R.string.message_auto_debit_registration_success,
                        R.string.button_text_auto_debit_completion_dismiss,
                        R.string.title_auto_debit_registration_success),
                    REQUEST_REGISTRATION_COMPLETION_CONFIRMATION)

                AppLog.d(TAG, "onActivityResult: REQUEST_REGISTRATION_COMPLETION_CONFIRMATION isMakingPayment = true")
                TimeSelfCareAccountController.isMakingPayment = true
                // The card controller is reset after a successful registration; onCreate reads the
                // existing card from it.
                CreditCardDataController.resetController()

            }

            // Runs whatever result code the completion screen returns, so closing it always
            // reports completion to the listener.
            request == REQUEST_REGISTRATION_COMPLETION_CONFIRMATION -> {

                AppLog.d(TAG, "onActivityResult: REQUEST_REGISTRATION_COMPLETION_CONFIRMATION isMakingPayment = true")
                CreditCardDataController.resetController()

                fragmentListener?.onAutoDebitRegistrationCompleted()
            }

            // Same pattern for removal: the completion screen closing triggers onAutoDebitRemoved.
            request == REQUEST_REMOVAL_COMPLETION_CONFIRMATION -> {

                AppLog.d(TAG, "onActivityResult: REQUEST_REMOVAL_COMPLETION_CONFIRMATION isMakingPayment = true")
                CreditCardDataController.resetController()
                TimeSelfCareAccountController.isMakingPayment = true
                fragmentListener?.onAutoDebitRemoved()
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val args = this.arguments


        // With arguments that lack an account number, the current account is used and must be
        // non-null. Otherwise the number must resolve through AccountDataController, because
        // account is read as soon as the view is built.
        if (args != null &&
            !args.containsKey(ARG_ACCOUNT_ACCOUNT_NO)
        ) {
            account = TimeSelfCareAccountController.currentAccount!!
        } else {
            (args?.getSerializable(ARG_ACCOUNT_ACCOUNT_NO) as? String)?.let { accountNo ->
                AccountDataController.getAccountByAccountNo(accountNo)?.let { account ->
                    this.account = account
                }
            }
        }


        (args?.getSerializable(ARG_CREDIT_CARD_CC_NO) as? String)?.let {

            // The card-number argument acts only as a flag; the card used is whatever
            // CreditCardDataController currently holds, and its value is not compared with the
            // argument.
            CreditCardDataController.creditCard()?.let { existingCard ->
                this.existingCard = existingCard
            }

        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Every later method uses binding, so none of them may run before this inflation.
        binding = FragmentCreditCardFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateTermsAndConditionsText()

        // Text changes in any of the four fields run afterTextChanged, and from there
        // formInputUpdated.
        binding.nameOnCardEditText.addTextChangedListener(this)
        binding.cardNumberEditText.addTextChangedListener(this)
        binding.securityCodeEditText.addTextChangedListener(this)
        binding.expiryDateEditText.addTextChangedListener(this)

        // Toggling a checkbox is not a text change, so the click handlers re-run validation
        // themselves.
        binding.termsAndConditions1CheckBox.setOnClickListener {
            AppLog.setCustomKey("User Action", "CreditCardFormFragment: click term and condition 1 Check Box")
            formInputUpdated()
        }
        binding.termsAndConditions2CheckBox.setOnClickListener {
            AppLog.setCustomKey("User Action", "CreditCardFormFragment: Click term and condition 2 check box")
            formInputUpdated()

        }

        binding.scanButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "CreditCardFormFragment: click scan button")
            launchScanner()
        }

        binding.submitButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "CreditCardFormFragment: click submit button")
            saveChanges()
        }

        binding.removeCardButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "CreditCardFormFragment: click remove card button")
            removeCard()
        }

        // In modify mode, updateView sets the name text, which fires the watcher, so the form
        // state is checked once before the user types.
        updateView()

    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard when the fragment pauses.
        hideSoftInputKeyboard()
    }


    private fun updateTermsAndConditionsText() {

        val context = this.context ?: return

        val targetString = context.getString(R.string.message_auto_debit_terms_and_conditions)
        val subString1 = context.getString(R.string.title_terms_and_conditions)
        // Locates the title text inside the longer message; only that range becomes clickable and
        // coloured.
        val subString1Range = targetString.substringRange(subString1)

        StringUtils.StyledSpannableBuilder(targetString, context)
            .setClickableSpan(
                StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    openWebUrl("http://www.isp.example/terms-and-conditions", context.getString(R.string.title_terms_and_conditions))
                },
                subString1Range,
                binding.termsAndConditions1TextView
            )
            .setColor(R.color.primary_pink, subString1Range)
            .build()
            .let {
                binding.termsAndConditions1TextView.text = it
            }


        val targetString2 = context.getString(R.string.message_auto_debit_privacy_policy)
        // The clickable part of the second message is found by matching the literal link text
        // inside it.
        val subString2Range = targetString2.substringRange("http://www.isp.example/privacy-policy")

        StringUtils.StyledSpannableBuilder(targetString2, context)
            .setClickableSpan(
                StringUtils.StyledSpannableBuilder.OnClickableSpanListener {

                    // The target page is chosen when the link is clicked: business-segment
                    // accounts get a different page from all other segments.
                    val url = when (account.custSegment) {


                        Account.CustSegment.business -> {
                        "https://www.isp.example/terms-and-conditions?title=small-business#auto-debit"
                            }

                        else -> {
                            "http://www.isp.example/privacy-policy"
                        }
                    }

                    openWebUrl(url, context.getString(R.string.title_privacy_policy))

                },
                subString2Range,
                binding.termsAndConditions2TextView
            )
            .setColor(R.color.colorPrimary, subString2Range)
            .build()
            .let {
                binding.termsAndConditions2TextView.text = it
            }


    }

    private fun updateView() {

        if (existingCard != null) {

            activity?.setTitle(R.string.title_modify_autodebit)
            binding.nameOnCardEditText.setText(existingCard?.cc_name)
            binding.removeCardButton.visibility = View.VISIBLE
        } else {
            activity?.setTitle(R.string.title_register_autodebit)
        }

        binding.accountNumberTextView.text = account.accountNo

        // Reads the cached bill from BillDataController; this is null when no bill info has been
        // loaded, which later selects the verification charge.
        currentBill = BillDataController.accountBillInfo?.data?.bill

        // Falls back to "RM" when the bill has no currency; the amount comes from strToDouble on a
        // possibly null outstanding value.
        binding.amountDueTextView.text = getString(R.string.payment_amount, currentBill?.currency?: "RM" , Util.strToDouble(currentBill?.total_outstanding))

    }

    override fun afterTextChanged(s: Editable?) {
        formInputUpdated()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Digits-only copy of the expiry field, used to rebuild the text when the separator is
     * inserted.
     */
    private var expiryDateValue = ""
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Formatting only happens while the expiry field has focus; edits to the other fields, and
        // programmatic text set while it is unfocused, pass through.
        if (binding.expiryDateEditText.isFocused) {

            expiryDateValue = binding.expiryDateEditText.text?.toString()?.extractDigits().toString()

            // Insert the "/" separator once the month has been typed
            if (count != 0 && binding.expiryDateEditText.text?.length?:0 >= 2 && (binding.expiryDateEditText.text?:"").contains("/").not()) {
                // The watcher is detached so that setText does not re-enter this method; it is
                // attached again after the edit.
                binding.expiryDateEditText.removeTextChangedListener(this)
                val sb = StringBuilder(expiryDateValue)
                sb.insert(2, "/")
                binding.expiryDateEditText.setText(sb.toString())

                // setText puts the cursor at the start, so it is moved back to the end to keep
                // typing natural.
                binding.expiryDateEditText.setSelection(binding.expiryDateEditText.length())


                binding.expiryDateEditText.addTextChangedListener(this)
            }
        }
    }

    /**
     * Runs on every text change and checkbox click, so it only updates hints and button state and
     * never shows dialogs.
     */
    private fun formInputUpdated() {

        val context = this.context ?: return



        // An empty field turns its error display off instead of complaining; "required" errors
        // come only from isFormValid on submit.
        if (binding.nameOnCardEditText.length() == 0) {
            binding.nameOnCardTextInputLayout.isErrorEnabled = false
        } else {

            binding.nameOnCardTextInputLayout.error = null



        }



        if (binding.cardNumberEditText.length() == 0) {
            binding.cardNumberTextInputLayout.isErrorEnabled = false
        } else {

            // The brand icon uses inferredCreditCardType, which works on a partly typed number;
            // the error check and the request use exactCreditCardType.
            val imageID = when (binding.cardNumberEditText.text.toString()
                .inferredCreditCardType()) {
                CreditCard.CcType.Visa -> R.drawable.ic_debit_visa
                CreditCard.CcType.MasterCard -> R.drawable.ic_debit_mastercard
                else -> R.drawable.ic_debit_card_default_small
            }


            binding.cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,imageID),null,null,null)



            // Only exactly 16 characters clear the error. A number that exactCreditCardType
            // reports as Amex gets the unsupported message, and any other length gets the
            // invalid-number message.
            if (binding.cardNumberEditText.text.toString().length == 16) {
                binding.cardNumberTextInputLayout.isErrorEnabled = false
            } else {

                if ( binding.cardNumberEditText.text.toString().exactCreditCardType() == CreditCard.CcType.Amex) {

                    binding.cardNumberTextInputLayout.error = context.getString(R.string.error_credit_card_unsupported)
                } else {

                    binding.cardNumberTextInputLayout.error = context.getString(R.string.error_invalid_credit_card_number)
                }

            }


        }

        // Example: a 16-character number, both boxes ticked, a non-blank name, a 3-character code
        // and "12/25" (5 characters) enable submit; if any one of these fails, it stays disabled.
        binding.submitButton.isEnabled = isCreditCardValid() && binding.termsAndConditions1CheckBox.isChecked &&
                binding.termsAndConditions2CheckBox.isChecked &&
                binding.nameOnCardEditText.text.isNullOrBlank()?.not() == true &&
                binding.securityCodeEditText.text?.length == 3 &&
                binding.expiryDateEditText.text?.length == 5



    }

    /**
     * Counts characters in the field and runs no checksum; true only for 16 characters that are
     * not all whitespace.
     */
    private fun isCreditCardValid(): Boolean {
        val cardNumber = binding.cardNumberEditText.text.toString()

        if (cardNumber.isBlank().not() && cardNumber.length == 16 ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Checks for emptiness only, in the order name, number, code, expiry, and stops at the first
     * failure, so at most one error is set per call. Length rules are enforced through the submit
     * button state.
     */
    private fun isFormValid(): Boolean {
        if (binding.nameOnCardEditText.length() == 0) {
            binding.nameOnCardTextInputLayout.error = "Name is required"
            return false
        }

        if (binding.cardNumberEditText.length() == 0) {
            binding.cardNumberTextInputLayout.error = "Card number is required"
            return false
        }

        if (binding.securityCodeEditText.length() == 0) {
            binding.securityCodeTextInputLayout.error = "Security Code is required"
            return false
        }

        if (binding.expiryDateEditText.length() == 0) {
            binding.expiryDateTextInputLayout.error = "Expiry Date is required"
            return false
        }

        return true
    }

    /**
     * The keyboard is hidden before leaving for the scanner; the result comes back under
     * REQUEST_CARD_SCANNER.
     */
    private fun launchScanner() {

        hideSoftInputKeyboard()

        val scanIntent = Intent(context, CardIOActivity::class.java)

        // Asks the scanner to skip its confirmation step, capture the expiry date and hide its
        // logo.
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)

        startActivityForResult(scanIntent, REQUEST_CARD_SCANNER)

    }

    private fun updateWithScanResult(data: Intent) {

        val result = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT) as io.card.payment.CreditCard?

        result?.let { scanResult ->

            binding.nameOnCardEditText.setText(scanResult.cardholderName)
            // Each setText fires the watcher, so the form is re-validated with the scanned values.
            binding.cardNumberEditText.setText(scanResult.cardNumber)

            // The scanner gives the month as 1 to 12 and a four-digit year; the field takes "MM/YY".
            if (scanResult.isExpiryValid) {
                // Example: month 3 and year 2027 become "03/27", five characters, which matches
                // the submit-button rule.
                binding.expiryDateEditText.setText(String.format(Locale.US, "%02d/%02d", scanResult.expiryMonth, scanResult.expiryYear % 100))
            } else {
                // An invalid scanned expiry clears the field rather than keeping an older date.
                binding.expiryDateEditText.setText("")
            }

        }

    }

    private fun removeCard() {

        hideSoftInputKeyboard()

        // Only the confirm action starts removal; no action is passed for dismissal.
        NewCommonDialog.showDialogWithActionsWithCloseButton(activity, "Remove Auto Debit","You will no longer enjoy RM2 off your monthly Internet bill. Are you sure?", "Yes", {
            submitRemoveCard()
        }, null)

    }

    private fun submitRemoveCard() {

        if (context==null) {
            return
        }

        // The progress bar is hidden inside the response callback.
        showProgressBar(true)

        val username = AppPref.getUser()

        if (username != null) {

            // The callback may arrive off the main thread, so UI work inside it is posted through
            // MainScope, which runs on the main dispatcher.
            CreditCardDataController.removeCard(
                username,
                account
            ) { resp: ResBasic?, err: Exception? ->


                try {
                    MainScope().launch {

                        showProgressBar(false)

                        // Only a status of "ok" opens the removal completion screen; any other
                        // response or error just hides the progress bar and is logged.
                        if (resp?.status == "ok") context?.let {
                            startActivityForResult(
                                CompletionConfirmationActivity.newLaunchIntent(it,
                                    R.string.message_auto_debit_remove_success,
                                    R.string.button_text_auto_debit_completion_dismiss,
                                    R.string.title_auto_debit_remove_success,
                                    R.drawable.ic_debit_card_removed),
                                REQUEST_REMOVAL_COMPLETION_CONFIRMATION)
                        }
                    }
                    // This log runs on the callback thread and can come before the launched block
                    // has run. The try covers launching and logging, not failures inside the
                    // launched block.
                    AppLog.d(TAG, "submitRemoveCard: resp:${resp}, error:${err?.message}")

                } catch (e: Exception) {
                    AppLog.e(TAG, "submitRemoveCard: ${e.message}")
                    AppLog.ex(TAG, e)
                }

            }

        } else {
                AppLog.e(TAG, "submitRemoveCard: username missing -> abort removeCard api")

        }

    }

    private fun saveChanges() {

        hideSoftInputKeyboard()

        // Validation comes first so an empty field gets its error before any dialog appears.
        if (!isFormValid()) {
            return
        }

        val context = this.context ?: return

        var titleString = context.getString(R.string.title_auto_debit_verification_deduction)
        var messageString = context.getString(R.string.message_auto_debit_verification_charge)

        val currentBill = this.currentBill
        // Example: an outstanding "120.50" switches to the clear-payment wording with the currency
        // and 120.5. A missing bill, "0", or an unparsable value (default 0.0) keeps the
        // verification-charge wording.
        if (currentBill != null && Util.strToDouble(currentBill.total_outstanding, 0.0) > 0.0) {
            titleString = context.getString(R.string.title_auto_debit_clear_payment)
            messageString = context.getString(
                R.string.message_auto_debit_clear_outstanding,
                currentBill.currency,
                Util.strToDouble(currentBill.total_outstanding, 0.0)
            )
        }

        val confirmationTextString = context.getString(R.string.button_text_charge_and_proceed)

        NewCommonDialog.showDialogWithActionsWithCloseButton(activity, titleString, messageString, confirmationTextString, {
            // The username is read when the user confirms; if it is missing, only a toast is shown
            // and nothing is submitted.
            val username = AppPref.getUser()

            if (username != null) {
                submitAutoDebit(context, username)
            } else {
                Util.simpleToast(context, "Missing username. Please re-login")
            }

        }, null)

    }

    private fun submitAutoDebit(context: Context, username: String) {

        // The body is built as key=value pairs. The username, account number and session token are
        // URL-encoded; the card fields are added as typed.
        val requestBodies = mutableListOf(
            "action=make_payment_autodebit",
            "username=${URLEncoder.encode(username, "UTF-8")}",
            "account_no=${URLEncoder.encode(account.accountNo, "UTF-8")}",
            "token=${TimeSelfCareRestClient.getToken("make_payment_autodebit")}",
            "session_id=${URLEncoder.encode("${AuthUser.current().session.token}", "UTF-8")}",
            "cc_no=${binding.cardNumberEditText.text}",
            "cc_type_id=${Installation.current(context).get<String>(binding.cardNumberEditText.text.toString().exactCreditCardType().name)}",
            "cc_name=${binding.nameOnCardEditText.text}",
            "cc_expiry_month=${binding.expiryDateEditText.text.toString().split("/")[0]}",
            "cc_expiry_year=${binding.expiryDateEditText.text.toString().split("/")[1]}",
            "cc_cvv_no=${binding.securityCodeEditText.text}"
        )

        // With no bill, or with zero outstanding, a 1.00 charge with verify_cc is sent. A positive
        // outstanding such as "88.5" is sent as "88.50" with bill_payment.
        when (currentBill) {

            null -> {
                requestBodies.addAll(listOf(
                    "amount=${String.format(Locale.US, "%.2f", 1f)}",
                    "autodebit_payment=verify_cc"
                )
                )

            } else -> {

            if (Util.strToDouble(currentBill?.total_outstanding, 0.0)!! > 0) {
                val amount = String.format(Locale.US, "%.2f", Util.strToDouble(currentBill?.total_outstanding, 0.0))
                requestBodies.addAll(listOf(
                    "amount=${amount}",
                    "autodebit_payment=bill_payment"
                )
                )


            } else {
                requestBodies.addAll(listOf(
                    "amount=${String.format(Locale.US, "%.2f", 1f)}",
                    "autodebit_payment=verify_cc"
                )
                )
            }
        }
        }

        // Modify versus new follows whether an existing card was resolved in onCreate.
        if (existingCard!=null) {
            requestBodies.add("autodebit_action=modify")
        } else {
            requestBodies.add("autodebit_action=new")
        }

        val bodyString = requestBodies.joinToString("&")
        val titleRescId = if (existingCard != null) R.string.title_modify_autodebit else R.string.title_register_autodebit

        // The joined body is passed as bytes with the client's base URL; the page's outcome
        // returns under REQUEST_WEB_AUTODEBIT, and only RESULT_OK goes on to the completion
        // screen.
        startActivityForResult(PaymentWebActivity.newLaunchIntent(context, TimeSelfCareRestClient.shared(context).baseUrl,
            bodyString.toByteArray(),
            titleRescId), REQUEST_WEB_AUTODEBIT)

    }


}
