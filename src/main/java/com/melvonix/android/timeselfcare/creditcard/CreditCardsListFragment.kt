/*
 * Shows the auto-debit credit card of one account as a list of at most one item, and lets the user
 * register or change it through a payment web page or remove it after a confirmation dialog.
 * onCreate resolves the account from the arguments, falling back to the current account.
 * onViewCreated stops early without an account, then wires the adapter, pull-to-refresh and
 * register button, and reads the cached bill. refreshFromServer asks CreditCardDataController for
 * the auto-debit record and updateDataSet redraws from that controller's cached card. Both submit
 * paths set isMakingPayment and reset the controller before leaving, and any activity launched for
 * a result that returns OK finishes the host activity.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BankDataController
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Bank
import com.melvonix.android.timeselfcare.data.utils.ResAccountBillInfo
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import com.melvonix.android.timeselfcare.databinding.FragmentCreditCardsListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.util.Locale

/**
 * Acts as the adapter's listener, so card taps and remove actions from the list come back into
 * this fragment.
 */
class CreditCardsListFragment : FragmentDialog(), CreditCardsListListener {

    /**
     * Assigned in onCreateView and read later by server callbacks, so those callbacks assume the
     * view was created.
     */
    private lateinit var binding : FragmentCreditCardsListRecyclerviewBinding

    /**
     * Null here makes onViewCreated finish the activity, and submitAutoDebit dereferences it with
     * !! on the strength of that guard.
     */
    private var account: Account? = null
    private var bank: Bank? = null

    /**
     * Created in onViewCreated; updateDataSet and the refresh callback use it, so neither may run
     * before the view exists.
     */
    lateinit var creditCardsAdapter: CreditCardsRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLog.d(TAG, "onCreate: ")

        // The value was stored with putSerializable, so it is read back the same way; as? gives
        // null when the key is missing or holds another type.
        val accountAccountNo = arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String
        // Both a missing number and a number that finds no account fall through the elvis to the
        // current account, e.g. an unknown number still yields currentAccount.
        account = accountAccountNo?.let {
            AccountDataController.getAccountByAccountNo(it)
        } ?: TimeSelfCareAccountController.currentAccount


        // Bank stays null unless an id was passed, and also if the lookup finds nothing.
        val bankBankId = arguments?.getSerializable(BELONGS_TO_BANK_BANK_ID_ARG) as? String
        bankBankId?.let {
            bank = BankDataController.getBankByBankId(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCreditCardsListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (account == null) {
            AppLog.ex(TAG, Exception("onViewCreated: account is not initialized -> abort"))
            Toast.makeText(context, "Lost account information, unable to proceed. please re-start the app", Toast.LENGTH_LONG).show()
            activity?.finish()
            return
        }

        // Passing this makes clicks and removals in the list call onCreditCardClick and
        // onCreditCardRemove below.
        creditCardsAdapter = CreditCardsRecyclerViewAdapter(this)

        binding.creditCardsRecyclerView.adapter = creditCardsAdapter
        binding.creditCardsRecyclerView.emptyStateView = binding.emptyStateViewGroup

        // initial refresh
        if (creditCardsAdapter.itemCount == 0) {
            // Fetches only when the list has nothing to show.
            refreshFromServer()
        }

        // pull to refresh dataset
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off at once; refreshFromServer loads in the background and its
            // callback redraws the list.
            binding.swipeRefreshLayout.isRefreshing = false
            refreshFromServer()
        }

        // Register credit card button action
        binding.registerButton.setOnClickListener {
            // Records the tap as a custom key before opening the register dialog.
            AppLog.setCustomKey("User Action", "CreditCardsListFragment: click register button")
            addCard()
        }

        // get bill
        currentBill = BillDataController.accountBillInfo?.data?.bill

        // do initial update view
        updateDataSet()
    }

    // close the flow once a launched activity returns OK
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result is ignored; requestCode is not checked, so OK from either the web page
        // or the removal confirmation ends the flow.
        if (resultCode != Activity.RESULT_OK) return

        activity?.finish()
    }

    // CreditCardsListListener implementation
    override fun onCreditCardClick(creditCard: ResGetAccountAutoDebitInfo.CreditCard) {
        // Null once the fragment is detached, in which case the tap does nothing.
        val context = this.context ?: return

        // The tapped card is not passed on; submitAutoDebit builds its request from the account
        // and the controller's cached record.
        val name = AppPref.getUser()
        if (name != null) {
            submitAutoDebit(context, name)
        } else {
            Util.simpleToast(context, "Missing username, please re-login")
        }
    }

    // user selected to remove credit card details
    override fun onCreditCardRemove(creditCard: ResGetAccountAutoDebitInfo.CreditCard?) {
        removeCard()
    }

    private fun removeCard() {
        hideSoftInputKeyboard()
        // Removal runs only from the Yes action; closing the dialog leaves the card in place.
        NewCommonDialog.showDialogWithActionsWithCloseButton(
            activity,
            "Remove Auto Debit",
            "You will no longer enjoy RM2 off your monthly Internet bill. Are you sure?",
            "Yes",
        {
            submitRemoveCard()
        })
    }

    private fun submitRemoveCard() {
        val context = this.context ?: return
        val account = this.account ?: return

        // Set before the request, the same way submitAutoDebit sets it before opening the payment
        // page.
        TimeSelfCareAccountController.isMakingPayment = true

        CreditCardDataController.resetController()

        AppPref.getUser()?.let {
            showProgressBar(true)
            // The callback switches to the main thread through MainScope before touching the
            // progress bar or starting an activity.
            CreditCardDataController.removeCard(it, account) { resp, error ->
                MainScope().launch {
                    try {
                        showProgressBar(false)
                        AppLog.d(TAG, "submitRemoveCard: resp:" + resp + ", error:" + error?.message)

                        // A null response only hides the progress and logs; a non-ok status with
                        // no message shows nothing to the user.
                        resp?.let {
                            when (it.status) {
                                "ok" -> {
                                    // user redirected to CompletionConfirmation
                                    startActivityForResult(
                                        CompletionConfirmationActivity.newLaunchIntent(
                                            context,
                                            R.string.message_auto_debit_remove_success,
                                            R.string.button_text_auto_debit_completion_dismiss,
                                            R.string.title_auto_debit_remove_success,
                                            R.drawable.ic_debit_card_removed
                                        ), REQUEST_REMOVAL_COMPLETION_CONFIRMATION
                                    )

                                }
                                else -> it.message?.let { message ->
                                    showErrorDialog(Exception(message))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions in the UI handling are shown to the user with their message,
                        // then logged.
                        showErrorDialog(Exception(e.message))

                        AppLog.e(TAG, "submitRemoveCard: " + e.message)
                        AppLog.ex(TAG, e)
                    }
                }
            }
        } ?: run {
            AppLog.e(TAG, "submitRemoveCard: username not found -> abort remove Card operation")
        }
    }

    // user selected to add autodebit card
    private var currentBill: ResAccountBillInfo.Bill? = null
    /**
     * Does nothing when detached; otherwise the dialog wording depends on the cached bill.
     */
    private fun addCard() {
        context?.let { context ->
            var title = context.getString(R.string.title_auto_debit_verification_deduction)
            var message = context.getString(R.string.message_auto_debit_verification_charge)

            val billObject = currentBill
            // With a bill whose totalOutstanding is 45.5 the user sees the clear-payment text with
            // currency and amount; with no bill or 0.0 they see the verification-charge text.
            if (billObject != null &&
                billObject.totalOutstanding > 0.0)
            {
                title = context.getString(R.string.title_auto_debit_clear_payment)
                message = context.getString(R.string.message_auto_debit_clear_outstanding,
                    billObject.currency, billObject.totalOutstanding)
            }

            NewCommonDialog.showDialogWithActionsWithCloseButton(
                activity,
                title,
                message,
                context.getString(R.string.button_text_charge_and_proceed),
            {
                // The username comes from preferences; without it a toast asks for a fresh login.
                AppPref.getUser()?.let {
                    submitAutoDebit(context, it)
                } ?: Util.simpleToast(context, "Missing username. Please re-login")
            })
        }
    }

    // builds the auto debit request and opens it in the payment web page
    internal fun submitAutoDebit(context: Context, username: String) {
        // Relies on the account check in onViewCreated.
        val account = this.account!!

        // Form fields joined later with &; username, account number and session token are
        // URL-encoded, the getToken result is used as returned.
        val parameters = arrayListOf<String>(
            "action=make_payment_autodebit",
            "username=${URLEncoder.encode(username, "UTF-8")}",
            "account_no=${URLEncoder.encode(account.accountNo, "UTF-8")}",
            "token=${TimeSelfCareRestClient.getToken("make_payment_autodebit")}",
            "session_id=${URLEncoder.encode("${AuthUser.current().session.token}", "UTF-8")}",
            "cc_type_id=1",
            "upgw=yes"
        )

        showProgressBar(true)

        // Without a cached record this fetches it and calls itself again on the main thread; a
        // second miss shows a toast instead of retrying, so it cannot loop.
        val ccInfo = CreditCardDataController.creditCard() ?: run {
            AppLog.d(TAG, "submitAutoDebit: get_autoDebit not ready yet -> get card info before call again")
            // retrieve card info details first
            CreditCardDataController.getAccountAutoDebitInfo(username, account) { resp, error ->
                AppLog.d(TAG, "submitAutoDebit: get_auto_debit done -> call submitAutoDebit with CreditCard : Response:$resp, exception:$error")

                MainScope().launch {
                    if (CreditCardDataController.creditCard() != null) {
                        submitAutoDebit(context, username)
                    } else {
                        showProgressBar(false)
                        Util.simpleToast(context, "Unable to get card information, please try again")
                    }
                }
            }
            return
        }

        val billObject = currentBill
        // Outstanding 45.5 sends amount=45.50 with bill_payment; otherwise a fixed amount=1.00
        // with verify_cc. Locale.US keeps the decimal point regardless of device locale.
        if (billObject != null && billObject.totalOutstanding > 0.0) {
            AppLog.d(TAG, "submitAutoDebit: has outstanding -> clear payment first")
            parameters.add("amount=" + String.format(Locale.US, "%.2f", billObject.totalOutstanding))
            parameters.add("autodebit_payment=bill_payment")
        } else {
            AppLog.d(TAG, "submitAutoDebit: no outstanding -> verify card")
            parameters.add("amount=" + String.format(Locale.US, "%.2f", 1.0))
            parameters.add("autodebit_payment=verify_cc")
        }

        // cc_exist is nullable, so both null and false send new.
        if (ccInfo.cc_exist == true) {
            parameters.add("autodebit_action=modify")
        } else {
            parameters.add("autodebit_action=new")
        }

        // Gives a body such as
        // action=make_payment_autodebit&username=...&amount=1.00&autodebit_payment=verify_cc&autodebit_action=new.
        val paramBody = parameters.joinToString("&")

        // set payment page title
        val title = when (ccInfo.cc_exist) {
            true -> R.string.title_modify_autodebit
            else -> R.string.title_register_autodebit
        }

        TimeSelfCareAccountController.isMakingPayment = true

        // clear dataController
        CreditCardDataController.resetController()

        // The page is opened against the same base URL the REST client uses.
        val baseUrl = TimeSelfCareRestClient.shared(context).baseUrl
        // to use current application base url
        val intent = PaymentWebActivity.newLaunchIntent(context, baseUrl, paramBody.toByteArray(), title)
        // Starts only while still attached; otherwise the intent is dropped and just the progress
        // bar is hidden.
        if (this.isAdded && this.context != null) startActivityForResult(intent, REQUEST_WEB_AUTODEBIT)

        showProgressBar(false)

    }

    // update ui from dataset
    private fun updateDataSet() {
        // Reads only the controller's cache, so it shows whatever the last fetch stored and makes
        // no network call.
        CreditCardDataController.creditCard()?.let {
            // The single card is shown as a one-item list; a null record or one without a card clears the list.
            creditCardsAdapter.updateDataSet(if (it.cc_exist == true) listOf(it) else emptyList()) // using recyclerView for consistency in usability
        } ?: run { creditCardsAdapter.updateDataSet(emptyList()) }
    }

    /**
     * Needs both a context and an account; either missing makes it a silent no-op apart from the
     * log.
     */
    private fun refreshFromServer() {
        context?.let { context ->

            AppLog.d("LatestBill", TAG + ".refreshFromServer: called")
            val account = this.account ?: run {
                AppLog.e(TAG, "refreshFromServer: account is uninitialized -> abort")
                return
            }

            AppPref.getUser()?.let {
                CreditCardDataController.getAccountAutoDebitInfo(it, account) { resp, error ->
                    resp?.let {
                        // Redraws only while the fragment is visible; a response arriving later is
                        // kept in the controller and shown on the next updateDataSet.
                        if (isVisible) {
                            binding.swipeRefreshLayout.isRefreshing = false
                            updateDataSet()
                        }
                    }

                    // On error the spinner stops and the list keeps what it showed before.
                    error?.let {
                        AppLog.e(TAG, "refreshFromServer: getAccountAutoDebitInfo exception: " + it.message)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            } ?: run {
                AppLog.e(TAG, "refreshFromServer: missing username -> abort getAccountAutoDebitInfo api call")
            }
        }
    }

    companion object {
        /**
         * Argument keys written by newInstance and read in onCreate.
         */
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"
        const val BELONGS_TO_BANK_BANK_ID_ARG = "bankBankid"

        /**
         * Request codes for startActivityForResult; onActivityResult treats them alike.
         */
        private const val REQUEST_WEB_AUTODEBIT = 3 // payment web page
        internal const val REQUEST_REMOVAL_COMPLETION_CONFIRMATION = 4 // removal completion message

        const val REQUEST_REGISTER_AUTODEBIT = 1
        const val REQUEST_MODIFY_AUTODEBIT = 2

        internal const val TAG = "CreditCardsListFragment"

        /**
         * Both keys are always written, even as null, which onCreate reads as absent and handles
         * with its fallbacks.
         */
        fun newInstance(accountAccountNo: String? = null, bankBankId: String? = null) =
            CreditCardsListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, accountAccountNo)
                    putSerializable(BELONGS_TO_BANK_BANK_ID_ARG, bankBankId)
                }
            }
    }
}
