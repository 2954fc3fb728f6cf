/*
 * Shows the summary card for one account: a header with number, service name and status, a bill
 * banner with the amount due and a pay, paid or auto-debit state, a row of shortcut icons, a
 * what's-new banner, the connection status and a gateway device count. The account comes from the
 * fragment arguments or from TimeSelfCareAccountController.currentAccount. refresh, reloadBillInfo
 * and onCurrentAccountChanged each ask that controller to load the account summary, and their
 * callbacks then call updateViews. updateViews rebuilds the visible state from BillDataController,
 * CreditCardDataController and the controller's readiness level, so it can run any number of
 * times. The fragment adds itself as a controller listener in onViewCreated and removes itself in
 * onDestroyView, which ties the account callbacks to the view's lifetime.
 */
package com.melvonix.android.timeselfcare.account

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.bill.BillActivity
import com.melvonix.android.timeselfcare.billinginfo.BillingInfoActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.creditcard.CreditCardActivity
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResBasic
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.FragmentAccountSummaryBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.payment.PaymentActivity
import com.melvonix.android.timeselfcare.reward.huae.HUAEActivity
import com.melvonix.android.timeselfcare.shop.ShopActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import com.melvonix.android.timeselfcare.ticket.video.FullScreenYoutubeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

/**
 * Account summary fragment
 */
class AccountSummaryFragment : FragmentDialog(), AccountDetailFragment.ContentProvider,
    TimeSelfCareAccountController.Listener {

    /**
     * Set when a summary load starts and compared with endBillingInfoTime once a bill is shown.
     * The difference in milliseconds is only logged.
     */
    private var startBillingInfoTime: Long = 0L
    private var endBillingInfoTime: Long = 0L

    /**
     * Assigned in onCreateView. Every view-touching method relies on it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: FragmentAccountSummaryBinding
    /**
     * The account on screen. It is null until it is found through the arguments, currentAccount or
     * a controller callback. Many click handlers dereference it with !!, which is why the icons
     * start disabled while it is null.
     */
    var account: Account? = null
    /**
     * Set true in onAccountInfoReady when a different account arrives and cleared in refresh's
     * load callback. While it is true, updateViews only shows the header shimmer.
     */
    var isSwitchingAccounts = false

    /**
     * Scoped to the host activity, so the NCE state observed here is the activity's state.
     */
    private val selfcareActivityVM: SelfcareActivityVM by activityViewModels()

    companion object {
        const val TAG = "AccountSummaryFragment"

        // The value is stored with putString and read back with getSerializable, which works
        // because String is Serializable.
        val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"
        // Kept in the companion, so it is shared by every instance for the life of the process.
        // Once any entry animation ends, later updateViews(!didAnimate) calls stop animating.
        var didAnimate = false

        // Always attaches a Bundle. The account number goes in only when an account is given, and
        // an empty bundle makes onViewCreated fall back to the controller's current account.
        fun newInstance(account: Account? = null): AccountSummaryFragment {
            AppLog.d(TAG, "newInstance: called")
            return AccountSummaryFragment().apply {
                arguments = Bundle().apply {
                    account?.run { putString(ARG_ACCOUNT_ACCOUNT_NO, accountNo) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView. Without that pairing, controller callbacks
        // could reach a fragment whose binding belongs to a destroyed view.
        TimeSelfCareAccountController.addListener(this)
        AppLog.d(TAG, "onViewCreated: start")
        val argBundle = arguments
        // Arguments without the key (newInstance called with no account) take the controller's
        // current account and start a load. Null arguments, or arguments carrying the key, go to
        // the lookup by account number.
        if ((argBundle != null) && (!argBundle.containsKey(ARG_ACCOUNT_ACCOUNT_NO))) {
            AppLog.d(
                TAG, "onViewCreated: no argument of ARG_ACCOUNT_ACCOUNT_NO -> " +
                        "try currentAccount"
            )
            val currentAccount = TimeSelfCareAccountController.currentAccount
            // account is set only when currentAccount is non-null, so a null currentAccount keeps
            // any earlier value.
            if (currentAccount != null) account = currentAccount
            if ((currentAccount != null) && (context != null)) {
                refresh(context!!, currentAccount)
            } else {
                AppLog.e(TAG, "onViewCreated: failed to get account -> abort")
            }
        } else {
            AppLog.e(TAG, "onViewCreated: missing argument of account no")
            val acctNo = argBundle?.getSerializable(ARG_ACCOUNT_ACCOUNT_NO) as? String
            if (acctNo != null) {
                // This path sets account but starts no summary load. The data shown later depends
                // on controller callbacks or on an earlier load.
                val acct = AccountDataController.getAccountByAccountNo(acctNo)
                if (acct != null) {
                    account = acct
                }
            }
        }

        // The bills, auto debit and billing info icons stay disabled until an account is known.
        // onAccountInfoReady enables them later.
        val ready = (account != null)
        isEnableFourButtons(ready)
        if (account == null) {
            AppLog.d(TAG, "onViewCreated: allowShop -> disable")
            binding.ivShop.isEnabled = false
        } else {
            // A null allowShop counts as false. adjustShopButton then sets ivShop.isEnabled again
            // from allowShop and readiness, so the final state needs both.
            binding.ivShop.isEnabled = (account?.allowShop ?: false)
            AppLog.d(TAG, "onViewCreated: allowShop -> ${binding.ivShop.isEnabled}")
            adjustShopButton()
        }

        binding.payButton.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            AppLog.setCustomKey("User Action", "AccountSummaryFragment: click pay button")

            val creditCard = CreditCardDataController.creditCard()
            // The discount dialog appears only when credit card data is loaded with cc_exist ==
            // false, and the account has showAutodebit true and is residential. A null credit
            // card, or any other combination, goes straight to payment.
            if ((creditCard?.cc_exist == false)
                && (account!!.showAutodebit == true)
                && account!!.custSegment == Account.CustSegment.residential) {
                // The dialog offers two ways out: set up auto debit for this account, or continue
                // to the normal payment screen.
                NewCommonDialog.show(
                    ctx as AppCompatActivity,
                    getString(R.string.rm2_off_monthly_subscription),
                    getString(R.string.when_pay_with_ad),
                    false,
                    getString(R.string.setup_now),
                    {
                        startActivity(
                            CreditCardActivity.newLaunchIntent(ctx, null, account!!.accountNo, null))
                    },
                    getString(R.string.continue_payment),
                    {
                        startActivity(PaymentActivity.newLaunchIntent(ctx))
                    },
                    true
                )
            } else {
                val intent = PaymentActivity.newLaunchIntent(ctx)
                startActivity(intent)
            }
        }

        // A check needs an account. checkConnectionStatus also returns quietly when the account
        // has no broadband service or no stored user.
        binding.ivConnectionStatus.setOnClickListener {
            if (context == null) return@setOnClickListener
            if (account != null) {
                checkConnectionStatus()
            }
        }

        binding.ivBills.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            AppLog.setCustomKey("User Action",
                "AccountSummaryFragment: click bills icon. accNo = ${account!!.accountNo}")
            val intent = BillActivity.newLaunchIntent(ctx, null, account!!.accountNo, null, null)
            startActivity(intent)
        }

        binding.ivAutodebit.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            AppLog.setCustomKey("User Action",
                "AccountSummaryFragment: click auto debit icon. accNo = ${account!!.accountNo}")
            val intent = CreditCardActivity.newLaunchIntent(ctx, null, account!!.accountNo, null)
            startActivity(intent)
        }

        binding.ivShop.setOnClickListener {
            if (context == null) return@setOnClickListener
            AppLog.setCustomKey("User Action",
                "AccountSummaryFragment: click shop icon. accNo = ${account!!.accountNo}")
            // rate limiter to prevent duplicated launch
            if (lastNavigateToShop < System.currentTimeMillis() - 2000) {
                lastNavigateToShop = System.currentTimeMillis()
                val act = activity
                if (act != null) {
                    val intent = ShopActivity.newLaunchIntent(act)
                    startActivity(intent)
                }
            }
        }

        binding.ivBillingInfo.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            AppLog.setCustomKey("User Action",
                "AccountSummaryFragment: click billing info icon. accNo = ${account!!.accountNo}")
            val intent = BillingInfoActivity.newLaunchIntent(ctx, account!!.accountNo)
            startActivity(intent)
        }

        binding.ivWhatsNew.setOnClickListener {
            // At readiness 100 the banner opens the reward screen for the current account, or
            // shows a toast while no account number is available. Below 100 it plays a fixed video
            // in full screen.
            val readiness100 = TimeSelfCareAccountController.readinessLevel100()
            val ctx = context ?: return@setOnClickListener
            if (readiness100) {
                val acctNo = TimeSelfCareAccountController.currentAccount?.accountNo
                if (!acctNo.isNullOrEmpty()) {
                    val intent = HUAEActivity.newLaunchIntent(ctx, acctNo, null, null)
                    startActivity(intent)
                }
                else {
                    Util.simpleToast(ctx as AppCompatActivity, getString(R.string.home_loading_huae_banner_desc))
                }
            } else {
                // Only the second field is filled in. All other fields of the video entry are
                // empty strings.
                val video = ResGetYouTubeList.YtVideo(
                    "0", "8ZEUGyY8dJA",
                    "", "", "", "")
                val intent = FullScreenYoutubeActivity.newLaunchIntent(
                    requireActivity(), video
                )
                startActivity(intent)
            }
        }

        // Both shimmers run until real content replaces them: showHeaderAccountInfo(true) stops
        // the header one and initWhatsNew(true) stops the banner one.
        binding.sflAccountInfoHeader.startShimmer()

        binding.sflWhatsNew.startShimmer()

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshPage()
        }

        // Puts the bill banner into its loading state before updateViews decides, from the loaded
        // data, what to reveal.
        initBillBanner()

        // Animates only while no entry animation has finished yet. With no account, updateViews
        // just keeps the header shimmer.
        updateViews(!didAnimate)
    }

    override fun onDestroyView() {
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times for the same view. Removing the old observers first keeps
        // only one observer, so onNceStateChange fires once per state change.
        selfcareActivityVM.state.removeObservers(viewLifecycleOwner)
        selfcareActivityVM.state.observe(viewLifecycleOwner) {
            onNceStateChange(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // isMakingPayment is cleared inside reloadBillInfo, so returning from payment reloads the
        // bill only once per payment.
        if (TimeSelfCareAccountController.isMakingPayment) {
            AppLog.i(TAG, "onResume: was making payment detected -> refresh billing into")
            reloadBillInfo()
            val act = activity
            if ((act is SelfCareActivity) && (account != null)) {
                act.loadNotificationCenter(account!!)
            }
        } else {
            AppLog.d(TAG, "onResume: no making payment -> do nothing")
        }
    }

    private fun reloadBillInfo() {
        // Clears the payment flag before the reload so a later onResume does not repeat it.
        TimeSelfCareAccountController.isMakingPayment = false
        initBillBanner()
        if (context != null) {
            startBillingInfoTime = System.currentTimeMillis()
            AppLog.d("LatestBill", TAG + "::reloadBillInfo: reset counter")
            val username = AppPref.getUser()
            if (username != null) {
                // account!! requires an account here. refreshPage calls this inside a try, so a
                // failure there is logged.
                TimeSelfCareAccountController.loadAccountSummary(username, account!!) {
                    if (it != null) {
                        AppLog.e(TAG, "reloadBillInfo: loadAccountSummary exception:${it.message}")
                    }

                    // The load callback may arrive off the main thread. lifecycleScope moves
                    // updateViews onto the main thread and drops it once the fragment's lifecycle
                    // ends.
                    lifecycleScope.launch {
                        updateViews()
                    }
                }
            } else {
                AppLog.e(TAG, "reloadBillInfo: missing user -> abort loadAccount Summary")
            }
        }
    }

    override fun refresh(context: Context, account: Account?) {
        AppLog.d(TAG, "refresh: account = ${account?.accountNo}")
        // A null account leaves the current state untouched.
        if (account == null) return
        this.account = account
        initBillBanner()
        startBillingInfoTime = System.currentTimeMillis()
        val username = AppPref.getUser()
        if (username != null) {
            TimeSelfCareAccountController.loadAccountSummary(username, account) { exception ->
                if (exception != null) {
                    AppLog.e(TAG, "refresh: loadAccountSummary exception:${exception.message}")
                }

                // MainScope is not tied to this fragment. updateViews checks context first, so a
                // callback after detach returns early. Clearing isSwitchingAccounts here ends the
                // shimmer that onAccountInfoReady started.
                MainScope().launch {
                    isSwitchingAccounts = false
                    updateViews(!didAnimate)
                }
            }
        } else {
            AppLog.e(TAG, "refresh: missing user -> abort loadAccountSummary call")
        }
    }

    fun updateViews(shouldAnimate: Boolean = false) {
        if (context == null) {
            AppLog.d("LatestBill", TAG + "::updateViews: context is null -> abort")
            return
        }
        // Shows the header shimmer while there is no account or an account switch is in progress,
        // and changes nothing else.
        if ((account == null) || (isSwitchingAccounts)) {
            AppLog.e(TAG, "updateViews: account not initialize yet -> abort")
            showHeaderAccountInfo(false)
            return
        }

        showHeaderAccountInfo(true)

        // Filled by the summary load. It can hold the previous account's bill until a new load
        // completes.
        val accountBillInfo = BillDataController.accountBillInfo
        // Stays 0.0 when no bill is loaded. With cc_exist false neither paidButton nor payButton
        // is shown then.
        var dueAmount = 0.00

        //get bill amount due
        val bill = accountBillInfo?.data?.bill

        if (bill != null) {
            AppLog.d("LatestBill", TAG + "::updateViews remove loading bill")
            binding.aniLoadingBill.visibility = View.GONE
            endBillingInfoTime = System.currentTimeMillis()
            val diff = endBillingInfoTime - startBillingInfoTime
            AppLog.d("LatestBill", TAG +
                    "::updateViews: -> show Bill Amount. time usage ${diff}ms")
            binding.clBills.visibility = View.VISIBLE
            binding.tvCurrency.visibility = View.VISIBLE
            binding.tvTotalDue.visibility = View.VISIBLE
            binding.paymentAmountTextView.visibility = View.VISIBLE
            // total_outstanding is parsed with a fallback of 0.0. For example, "12.5" becomes 12.5
            // and is shown as "12.50".
            dueAmount = Util.strToDouble(bill.total_outstanding, 0.0)
            binding.paymentAmountTextView.text =
                String.format("%.2f", dueAmount)
            val dueDate = bill.due_date
            // A blank due date hides the "pay before" text while keeping its space in the layout.
            if ((dueDate != null) && (dueDate.isNotBlank())
                && (dueDate.isNotEmpty())
            ) {
                AppLog.d("LatestBill", "updateViews: dueDate is not blank && not empty: dueDate=${dueDate}")
                binding.dueDateTextView.visibility = View.VISIBLE

                binding.dueDateTextView.text =
                    getString(R.string.pay_before, dueDate)
            } else {
                binding.dueDateTextView.visibility = View.INVISIBLE
            }

            // This overwrites the text just formatted from total_outstanding with the
            // totalOutstanding field.
            binding.paymentAmountTextView.text =
                String.format("%.2f", bill.totalOutstanding)
        }
        else {
            // The loading animation stays visible in this branch. initBillBanner left the amount
            // views hidden.
            AppLog.d("LatestBill", TAG + "::updateViews: -> bill banner loading")
            binding.clBills.visibility = View.VISIBLE
            binding.payButton.visibility = View.INVISIBLE
        }

        // Enabled again on each update, so a pay button disabled before readiness level 100 can be
        // tapped once that level is reached.
        binding.payButton.isEnabled = true
        // Below readiness 100 the pay button is shown disabled. The credit card branch below can
        // still change its visibility.
        if (!TimeSelfCareAccountController.readinessLevel100()) {
            binding.payButton.visibility = View.VISIBLE
            binding.paidButton.visibility = View.INVISIBLE
            binding.btnAutoDebit.visibility = View.INVISIBLE
            binding.payButton.isEnabled = false
        }

        val creditCard = CreditCardDataController.creditCard()

        //handle payment button visibility:
        //with auto debit the auto debit button is shown instead of the payment buttons,
        //and while the auto debit flag is not known yet no payment button is shown
        if (creditCard?.cc_exist != null) {
            AppLog.d("LatestBill", "updateViews: auto debit flag ready -> hasCreditCard=${creditCard?.cc_exist}")
            // The !! is safe here because the enclosing check already proved cc_exist is non-null.
            if (creditCard?.cc_exist!!) { //has credit card
                binding.btnAutoDebit.visibility = View.VISIBLE
                binding.payButton.visibility = View.INVISIBLE
                binding.dueDateTextView.visibility = View.INVISIBLE
                binding.tvOnAutoDebit.visibility = View.VISIBLE
                binding.payButton.visibility = View.INVISIBLE
                binding.paidButton.visibility = View.INVISIBLE
            }
            else {
                binding.btnAutoDebit.visibility = View.GONE
                binding.tvOnAutoDebit.visibility = View.GONE
                // Without auto debit, any positive amount shows Pay. For example, 12.50 shows Pay,
                // while 0.00 shows Paid only if a bill was loaded, otherwise neither button.
                if (dueAmount > 0.0) {
                    //pay button show
                    binding.payButton.visibility = View.VISIBLE
                    binding.paidButton.visibility = View.INVISIBLE
                }
                else {
                    binding.payButton.visibility = View.INVISIBLE
                    binding.paidButton.visibility = if (bill != null) View.VISIBLE else View.INVISIBLE
                }
            }
        }
        else {
            // While the credit card flag is unknown, neither payment button is shown, whatever the
            // amount.
            AppLog.d("LatestBill", TAG + "::updateViews: auto debit flag not ready")
            binding.payButton.visibility = View.INVISIBLE
            binding.paidButton.visibility = View.INVISIBLE
        }

        if (account != null) {
            // Re-applied on each update so the shop icon follows allowShop. adjustShopButton then
            // combines it with the readiness level.
            binding.ivShop.isEnabled = (account?.allowShop ?: false)
            adjustShopButton()
        }
        else {
            binding.ivShop.isEnabled = false
        }

        // Callers pass !didAnimate, so the staggered entry runs only until the first animation
        // finishes.
        if (shouldAnimate) {
            animateViews()
        }
    }

    /**
     * Shows the what's new banner when enabled, otherwise its shimmer placeholder.
     */
    internal fun initWhatsNew(isEnabled: Boolean) {
        if (isEnabled) {
            binding.sflWhatsNew.visibility = View.GONE
            binding.sflWhatsNew.stopShimmer()

            binding.ivWhatsNew.visibility = View.VISIBLE
            binding.tvWhatsNewDesc.visibility = View.VISIBLE
        } else {
            binding.sflWhatsNew.visibility = View.VISIBLE
            binding.sflWhatsNew.startShimmer()

            binding.ivWhatsNew.visibility = View.INVISIBLE
            binding.tvWhatsNewDesc.visibility = View.INVISIBLE
        }
        // The "what's new" label follows the same flag, so taps on it are off while the shimmer
        // shows.
        binding.tvWhatsNew.isEnabled = isEnabled
        binding.tvWhatsNew.isClickable = isEnabled
    }

    /**
     * ivShop is only made clickable here. Its enabled state comes from allowShop and readiness in
     * adjustShopButton.
     */
    internal fun isEnableFourButtons(isEnabled: Boolean) {
        binding.ivBills.isEnabled = isEnabled
        binding.ivAutodebit.isEnabled = isEnabled
        binding.ivBillingInfo.isEnabled = isEnabled
        binding.ivBills.isClickable = isEnabled
        binding.ivAutodebit.isClickable = isEnabled
        binding.ivShop.isClickable = isEnabled
        binding.ivBillingInfo.isClickable = isEnabled
    }

    /**
     * Overrides the bills and auto debit states set by isEnableFourButtons with the readiness
     * level, so readiness wins whenever both are applied.
     */
    fun adjustShopButton() {
        val readiness100 = TimeSelfCareAccountController.readinessLevel100()

        binding.ivBills.isEnabled = readiness100
        binding.ivBills.isClickable = readiness100
        binding.ivAutodebit.isEnabled = readiness100
        binding.ivAutodebit.isClickable = readiness100
        // The shop icon is enabled only when both readiness is 100 and allowShop is true. A null
        // allowShop counts as false.
        binding.ivShop.isEnabled = readiness100 && (account?.allowShop ?: false)
        binding.ivShop.isClickable = readiness100

        // The what's new banner's image and text switch with readiness, matching what its click
        // handler opens.
        if (readiness100) {
            binding.ivWhatsNew.setImageDrawable(
                AppCompatResources.getDrawable(requireActivity(), R.drawable.promo_banner))
            binding.tvWhatsNewDesc.text = getString(R.string.check_out_our_referral_program)
        } else {
            binding.ivWhatsNew.setImageDrawable(
                AppCompatResources.getDrawable(requireActivity(), R.drawable.learn_selfcare_banner))
            binding.tvWhatsNewDesc.text = getString(R.string.get_ready_to_learn)
        }
    }

    /**
     * Resets the banner to its loading state. updateViews later hides the animation only when a
     * bill is present.
     */
    private fun initBillBanner() {
        AppLog.d(TAG, "initBillBanner show loading bill")
        //all child components of bill banner must be invisible
        binding.tvCurrency.visibility = View.INVISIBLE
        binding.tvTotalDue.visibility = View.INVISIBLE
        binding.paymentAmountTextView.visibility = View.INVISIBLE
        binding.dueDateTextView.visibility = View.INVISIBLE
        binding.tvOnAutoDebit.visibility = View.INVISIBLE
        binding.payButton.visibility = View.INVISIBLE
        binding.paidButton.visibility = View.INVISIBLE
        binding.btnAutoDebit.visibility = View.INVISIBLE

        binding.aniLoadingBill.visibility = View.VISIBLE
        binding.aniLoadingBill.playAnimation()
    }

    private fun animateViews() {
        val viewsToBeAnimated = arrayOf<View>(
            binding.accountNumberTextView,
            binding.serviceNameTextView,
            binding.accountStatusLayout,
            binding.dueDateTextView,
            binding.payButton
        )
        // Each view starts 60 px lower and transparent, then fades and slides up over 250 ms.
        // Delays are (index + 1) * 150, so 150 ms for the account number up to 750 ms for the pay
        // button, with the last one finishing at 1000 ms.
        viewsToBeAnimated.forEachIndexed { index, view ->
            view.clearAnimation()
            view.alpha = 0f
            view.translationY = 60f
            view.animate().run {
                duration = 250
                startDelay = ((index + 1) * 150).toLong()
                alpha(1f)
                translationY(0f)
                setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Fires for each of the five views, and any one of them marks the shared flag.
                    override fun onAnimationEnd(animation: Animator) {
                        didAnimate = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    /**
     * Only updateViews passes true, and only after checking that account is non-null, which the !!
     * below relies on.
     */
    private fun showHeaderAccountInfo(show: Boolean) {
        val ctx = context ?: return
        if (show) {
            val acct = account!!
            binding.accountNumberTextView.visibility = View.VISIBLE
            binding.serviceNameTextView.visibility = View.VISIBLE
            binding.accountStatusLayout.visibility = View.VISIBLE
            binding.sflAccountInfoHeader.visibility = View.GONE
            binding.sflAccountInfoHeader.stopShimmer()
            binding.accountNumberTextView.text = acct.accountNo
            binding.serviceNameTextView.text = acct.title
            binding.accountStatusTextView.text = acct.accountStatus?.getLocalizedTitle(ctx)
            // Only the active status gets the blue background. Any other status, or none, gets
            // gray.
            if (account?.accountStatus == Account.AccountStatus.active) {
                binding.accountStatusTextView.setBackgroundColor(
                    ContextCompat.getColor(ctx, R.color.my_blue)
                )
            } else {
                binding.accountStatusTextView.setBackgroundColor(
                    ContextCompat.getColor(ctx, R.color.my_gray)
                )
            }
        } else {
            binding.accountNumberTextView.visibility = View.INVISIBLE
            binding.serviceNameTextView.visibility = View.INVISIBLE
            binding.accountStatusLayout.visibility = View.INVISIBLE
            binding.sflAccountInfoHeader.visibility = View.VISIBLE
            binding.sflAccountInfoHeader.startShimmer()
        }
    }

    /**
     * The inner launch hides the swipe spinner right away instead of waiting for the reload.
     * Exceptions thrown directly by the two calls are logged, not rethrown.
     */
    private fun refreshPage() = lifecycleScope.launch {
        lifecycleScope.launch {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        try {
            reloadBillInfo()
            checkConnectionStatus()
        } catch (e: Exception) {
            AppLog.e(TAG, "refreshPage: Exception:${e.message}")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Only the Ready state queries the gateway. Every other state, including null, only logs.
     */
    private fun onNceStateChange(state: SelfcareActivityVM.State?) {
        AppLog.d(TAG, "onNceStateChange: $state")
        when(state) {
            SelfcareActivityVM.State.Ready -> {
                AppLog.d(TAG, "onNceStateChange: show nce feature")
                lifecycleScope.launch {
                    val resp = NCEWrapper.queryUserBindGateway()
                    if (resp.success) {
                        val devices = resp.data
                        if (devices != null) {
                            // first gateway with a usable device id
                            val gateway = devices.find { device ->
                                device.deviceId != "null" && !device.deviceId.isBlank()
                            }
                            val deviceId = gateway?.deviceId
                            if (deviceId != null) {
                                val resp2 = NCEWrapper.getConnectedDevices(deviceId)
                                if (resp2.success) {
                                    val connectedDevices = resp2.data

                                    // Counts devices that are online and are not access points.
                                    // The count is null when the response carries no data.
                                    val activeCount = connectedDevices?.count {
                                        !it.devInfo.isAp && it.devInfo.isOnline
                                    }
                                    showNumberOfConnectedDevice(activeCount)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                AppLog.d(TAG, "onNceStateChange: ($state) - Other than Ready, just hide devices count ui")
            }
        }
    }

    /**
     * Uses the account's first broadband service. It writes the "checking" message before the user
     * check, so with no stored user that message stays.
     */
    private fun checkConnectionStatus() {
        if (account == null) return
        val service = account!!.services.firstOrNull {
            it.category == Service.Category.broadband
        }
        if (service == null) return
        context ?: return
        binding.connectionStatusTextView.text = getString(R.string.message_connection_checking)
        AppLog.d(TAG, "checkConnectionStatus: checking connection status")
        val username = AppPref.getUser()
        if (username == null) return
        ApiHelper.checkConnStatus(
            username, account!!.accountNo, service.serviceId,
            AuthUser.current().session.token
        ) { resp ->
            if (isVisible) {
                updateConnectionStatusViews(resp)
            }
        }
    }

    /**
     * Good only when the service is CONNECTED and there is no error. UNKNOWN shows an ellipsis,
     * and every other case shows the down message.
     */
    private fun updateConnectionStatusViews(service: Service, error: Error? = null) {
        if (service.connectionStatus ==
            Service.ConnectionStatus.CONNECTED && error == null
        ) {
            binding.connectionStatusTextView.text =
                getString(R.string.message_connection_good).fromHtml()
        } else {
            if (service.connectionStatus == Service.ConnectionStatus.UNKNOWN) {
                binding.connectionStatusTextView.text = getString(R.string.placeholder_ellipsis)
            } else {
                binding.connectionStatusTextView.text =
                    getString(R.string.message_connection_down).fromHtml()
            }
        }
    }

    /**
     * Moves onto the main thread and checks isAdded and context first. Only a status of "ok"
     * counts as connected, so a null response or any other status shows the down message.
     */
    private fun updateConnectionStatusViews(resp: ResBasic?) = MainScope().launch {
        if (!isAdded) return@launch
        if (context == null) return@launch
        if (resp?.status == "ok") {
            binding.connectionStatusTextView.text = getString(R.string.message_connection_good).fromHtml()
        } else {
            binding.connectionStatusTextView.text = getString(R.string.message_connection_down).fromHtml()
        }
    }

    /**
     * A null account keeps the previous this.account, but the null is still passed to
     * loadAccountSummary.
     */
    override fun onCurrentAccountChanged(src: IAccountRepoListener.Source, account: Account?) {
        val sourceStr = account?.accountNo ?: "NULL"
        AppLog.i("LatestBill", TAG + "::onCurrentAccountChanged: account[${sourceStr}]" +
                "-> reload bill info")
        if (account != null) {
            this.account = account
        }
        // The load starts only while attached. Its callback redraws through lifecycleScope with no
        // entry animation.
        if (context != null) {
            startBillingInfoTime = System.currentTimeMillis()
            AppLog.d("LatestBill", TAG + "::onCurrentAccountChanged: reset counter")
            val username = AppPref.getUser()
            if (username != null) {
                TimeSelfCareAccountController.loadAccountSummary(username, account) {
                    if (it != null) {
                        AppLog.e(TAG, "onCurrentAccountChanged: exception : ${it.message}")
                    }
                    lifecycleScope.launch {
                        updateViews()
                    }
                }
            } else {
                AppLog.e(TAG, "onCurrentAccountChanged: missing username " +
                        ", abort loadAccountSummary")
            }
        }
    }

    /**
     * The first ready account triggers a full refresh. A different account triggers a refresh
     * behind the header shimmer, and an equal account only needs the updateViews call at the end.
     */
    override fun onAccountInfoReady(src: IAccountRepoListener.Source, acc: Account) {
        AppLog.d(TAG, "onAccountInfoReady: [$src] -> updateViews")
        isEnableFourButtons(true)
        if (account == null) {
            account = TimeSelfCareAccountController.currentAccount
            context?.let { refresh(it, account) }
        }
        else {
            // The switch is detected with !=, so a new but equal Account object does not trigger a
            // reload.
            if (account != acc) {
                account = acc
                AppLog.d(TAG, "onAccountInfoReady start shimmer")
                isSwitchingAccounts = true
                showHeaderAccountInfo(false)
                initWhatsNew(true)
                context?.let { refresh(it, account) }
            }
        }
        // Runs right away, so while a switch is in progress it only keeps the shimmer. The refresh
        // callback redraws with the new data.
        updateViews(!didAnimate)
    }

    override fun onServiceInfoReady(src: IAccountRepoListener.Source, account: Account) {
        // Runs on each service update, so the status text is re-checked once services, and with
        // them the broadband service, are available.
        checkConnectionStatus()
    }

    /**
     * Time of the last shop launch in epoch milliseconds, used by the two-second limiter in the
     * shop click handler.
     */
    private var lastNavigateToShop = 0L

    private fun showNumberOfConnectedDevice(totalOnlineDevice: Int?) {
    }

}
