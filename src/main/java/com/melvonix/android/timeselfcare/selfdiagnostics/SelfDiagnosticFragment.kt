/*
 * Runs a broadband self-diagnostic for one account and turns the server's answer into a status
 * screen with one next-step button. newInstance puts the account number in the arguments, onCreate
 * resolves it to an Account, and onViewCreated wires the buttons and calls performSelfDiagnostics,
 * which adds a loading child fragment while SelfDiagnosticsController does the request. changeUI
 * parses the JSON reply into ResponseSelfDiagnostic and stores it on the activity-scoped
 * SelfDiagnosticVM, and its action string picks the icon and button. onClickAction maps the same
 * strings to navigation, web pages, live chat, payment, tickets or a rerun.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.popFragmentStack
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.openExternalWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.SelfDiagnosticsController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.response.ResponseSelfDiagnostic
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.FragmentSelfDiagnosticsBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.Mock
import com.melvonix.android.timeselfcare.payment.PaymentActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Because the view model comes from activityViewModels, the stored reply and account number are
 * shared with every fragment of the same activity that uses it.
 */
class SelfDiagnosticFragment: FragmentDialog() {
    private var account: Account? = null
    /**
     * Read from the arguments; when it is null, onCreate returns before any account lookup.
     */
    private var accountAccountNo: String? = null
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    lateinit var binding: FragmentSelfDiagnosticsBinding

    /**
     * True from onPause or onSaveInstanceState until the next onResume; while it is true, a
     * diagnostic reply is logged but not applied to the views, and it is not replayed on resume.
     */
    private var mIsStateInstanceSaved = false
    /**
     * These keys are compared with response.data.action in changeUI and with urlType in
     * clickSpanListener, and they are passed to onClickAction, so they must match the server's
     * strings exactly, case included.
     */
    private val SHOW_MSG = "show_msg"
    private val UPGRADE_FIRMWARE = "upgrade_firmware"
    private val SPEED_TEST = "speed_test"
    private val RAISE_TICKET = "raise_ticket"
    private val VIEW_TICKET = "view_ticket"
    private val TROUBLESHOOT = "troubleshoot"
    private val BACK = "back"
    private val RUN_DIAGNOSTIC = "run_diagnostic"
    private val CHECK_STATUS = "check_status"
    private val LIVE_CHAT = "live_chat"
    private val MAKE_PAYMENT = "make_payment"
    private val SIGN_UP = "sign_up"
    /**
     * Set only by a VIEW_TICKET reply, where a null id becomes empty; while it is empty,
     * viewTicket returns without doing anything.
     */
    var ticket_id = ""

    val selfDiagnosticVM by activityViewModels<SelfDiagnosticVM>()

    companion object {
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"

        const val TAG = "SelfDiagnosticFragment"

        // Unlike the other keys it sits in the companion and is visible outside the class; it is a
        // plain val rather than const but is matched the same way.
        val SET_APPOINTMENT = "set_appointment"

        // For example, newInstance("A1") stores "A1" under BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG; with
        // no argument a null is stored, and onCreate logs and stops.
        fun newInstance(accountAccountNo: String? = null): SelfDiagnosticFragment {
            return SelfDiagnosticFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, accountAccountNo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing key or a non-String value into null.
        accountAccountNo = arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String
        accountAccountNo = accountAccountNo ?: run {
            AppLog.e(TAG, "onCreate: failed to get accountAccountNo -> abort")
            // Returning here leaves account null and skips setting accountNo on the view model.
            return
        }
        // The view model gets the resolved account's number, which is null when no account
        // matches, even though the lookup used a non-null number.
        account = AccountDataController.getAccountByAccountNo(accountAccountNo!!)
        selfDiagnosticVM.accountNo = account?.accountNo
        account ?: kotlin.run {
            AppLog.e(TAG, "onCreate: failed to get account details -> abort")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfDiagnosticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the diagnostic starts, so the end signal for the
        // loading fragment is not missed; tying it to viewLifecycleOwner stops delivery once the
        // view is destroyed.
        selfDiagnosticVM.loadingAnimationEnd.observe(viewLifecycleOwner) {
            onLoadingAnimatedEnd(it)
        }

        initializeView()

        // The mock test-case picker stays hidden, so a diagnostic started from this screen runs
        // without choosing a mock case.
        binding.tilMockTestCase.visibility = View.GONE

        // A diagnostic starts each time the view is created, so a recreated view sends the request
        // again.
        performSelfDiagnostics(RUN_DIAGNOSTIC)
    }

    private fun onMockTestCaseClick(view: View) {
        showMockTestCasePopupList()
    }
    /**
     * Lists Mock.mockTestCaseList in a popup anchored to the mock field; picking an entry writes
     * it into the field and reruns the diagnostic.
     */
    private fun showMockTestCasePopupList() {
        val context = context ?: return

        val tcList = Mock.mockTestCaseList
        val et = binding.etMockTestCase
        val plainListPopUpWindow = UIUtils.getPlainListPopUpWindow(tcList, context, et)
        plainListPopUpWindow.setOnItemClickListener { adapterView, view, position, id ->
            val tcSelected = Mock.mockTestCaseList[position]
            AppLog.d(TAG, "tcSelected = $tcSelected")
            binding.etMockTestCase.setText(tcSelected)
            plainListPopUpWindow.dismiss()
            performSelfDiagnostics(RUN_DIAGNOSTIC)
        }
        plainListPopUpWindow.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        mIsStateInstanceSaved = true
    }

    override fun onPause() {
        super.onPause()

        mIsStateInstanceSaved = true
    }

    /**
     * Clearing the flag here lets replies that arrive after resume update the UI again.
     */
    override fun onResume() {
        super.onResume()

        mIsStateInstanceSaved = false
    }


    private fun initializeView() {

        binding.btnBackToHome.setOnClickListener {
            AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click back to home")
            onClickAction(BACK)
        }

        // A rerun takes the same path as the first run, including a new loading fragment.
        binding.layoutWifiStrength.btnRunDiagnosticsAgain.setOnClickListener {
            onRunDiagnosticsAgainClicked()
        }
        // Only the wifi-strength load is repeated; the diagnostic itself is not sent again.
        binding.layoutWifiStrength.btnNceTryWifiTurnOnAgain.setOnClickListener {
            onNceTryWifiTurnOnAgainClciked()
        }
    }

    /**
     * Shows the controls for exactly one action and hides the rest. null, SHOW_MSG or any unlisted
     * string leaves only the description and image, with the back button hidden too. For example,
     * LIVE_CHAT shows btnLiveChat and btnBackToHome and hides the payment, appointment and
     * charge-note views.
     */
    private fun toggleViewForAction(action: String?) {

        /* This button contains 2 button (View Ticket and raise ticket in one button). */
        binding.btnRaiseViewTicket.visibility = if (action == RAISE_TICKET){
            binding.btnRaiseViewTicket.text = getString(R.string.raise_ticket)
            View.VISIBLE
        } else if (action == VIEW_TICKET){
            binding.btnRaiseViewTicket.text = getString(R.string.view_ticket_status)
            View.VISIBLE
        } else View.GONE

        binding.btnRunSpeedTest.visibility = View.GONE
        binding.btnUpdateFirmware.visibility = if (action == UPGRADE_FIRMWARE) View.VISIBLE else View.GONE
        binding.btnTroubleshoot.visibility = if (action == TROUBLESHOOT) View.VISIBLE else View.GONE
        binding.btnCheckStatus.visibility = if(action == CHECK_STATUS) View.VISIBLE else View.GONE
        binding.btnLiveChat.visibility = if (action == LIVE_CHAT) View.VISIBLE else View.GONE
        binding.btnSignUp.visibility = if (action == SIGN_UP) View.VISIBLE else View.GONE

       // The charge note appears only together with the appointment button; its "chat with us"
       // span uses clickSpanListener, which opens chat only when the last reply's urlType is
       // LIVE_CHAT.
       binding.btnSetAppointment.visibility = if (action == SET_APPOINTMENT) {
            binding.clChargeNote.visibility = View.VISIBLE
            binding.tvChargeNote.text =getString(R.string.you_may_be_charged_for_onsite).fromHtml()
            Util.clickify(
                    binding.tvChargeNote,
                    "chat with us",
                    clickSpanListener
            )
            View.VISIBLE
        } else {
            binding.clChargeNote.visibility = View.GONE
            View.GONE
        }

        // The payment button and the other-payment link share one visibility; the "click here."
        // span also goes through clickSpanListener and so also depends on urlType.
        if(action == MAKE_PAYMENT) {
            binding.btnMakePayment.visibility = View.VISIBLE
            binding.tvOtherPayment.visibility = View.VISIBLE
            binding.tvOtherPayment.text = getString(R.string.for_other_payment_method_click_here).fromHtml()
            Util.clickify(
                binding.tvOtherPayment,
                "click here.",
                clickSpanListener)
        }
        else {
            binding.btnMakePayment.visibility = View.GONE
            binding.tvOtherPayment.visibility = View.GONE
        }


        // Back to home is offered only with these four actions.
        binding.btnBackToHome.visibility = if(action == SPEED_TEST || action == RAISE_TICKET
            || action == LIVE_CHAT  || action == SET_APPOINTMENT) View.VISIBLE else View.GONE

    }

    /**
     * Carries out the effect for a button key; keys that are not listed, such as SHOW_MSG, do
     * nothing. TROUBLESHOOT and SET_APPOINTMENT act only when the host is a
     * SelfDiagnosticActivity, and SET_APPOINTMENT logs an error when it is not.
     */
    private fun onClickAction(button : String) {

        when (button) {
            BACK -> {
                activity?.onBackPressed()
            }

            RAISE_TICKET -> {
                raiseTicket()
            }

            VIEW_TICKET -> {
                viewTicket()
            }

            SPEED_TEST -> openExternalWebUrl("http://speedtest.example", "Run Speed Test")
            UPGRADE_FIRMWARE -> updateFirmwareDialog()
            TROUBLESHOOT -> {
                val activity = activity
                // The troubleshooting screen belongs to the host activity, so with any other host
                // the click does nothing.
                if (activity is SelfDiagnosticActivity) {
                    activity.openTroubleshootingFragment()
                }
            }

            CHECK_STATUS, SIGN_UP -> {

                // Both actions open the url of the last stored reply; a null or empty url makes
                // the click a no-op.
                val url = selfDiagnosticVM.selfDiagnostic?.data?.url
                if (!url.isNullOrEmpty()) {
                    openExternalWebUrl(url, "Diagnostic Result")
                }

            }

            LIVE_CHAT -> openLiveChat()
            MAKE_PAYMENT -> {
               // Nothing happens when the fragment is detached and has no activity.
               val activity = activity
                if (activity != null) {
                    activity.startActivity(PaymentActivity.newLaunchIntent(activity))
                }
            }

            SET_APPOINTMENT -> {
                val activity = activity
                if (activity != null) {
                    if (activity is SelfDiagnosticActivity) {
                        activity.openAppointmentActivity()
                    } else {
                        AppLog.e(TAG, "onClickAction: activity not match -> abort")
                    }
                }
            }
        }
    }
    /**
     * Live chat opens only inside SelfDiagnosticActivity; with any other host, or when detached,
     * the click gets no response.
     */
    private fun openLiveChat() {
        activity?.let {
            if (it is SelfDiagnosticActivity) {
                FreshChatHelper.showSelectionIfOnline(it, false)
            }
        }
    }

    /**
     * Handles the spans in the charge note and the other-payment text. It reads urlType from the
     * last stored reply, so before any reply, or with a urlType other than LIVE_CHAT, a tap only
     * logs.
     */
    private val clickSpanListener = object : Util.ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: clickSpanListener")
            val urlType = selfDiagnosticVM.selfDiagnostic?.data?.urlType ?: return
            if (urlType == LIVE_CHAT) {
                openLiveChat()
            }
        }
    }

    /**
     * Unlike clickSpanListener, this opens live chat without checking the reply; changeUI attaches
     * it to the "chat with us" phrase in the server message.
     */
    private val chatWithUsClickSpanListener = object : Util.ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: chatWithUsClickSpanListener")
            openLiveChat()
        }
    }


    /**
     * Sends action for this account: RUN_DIAGNOSTIC for a check, or UPGRADE_FIRMWARE after the
     * firmware dialog. The account needs a broadband service with a serviceId, and the fragment
     * must have a context; otherwise the method returns before the loading fragment is added, so
     * no spinner is left behind.
     */
    private fun performSelfDiagnostics(action: String) {
        val services = account?.services

        // Only the first broadband service is checked; any further broadband services are ignored.
        val service = services?.firstOrNull { it.category == Service.Category.broadband }
        if (service?.serviceId == null) {
            AppLog.e(TAG, "performSelfDiagnostics: serviceId is null -> abort")
            return
        }

        val context = context ?: return
        // The loading fragment is added before the request so that it covers the screen for the
        // whole call.
        showLoadingAnimation()
        selfDiagnosticVM.accountNo = account?.accountNo
        SelfDiagnosticsController.performSelfDiagnostics(action, account!!, context,
                object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject> {
                    override fun onComplete(responseObject: JSONObject?, error: Error?) {
                        AppLog.d(TAG, responseObject.toString())
                        try {

                            // Runs for every reply, success or error, so the loading fragment is
                            // asked to end even when the UI is not updated.
                            selfDiagnosticVM.checkCanStopLoadingAnimation()

                            if (responseObject != null) {
                                // The UI changes only while the fragment is attached, its activity
                                // is alive and its state is not yet saved. Otherwise the reply is
                                // not stored either, because changeUI is where selfDiagnostic is
                                // set.
                                if (isAdded && !requireActivity().isDestroyed && !requireActivity().isFinishing && !mIsStateInstanceSaved) {
                                    changeUI(responseObject)
                                }
                            } else if (error != null) {
                                // A null response with an error shows the error's message; a null
                                // response with no error falls back to the not-available string.
                                showErrorDialog(Exception(error.message))
                            }
                            else {
                                showErrorDialog(Exception(getString(R.string.self_diagnostics_not_available)))
                            }

                            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {

                            }
                        }
                        catch (e: Exception)
                        {
                            // Exceptions raised in this block, such as requireActivity or
                            // getString after detach, are logged here and do not leave the
                            // callback.
                            AppLog.e(TAG, "performSelfDiagnostics onComplete : Exception-cause["+e.cause+"] msg["+e.message+"]")
                            AppLog.ex(TAG, e)
                        }
                    }

                }, null
        )
    }




    /**
     * Stamps startLoadingTime on the view model, then adds the loading fragment over rootView
     * under the tag "loadDiagnostic", which onLoadingAnimatedEnd looks up later. Each call adds
     * another instance, and this method removes none.
     */
    private fun showLoadingAnimation() {
        selfDiagnosticVM.startLoadingTime = System.currentTimeMillis()
        childFragmentManager.beginTransaction().add(
            binding.rootView.id,
            SelfDiagnosticLoadingFragment.newInstance(),
            "loadDiagnostic"
        )
            .commit()
    }

    /**
     * Acts only on true and ignores null or false. popFragmentStack is called only when the tagged
     * loading fragment is the last child fragment, so a child added after it is not popped by
     * mistake.
     */
    private fun onLoadingAnimatedEnd(ended: Boolean?) {
        if (ended == true) {
            // lifecycleScope runs the lookup on the main thread and cancels it when the fragment's
            // lifecycle ends.
            lifecycleScope.launch {
                val loadingFragment =
                    childFragmentManager.findFragmentByTag("loadDiagnostic")
                val currentTopFragment = childFragmentManager.fragments.lastOrNull()

                if (loadingFragment == currentTopFragment) {
                    popFragmentStack()
                }
            }
        }
    }



    /**
     * Parses the reply and stores it on the view model for onClickAction and the span listeners.
     * It then renders the HTML message and lays out the screen for data.action.
     */
    private fun changeUI(jsonObject: JSONObject) {
        val activity = this.activity
        // These sizes apply when the fragment is detached; when attached, the icon takes 20% of
        // screen width and 15% of screen height, so 1080x2400 gives 216x360.
        var width = 200
        var height = 150

        activity?.let {
           width = (UIUtils.getDeviceSizes(it, "screen_width") * 0.2).toInt()
           height = (UIUtils.getDeviceSizes(it, "screen_height") * 0.15).toInt()
        }

        val gson = Gson()
        // Gson cannot read an org.json object directly, so the object is turned into a string
        // first.
        val response = gson.fromJson(jsonObject.toString(), ResponseSelfDiagnostic::class.java)
        selfDiagnosticVM.selfDiagnostic = response
        val msg = HtmlCompat.fromHtml(response.data.msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvDiagnosticsDescription.text = msg
        // LinkMovementMethod makes links in the HTML, and the spans added next, respond to taps.
        binding.tvDiagnosticsDescription.movementMethod = LinkMovementMethod.getInstance()

        // The lowercase phrase is checked first; when both casings appear, only the lowercase one
        // becomes a chat link.
        if (msg.toString().contains("chat with us")){
            Util.clickify(
                    binding.tvDiagnosticsDescription,
                    "chat with us",
                    chatWithUsClickSpanListener
            )
        }
        else
        if (msg.toString().contains("Chat with us")){
            Util.clickify(
                    binding.tvDiagnosticsDescription,
                    "Chat with us",
                    chatWithUsClickSpanListener
            )
        }
        // Each listed action sets the server icon and shows its button. setOnClickListener
        // replaces the previous listener on every reply, so the RAISE_TICKET log uses the newest
        // subject. All actions except SHOW_MSG and SPEED_TEST hide the wifi-strength panel;
        // SHOW_MSG leaves the panel as it was.
        when (response.data.action) {
            SHOW_MSG -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(SHOW_MSG)
            }

            UPGRADE_FIRMWARE -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(UPGRADE_FIRMWARE)
                binding.btnUpdateFirmware.setOnClickListener {
                    AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click upgrade firmware")
                    onClickAction(UPGRADE_FIRMWARE)
                }
                hideWifiStregthLayout()
            }

            SPEED_TEST -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(SPEED_TEST)
                binding.btnRunSpeedTest.setOnClickListener {
                    AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click speed test")
                    onClickAction(SPEED_TEST)
                }

                // The wifi-strength panel is loaded and shown only when the view model reports
                // that device type; otherwise the panel is hidden.
                if (selfDiagnosticVM.isUsingHuaweiDevice()) {
                    updateWifiStrengthLayout()
                } else {
                    hideWifiStregthLayout()
                }
            }

            RAISE_TICKET -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(RAISE_TICKET)
                binding.btnRaiseViewTicket.setOnClickListener {
                    AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click raise ticket. ${response.data.subject}")
                    onClickAction(RAISE_TICKET)
                }
                hideWifiStregthLayout()
            }

            VIEW_TICKET -> {
                // A null ticket_id becomes empty, which later makes viewTicket return early.
                ticket_id = response.data.ticket_id ?: ""
                setImage(response.data.icon, width, height)
                toggleViewForAction(VIEW_TICKET)
                binding.btnRaiseViewTicket.setOnClickListener {
                    AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click view ticket")
                    onClickAction(VIEW_TICKET)
                }
                hideWifiStregthLayout()
            }

            TROUBLESHOOT -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(TROUBLESHOOT)
                binding.btnTroubleshoot.setOnClickListener {
                    AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click Troubleshoot")
                    onClickAction(TROUBLESHOOT)
                }
                hideWifiStregthLayout()
            }

            CHECK_STATUS -> {
              setImage(response.data.icon, width, height)
              toggleViewForAction(CHECK_STATUS)
              binding.btnCheckStatus.setOnClickListener {
                AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click Check Status")
                onClickAction(CHECK_STATUS)
              }
                hideWifiStregthLayout()
            }

            LIVE_CHAT -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(LIVE_CHAT)
                binding.btnLiveChat.setOnClickListener {
                AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click Live Chat")
                onClickAction(LIVE_CHAT)
                 }
                hideWifiStregthLayout()
            }

            MAKE_PAYMENT -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(MAKE_PAYMENT)
                binding.btnMakePayment.setOnClickListener {
                AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click Make Payment")
                onClickAction(MAKE_PAYMENT)
                 }
                hideWifiStregthLayout()
            }

            SIGN_UP -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(SIGN_UP)
                binding.btnSignUp.setOnClickListener {
                AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click Sign Up")
                onClickAction(SIGN_UP)
                }
                hideWifiStregthLayout()
            }

            SET_APPOINTMENT -> {
                setImage(response.data.icon, width, height)
                toggleViewForAction(SET_APPOINTMENT)
                binding.btnSetAppointment.setOnClickListener {
                    AppLog.setCustomKey("User Action","SelfDiagnosticFragment: click Sign Up")
                    onClickAction(SET_APPOINTMENT)

                }
                hideWifiStregthLayout()
            }

            else -> {
                // An unrecognised action gets the bundled warning drawable at the computed size,
                // with every action button hidden.
                binding.ivDiagnosticsStatus.setImageResource(R.drawable.ic_warning)
                binding.ivDiagnosticsStatus.layoutParams.width = width
                binding.ivDiagnosticsStatus.layoutParams.height = height

                toggleViewForAction(null)
                hideWifiStregthLayout()
            }
        }
    }

    private fun setDescriptionText(response: ResponseSelfDiagnostic) {
        binding.tvDiagnosticsDescription.text = response.data.msg.fromHtml()
        val urlText = selfDiagnosticVM.selfDiagnostic?.data?.urlText
        urlText ?: return

        Util.clickify(
            binding.tvDiagnosticsDescription,
            urlText,
            clickSpanListener)
    }

    /**
     * A url ending in .json is treated as an animation and played in the animation view. Anything
     * else is loaded as an image, showing the app icon while it loads and ic_remove on failure.
     * The two views are toggled so that only one is visible.
     */
    private fun setImage(url: String, width: Int, height: Int) {
        val context = context ?: return

        if (url.endsWith(".json")) {
           binding.ltDiagnosticsStatus.visibility = View.VISIBLE
            binding.ltDiagnosticsStatus.setAnimationFromUrl(url)
            binding.ltDiagnosticsStatus.playAnimation()
            binding.ivDiagnosticsStatus.visibility = View.GONE
        } else {
            binding.ivDiagnosticsStatus.visibility = View.VISIBLE

            val requestBuilder = Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_time_app)
                .error(R.drawable.ic_remove)
                .apply(RequestOptions().override(width, height))

            requestBuilder.into(binding.ivDiagnosticsStatus)

            binding.ltDiagnosticsStatus.visibility = View.GONE
        }
    }

    /**
     * The upgrade starts only when the user taps OK, which reruns performSelfDiagnostics with
     * UPGRADE_FIRMWARE; an exception while showing the dialog is logged and swallowed.
     */
    private fun updateFirmwareDialog() {
        try{
            NewCommonDialog.showSimpleDialog(activity, getString(R.string.bear_with_us), getString(R.string.logged_out_shortly_for_the_firmware_update), R.string.ok, {

                AppLog.d(TAG, "showSimpleDialog : onClick = OK")
                performSelfDiagnostics(UPGRADE_FIRMWARE)

            }, true )

        }
        catch (e: Exception)
        {
            AppLog.e(TAG, "refresh: Exception-cause["+e.cause+"] msg["+e.message+"]")
            AppLog.ex(TAG, e)
        }
    }


    /**
     * Needs a username, the current account number, a session token and a stored reply. If any of
     * these is missing it shows a failure dialog and stops; otherwise it shows progress and runs
     * raiseTicketRequest on the IO dispatcher.
     */
    private fun raiseTicket() {
        val currentAccount = TimeSelfCareAccountController.currentAccount
        // Falls back to AppPref.getUser when the current account has no profile username.
        val username = currentAccount?.profile?.username ?: AppPref.getUser()
        // The number comes from the app's current account, which can differ from the account this
        // fragment was opened for.
        val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
        val user = AuthUser.current()
        val token = user.session.token

        if (username == null || accountNo == null || token == null || selfDiagnosticVM.selfDiagnostic?.data == null) {
            // the session token itself is never written to the log
            AppLog.i(TAG, "username[$username] accountNo[$accountNo] token[${if (token == null) "null" else "<hidden>"} selfDiagnostic[${selfDiagnosticVM.selfDiagnostic}]]")
            NewCommonDialog.showSimpleDialog(activity, getString(R.string.error), getString(R.string.failed_to_create_ticket),
                    R.string.ok, null)
            return
        }




        showProgressBar(true)
        // Dispatchers.IO keeps the request off the main thread, and the coroutine is cancelled if
        // the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            raiseTicketRequest(username,this@SelfDiagnosticFragment, accountNo, user)
        }
    }

    /**
     * As a property initializer, this registers while the fragment is being constructed, before it
     * is created, which the Activity Result API requires. A RESULT_OK result opens the ticket
     * view.
     */
    var resultLauncherTicketCreationComplete: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            viewTicket()
        }
    }


    /**
     * Needs ticket_id from a VIEW_TICKET reply and a current account with a non-empty number;
     * otherwise it returns silently. It reloads the tickets for the view model's account, then
     * opens TicketActivity for ticket_id whether the load succeeded or failed.
     */
    private fun viewTicket() {
        val context = context ?: return
        val currentAccount = TimeSelfCareAccountController.currentAccount
        val accountNo = currentAccount?.accountNo

        if (ticket_id.isEmpty() || currentAccount == null || accountNo.isNullOrEmpty()) {
            return
        }

        showProgressBar(true)
        val account = AccountDataController.getAccountByAccountNo(selfDiagnosticVM.accountNo!!)
        TicketDataController.loadTickets(
            context = context,
            account = account,
            listener = object : TimeSelfCareRestClient.LoadListListener<Ticket> {
                // The list, the counts and the error are ignored; the callback only ends the
                // progress indicator and navigates.
                override fun onComplete(list: List<Ticket>?, offset: Int, totalCount: Int, e: Error?) {
                    showProgressBar(false)
                    val intent = TicketActivity.newLaunchIntent(
                        context,
                        ticket_id,
                        selfDiagnosticVM.accountNo!!
                    )
                    startActivity(intent)
                }
            }
        )
    }


    private fun onRunDiagnosticsAgainClicked() {
        performSelfDiagnostics(RUN_DIAGNOSTIC)
    }

    private fun onNceTryWifiTurnOnAgainClciked() {
        updateWifiStrengthLayout()
    }

    /**
     * The panel becomes visible at once while loadWifiStrength fills it in asynchronously; with no
     * activity, the panel is shown without any load.
     */
    private fun updateWifiStrengthLayout() {
        val context = activity
        if (context != null) {
            lifecycleScope.launch {
                loadWifiStrength(context, this@SelfDiagnosticFragment)
            }
        }
        binding.layoutWifiStrength.rootView.visibility = View.VISIBLE
    }

    /**
     * Maps a score to one of three tiers, paints the panel and returns the tier: 80 or more is
     * good (3), 60 or more is fair (2), and anything lower is weak (1). For example, 79.9 is fair
     * and sets the fair problem text, while 80 is good and sets no problem text.
     */
    internal fun setImageIconAndText(finalScore: Float): Int {
        val type: Int
        @DrawableRes
        val imageResId : Int
        @StringRes
        val textResId : Int
        val strQuality: String?
        if (finalScore >= 80) {
            imageResId = R.drawable.ic_nce_rssi_good
            textResId = R.string.nce_wifi_signal_good
            type = 3
            strQuality = null
        } else if (finalScore >= 60) {
            imageResId = R.drawable.ic_nce_rssi_fair
            textResId = R.string.nce_wifi_signal_fair
            type = 2
            strQuality = getString(R.string.nce_wifi_strength_fair_problem)
        } else {
            imageResId = R.drawable.ic_nce_rssi_weak
            textResId = R.string.nce_wifi_signal_weak
            type = 1
            strQuality = getString(R.string.nce_wifi_strength_weak_problem)
        }

        val layoutWifiStrength = binding.layoutWifiStrength
        layoutWifiStrength.ivSignal.setImageResource(imageResId)
        layoutWifiStrength.tvSignal.text = getString(textResId)
        // A null value clears the problem text when the signal is good.
        layoutWifiStrength.tvWifiProblemDesc.text = strQuality
        layoutWifiStrength.tvSuggestionDesc.text = getString(R.string.nce_wifi_strength_suggestion).fromHtml()
        // type is always 1, 2 or 3 here, so every path sets a text colour.
        when (type) {
            1 -> {
                layoutWifiStrength.tvSignal.setTextColor(
                    ContextCompat.getColor(
                        layoutWifiStrength.tvSignal.context,
                        R.color.nce_wifi_strength_weak
                    )
                )
            }
            2 -> {
                layoutWifiStrength.tvSignal.setTextColor(
                    ContextCompat.getColor(
                        layoutWifiStrength.tvSignal.context,
                        R.color.nce_wifi_strength_fair
                    )
                )
            }
            3 -> {
                layoutWifiStrength.tvSignal.setTextColor(
                    ContextCompat.getColor(
                        layoutWifiStrength.tvSignal.context,
                        R.color.nce_wifi_strength_good
                    )
                )
            }
        }
        return type
    }

    private fun hideWifiStregthLayout() {
       binding.layoutWifiStrength.rootView.visibility = View.GONE
    }


}
