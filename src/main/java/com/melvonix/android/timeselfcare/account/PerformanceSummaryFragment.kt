package com.melvonix.android.timeselfcare.account

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.SelfcareActivityVM.State
import com.melvonix.android.timeselfcare.SelfcareActivityVM.State.NoHuaweiDevice
import com.melvonix.android.timeselfcare.SelfcareActivityVM.State.NoHuaweiDeviceFromCache
import com.melvonix.android.timeselfcare.SelfcareActivityVM.State.UsingHuaweiFromCache
import com.melvonix.android.timeselfcare.SelfcareActivityVM.State.UsingHuaweiNoGatewayFromCache
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.account.controlhub.ControlHubVideoHorizontalAdapter
import com.melvonix.android.timeselfcare.appointment.AppointmentActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.loadConnectionStatus
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.SsidDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.model.Ssid
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetAppointment
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.FragmentPerformanceSummaryBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.devins.DeviceInstallationActivity
import com.melvonix.android.timeselfcare.nce.gateway.AppPermissionController
import com.melvonix.android.timeselfcare.nce.gateway.GatewaySetupVM
import com.melvonix.android.timeselfcare.nce.gateway.NceGatewaySetupDialog
import com.melvonix.android.timeselfcare.nce.gateway.NcePopupDialog
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlActivity
import com.melvonix.android.timeselfcare.nce.wificonfig.WifiConfigActivity
import com.melvonix.android.timeselfcare.pppoe.LinkContentDlg
import com.melvonix.android.timeselfcare.selfdiagnostics.SelfDiagnosticActivity
import com.melvonix.android.timeselfcare.selfdiagnostics.SelfDiagnosticFragment
import com.melvonix.android.timeselfcare.ssid.SsidActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.melvonix.android.timeselfcare.ticket.video.FullScreenYoutubeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import my.com.pelnemex.huaweince.nce.Action

/**
 * Serves AccountDetailFragment.ContentProvider through refresh and
 * TimeSelfCareAccountController.Listener through onServiceInfoReady. It registers as a listener in
 * onViewCreated and unregisters in onDestroyView, so callbacks arrive only while a view exists.
 */
class PerformanceSummaryFragment : FragmentDialog(),
    AccountDetailFragment.ContentProvider,
    TimeSelfCareAccountController.Listener {


    /**
     * Assigned in onCreateView; every method that touches a view goes through this binding, so
     * those methods assume the view has been created.
     */
    internal lateinit var binding: FragmentPerformanceSummaryBinding

    /**
     * Stays uninitialized when onViewCreated cannot resolve an account. onStart and
     * checkConnectionStatus test isInitialized before they use it; the tap handlers,
     * checkAppointment and getChangeSsid overwrite it with the current account when one exists.
     */
    internal lateinit var account: Account

    /**
     * True from the moment checkAppointment decides to fetch until the request ends or throws.
     * onAppointmentDataChanged and onServiceInfoReady read it so they do not start a second fetch
     * while one is running.
     */
    private var isCheckingAppointment = false

    /**
     * These two flags record whether the connection status and the video list have reported since
     * the last pull-to-refresh. refreshPage sets both to false, updateConnectionStatusViews and
     * onVideoListChanged set them to true, and checkCanCloseSwipeRefreshLayout stops the spinner
     * only when both are true.
     */
    var connectionStatusUpdated = false
    var youtubeListUpdated = false

    /**
     * activityViewModels returns the same instance for every fragment of the host activity, so
     * appointment data, the video list, the action and the NCE state are shared with that activity
     * rather than kept by this fragment.
     */
    private val selfcareActivityVM by activityViewModels<SelfcareActivityVM>()

    private val gatewaySetupVM by activityViewModels<GatewaySetupVM>()

    /**
     * Built in onCreateView because it needs the fragment instance; showGatewaySetupDialog uses it
     * to ask for fine location before the setup dialog opens.
     */
    private lateinit var myAppPermissionChecker: MyAppPermissionController

    /**
     * Launchers are created as property initializers because the Activity Result API requires
     * registration before the fragment is started. For Wi-Fi config, only an OK result whose
     * "action" extra is "unbind_gateway" changes anything: it calls selfcareActivityVM.reinit, so
     * the NCE state seen by stateObserver can change. Every other result is only logged.
     */
    var wifiConfigResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val dataIntent = result.data
                // get the string value from the intent
                val action = dataIntent?.getStringExtra("action")
                if (action == "unbind_gateway") {
                    AppLog.d(TAG, "showWifiConfigActivity: unbind gateway detected")
                    selfcareActivityVM.reinit()
                    return@registerForActivityResult
                }
                AppLog.d(TAG, "wifiConfigActivityResult: RESULT_OK, not handle")
                return@registerForActivityResult
            }

            // if we get here, something wrong....
            AppLog.d(TAG, "wifiConfigActivityResult: not RESULT_OK")
        }

    /**
     * An OK result from the appointment screen clears the cached response before it posts null.
     * postValue reaches the observer later on the main thread, and by then respGetAppointment is
     * null, so onAppointmentDataChanged hides the card and calls checkAppointment instead of
     * treating null as "no appointment".
     */
    private val appointmentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                AppLog.d(TAG, "appointmentResultLauncher: RESULT_OK -> (reset appointment payload changed -> check appointment")
                selfcareActivityVM.respGetAppointment = null
                selfcareActivityVM.appointmentData.postValue(null)
                return@registerForActivityResult
            }

            // if we get here, something wrong....
            AppLog.d(TAG, "appointmentResultLauncher: NOT RESULT_OK")
        }

    /**
     * OK with SET_APPOINTMENT clears both values, as the comment below explains. A cancel carrying
     * the back-to-home action posts null without clearing respGetAppointment: with a cached
     * response the observer only hides the card, and with none it starts a fetch. Any other result
     * is only logged.
     */
    private val selfDiagnosticResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                AppLog.d(TAG, "selfDiagnosticResultLauncher: RESULT_OK")
                val intentData = result.data
                if (intentData?.action == SelfDiagnosticFragment.SET_APPOINTMENT) {
                    AppLog.d(TAG, "selfDiagnosticResultLauncher: SET_APPOINTMENT -> get appointment from server")
                    // Both the cached response and the live data are cleared, so the observer
                    // calls checkAppointment again and shows the appointment just booked.
                    selfcareActivityVM.respGetAppointment = null
                    selfcareActivityVM.appointmentData.postValue(null)
                }
                return@registerForActivityResult
            } else if (result.resultCode == RESULT_CANCELED) {
                AppLog.d(TAG, "selfDiagnosticResultLauncher: RESULT_CANCELED")
                val intentData = result.data
                if (intentData?.action == getString(R.string.nce_back_to_home)) {
                    AppLog.d(TAG, "selfDiagnosticResultLauncher: action:${result.data?.action}")
                    selfcareActivityVM.appointmentData.postValue(null)
                }
                return@registerForActivityResult
            }

            // if we get here, something wrong....
            AppLog.d(TAG, "selfDiagnosticResultLauncher: NOT RESULT_OK")
        }

    /**
     * Makes concurrent checkAppointment coroutines run one at a time. A second caller suspends at
     * lock() until the first one unlocks. It then finds respGetAppointment set and returns without
     * a request.
     */
    private val checkAppointmentMutex = Mutex(false)

    /**
     * Kept as a field so that each onStart passes the same instance. LiveData ignores a second
     * observe call with the same observer and the same owner, so returning to the started state
     * does not stack observers on the current view lifecycle.
     */
    private val stateObserver = Observer<SelfcareActivityVM.State?> { onNceStateChange(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myAppPermissionChecker = MyAppPermissionController(this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPerformanceSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog.d(TAG, "onViewCreated: ")

        // Registration happens before the account checks below, so the listener stays in place
        // even when this method returns early; onDestroyView removes it.
        TimeSelfCareAccountController.addListener(this)

        // The test is true when there are no arguments or when the key is present. newInstance
        // always sets a bundle and adds the key only for a non-null account, so newInstance() with
        // no account takes the else branch and uses the controller's current account.
        if (arguments?.containsKey(ARG_ACCOUNT_ACCOUNT_NO) != false) {
            val arguments = arguments
            // newInstance stores the number with putString; getSerializable reads that String
            // back, and as? turns any other type into null, which leads to the abort below.
            val accountNo = arguments?.getSerializable(ARG_ACCOUNT_ACCOUNT_NO) as? String
            if (accountNo != null) {
                val accountFromArg = AccountDataController.getAccountByAccountNo(accountNo)
                if (accountFromArg != null) {
                    account = accountFromArg
                }
            }
            // Returning here skips all the view wiring below; onStart then also returns at once
            // because account is still uninitialized.
            if (!this::account.isInitialized) {
                AppLog.e(TAG, "onViewCreated: account not found -> abort")
                return
            }
        } else {
            val currentAccount = TimeSelfCareAccountController.currentAccount
            if (currentAccount == null) {
                AppLog.e(TAG, "onViewCreated: account is null -> abort")
                return
            }
            account = currentAccount
        }

        // The NCE panel is shown with its tiles disabled until stateObserver delivers a state and
        // onNceStateChange decides the real layout.
        showNceFeature()

        enableNceButtons(false)

        // The current appointment is passed on as JSON; the payload is null when appointmentData
        // holds no appointment. The result comes back through appointmentResultLauncher, which
        // makes the card reload.
        binding.btnReschedule.setOnClickListener {
            val appointmentTitle = getString(R.string.reschedule)
            val intent = AppointmentActivity.newLaunchIntent(
                context = it.context,
                type = "reschedule",
                headerTitle = appointmentTitle,
                payload = selfcareActivityVM.appointmentData.value?.toJsonString()
            )
            appointmentResultLauncher.launch(intent)
        }

        binding.btnWithdraw.setOnClickListener {
            val appointmentTitle = getString(R.string.withdraw)
            val intent = AppointmentActivity.newLaunchIntent(
                context = it.context,
                type = "withdraw",
                headerTitle = appointmentTitle,
                payload = selfcareActivityVM.appointmentData.value?.toJsonString()
            )
            appointmentResultLauncher.launch(intent)
        }

        // Observing with viewLifecycleOwner delivers the current value right away. A null value
        // with no cached response therefore triggers the first checkAppointment as soon as the
        // view exists.
        selfcareActivityVM.appointmentData.observe(viewLifecycleOwner) {
            onAppointmentDataChanged(it)
        }
        // Accounts without a broadband service stop here, so the connection, diagnostics, gateway,
        // PPPoE, SSID, video and swipe-refresh wiring below, and initUiNce, are all skipped.
        val service = account.services
            .firstOrNull { it.category == Service.Category.broadband } ?: return
        // The first render uses the service's cached status and no error. It also sets
        // connectionStatusUpdated to true.
        updateConnectionStatusViews(service)

        // A tap only calls refresh, which reassigns the account field; it makes no network request
        // and does not redraw anything.
        binding.ivConnectionStatus.setOnClickListener {
            val context = context ?: return@setOnClickListener
            refresh(context, account)
        }

        binding.btnRunDiagnostics.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            runDiagnostics(activity)
        }

        /**
         * button to show the gateway setup dialogue
         */
        binding.layoutNceBindGatewayDesc.btnStartNow.setOnClickListener {
            showGatewaySetupDialog()
        }

        // 'start now' button is enabled only when the account readiness is complete
        binding.layoutNceBindGatewayDesc.btnStartNow.isEnabled =
            TimeSelfCareAccountController.readinessLevel100()


        /**
         * watching for binding success event
         */
        gatewaySetupVM.connState.observe(viewLifecycleOwner) {
            // A successful bind sets the shared state to Ready directly, on the main thread.
            // stateObserver then shows the NCE panel with its tiles enabled, and
            // updateConnectedUIByState fetches the device count.
            if (it == GatewaySetupVM.ConnState.BindSuccess) {
                selfcareActivityVM.state.value = SelfcareActivityVM.State.Ready
            }
        }

        binding.layoutNonNceFeature.clPppoe.setOnClickListener {
            getPppoeCredential()
        }

        binding.layoutNonNceFeature.clChangeSsid.setOnClickListener {
            getChangeSsid()
        }

        // view all video link
        binding.tvVideoViewAll.setOnClickListener {
            onViewAllVideoClicked()
        }

        // video list
        selfcareActivityVM.videoList.observe(viewLifecycleOwner) {
            onVideoListChanged(it)
        }

        // action to watch full screen video
        selfcareActivityVM.action.observe(viewLifecycleOwner) {
            onActionChanged(it)
        }

        // hide loading animation of connected devices
        binding.layoutNumberOfConnectedDevice.loadingAni.visibility = GONE

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        // Pull-to-refresh runs refreshPage; the spinner is stopped later by
        // checkCanCloseSwipeRefreshLayout or by the five-second fallback in refreshPage.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshPage()
        }

        // Videos load only while the fragment is attached to an activity; the result comes back
        // through the videoList observer registered above.
        activity?.let { _ ->
            selfcareActivityVM.loadVideos()
            return@let
        }

        // Wires the three NCE tiles; it runs only when a broadband service exists, because of the
        // early return above.
        initUiNce()
    }

    override fun onDestroyView() {
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Skipped when onViewCreated could not resolve an account, because none of the views below
        // were wired in that case.
        if (!this::account.isInitialized) {
            return
        }

        val currentContext = context
        if (currentContext != null) {
            // refresh receives the field's own account, so it changes nothing here apart from
            // checking for null.
            refresh(currentContext, account)
        }

        // updateViews tells the activity again which page it is on, and it animates only while the
        // shared didAnimate flag is false.
        updateViews(!didAnimate)

        // The current state is delivered at once, so the panel layout is fixed on every start, not
        // only after the next change.
        selfcareActivityVM.state.observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * The device-count card is adjusted first, and then a panel is chosen. The states with no
     * device show the non-NCE tiles, the no-gateway states show the binding prompt, and the cached
     * and failure states show disabled NCE tiles. Ready and GatewayOffline enable the tiles,
     * because each tile's handler checks isGatewayOffline again and shows the offline dialog
     * itself. States not listed, such as NotReady, leave the panels as they were.
     */
    private fun onNceStateChange(state: SelfcareActivityVM.State?) {
        AppLog.d(TAG, "onNceStateChange: $state")
        updateConnectedUIByState(state)
        when (state) {
            State.NoHuaweiDeviceFromCache -> {
                hideNceFeature()
            }
            State.UsingHuaweiNoGatewayFromCache -> {
                showBindingGateway()
            }
            State.UsingHuaweiFromCache -> {
                showNceFeature()
                enableNceButtons(false)
            }
            State.NoHuaweiDevice -> {
                AppLog.e(TAG, "onNceStateChange: NoHuaweiDevice -> hide nce feature")
                hideNceFeature()
            }
            State.LoginFailed -> {
                AppLog.e(TAG, "onNceStateChange: LoginFailed -> disable nce feature")
                showNceFeature()
                enableNceButtons(false)
            }
            State.InitNceFailed -> {
                AppLog.e(TAG, "onNceStateChange: InitNceFailed -> disable nce feature")
                showNceFeature()
                enableNceButtons(false)
            }
            State.Ready -> {
                AppLog.d(TAG, "onNceStateChange: show nce feature")
                showNceFeature()
                enableNceButtons(true)
            }
            State.FailOnServer -> {
                AppLog.e(TAG, "onNceStateChange: $state -> disable nce feature")
                showNceFeature()
                enableNceButtons(false)
            }
            State.NoGateway -> {
                AppLog.d(TAG, "onNceStateChange: showBinding gateway")
                showBindingGateway()
            }
            State.GatewayOffline -> {
                AppLog.w(TAG, "onNceStateChange: GatewayOffline")
                showNceFeature()
                enableNceButtons(true)
            }
            else -> {
                AppLog.d(TAG, "onNceStateChange: no handle: $state")
            }
        }
    }

    /**
     * Each container and its icon get the same enabled value; the click listeners set in initUiNce
     * sit on the containers.
     */
    private fun enableNceButtons(enable: Boolean) {
        binding.layoutNceFeature.clDeviceInstallation.isEnabled = enable
        binding.layoutNceFeature.ivDeviceInstallation.isEnabled = enable

        binding.layoutNceFeature.clParentalControl.isEnabled = enable
        binding.layoutNceFeature.ivParentalControl.isEnabled = enable

        binding.layoutNceFeature.clWifiConfig.isEnabled = enable
        binding.layoutNceFeature.ivWifiConfig.isEnabled = enable
    }

    /**
     * A null account is ignored. Otherwise only the field is replaced; no data is reloaded and no
     * view changes.
     */
    override fun refresh(context: Context, account: Account?) {
        if (account == null) {
            return
        }

        this.account = account
    }

    /**
     * The text switches to the "checking" message before the request. The callback returns early
     * when the fragment is no longer visible, so it leaves the views alone, and in that case
     * connectionStatusUpdated is not set. It renders from the service captured here together with
     * the error; responseObject is not read.
     */
    private fun checkConnectionStatus() {
        val context = context ?: return
        binding.connectionStatusTextView.text = getString(R.string.message_connection_checking)
        AppLog.i(TAG, "checkConnectionStatus: isAccountNull = ${!this::account.isInitialized}")
        if (this::account.isInitialized) {
            account.services.find {
                it.category == Service.Category.broadband
            }?.let { service ->
                ServiceDataController.loadConnectionStatus(context, service, object : TimeSelfCareRestClient.LoadResponseObjectListener<Service> { override fun onComplete(responseObject: Service?, error: Error?) {
                    if (!isVisible) return

                    updateConnectionStatusViews(service, error)
                } })
            }
        }
    }

    /**
     * CONNECTED with no error shows the good message, and CONNECTED with an error shows the down
     * message. UNKNOWN shows an ellipsis whatever the error, and every other status shows the down
     * message. Both HTML messages go through fromHtml.
     */
    private fun updateConnectionStatusViews(service: Service, error: Error? = null) {
        if (service.connectionStatus == Service.ConnectionStatus.CONNECTED && error == null) {
            binding.connectionStatusTextView.text = getString(R.string.message_connection_good)
                .fromHtml()
        } else if (service.connectionStatus == Service.ConnectionStatus.UNKNOWN) {
            binding.connectionStatusTextView.text = getString(R.string.placeholder_ellipsis)
        } else {
            binding.connectionStatusTextView.text = getString(R.string.message_connection_down)
                .fromHtml()
        }
        // Counts as this refresh's connection report even when the result is an error, so a failed
        // check can still close the spinner.
        connectionStatusUpdated = true
        checkCanCloseSwipeRefreshLayout()
    }

    /**
     * The account number comes from the controller's current account, not the fragment field, and
     * the !! requires that account to be set when the button is tapped.
     */
    private fun runDiagnostics(activity: Context) {
        val intent = SelfDiagnosticActivity.newLaunchIntent(
            activity,
            TimeSelfCareAccountController.currentAccount!!.accountNo
        )
        selfDiagnosticResultLauncher.launch(intent)
    }

    /**
     * A count of 4 shows "4", and null shows "-". Both text views and the card root are made
     * visible whatever the value.
     */
    private fun showNumberOfConnectedDevice(totalOnlineDevice: Int?) {
        val v = binding.layoutNumberOfConnectedDevice
        v.tvDeviceCount.visibility = VISIBLE
        v.tvDeviceDesc.visibility = VISIBLE
        if (totalOnlineDevice != null) {
            v.tvDeviceCount.text = "$totalOnlineDevice"
        } else {
            v.tvDeviceCount.text = "-"
        }

        v.root.visibility = VISIBLE
    }

    /**
     * The setup dialog opens only in the granted callback; the rationale and settings prompts come
     * from MyAppPermissionController.
     */
    private fun showGatewaySetupDialog() {
        // check location permission
        myAppPermissionChecker.getPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            // get access
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            NceGatewaySetupDialog.show(fragmentTransaction)
        }
    }

    /**
     * The activity is re-notified only when its current page is already the performance page.
     */
    private fun updateViews(shouldAnimate: Boolean = false) {
        val activity = activity as? SelfCareActivity
        if (activity != null && activity.accountDetailPage == AccountDetailFragment.Page.PAGE_PERFORMANCE) {
            activity.onAccountDetailPageChanged(AccountDetailFragment.Page.PAGE_PERFORMANCE)
        }

        if (shouldAnimate) {
            animateViews()
        }
    }

    /**
     * Gives each view a staggered fade-in: it starts transparent and 60 pixels low, then rises
     * over 250 ms. The delay grows with position: index 0 waits 150 ms, index 1 waits 300 ms, and
     * so on.
     */
    private fun animateViews() {
        val views = arrayListOf<View>()


        for ((index, view) in views.withIndex()) {
            view.clearAnimation()
            view.alpha = 0F
            view.translationY = 60F
            view.animate()
                .setDuration(250)
                .setStartDelay((index + 1) * 150L)
                .alpha(1F)
                .translationY(0F)
                .setListener(AnimateViewsListener())
        }
    }

    /**
     * The tile is disabled while the offline check runs so repeated taps cannot launch twice, and
     * the progress bar is hidden before either branch. When the gateway is offline, the offline
     * dialog replaces the launch; otherwise the screen opens through wifiConfigResultLauncher so
     * an unbind can be detected.
     */
    private fun showWifiConfigActivity() {
        binding.layoutNceFeature.clWifiConfig.isEnabled = false
        showProgressBar(true)
        lifecycleScope.launch {
            val isDown = selfcareActivityVM.isGatewayOffline()

            showProgressBar(false)

            if (isDown) {
                showGatewayOfflineDialog()

                binding.layoutNceFeature.clWifiConfig.isEnabled = true
                return@launch
            }

            activity?.let { a ->
                val intent = WifiConfigActivity.newLaunchIntent(a)
                wifiConfigResultLauncher.launch(intent)
                binding.layoutNceFeature.clWifiConfig.isEnabled = true
                return@launch
            }

        }
    }

    /**
     * Same guard as the Wi-Fi tile. The screen is started without a result, and the tile is
     * re-enabled on both the offline path and the launch path.
     */
    private fun showParentalControlActivity() {
        showProgressBar(true)
        binding.layoutNceFeature.clParentalControl.isEnabled = false

        lifecycleScope.launch {
            val isDown = selfcareActivityVM.isGatewayOffline()

            showProgressBar(false)

            if (isDown) {
                showGatewayOfflineDialog()

                binding.layoutNceFeature.clParentalControl.isEnabled = true
                return@launch
            }

            activity?.let { a ->
                val intent = ParentalControlActivity.newLaunchIntent(a)
                a.startActivity(intent)
            }
            binding.layoutNceFeature.clParentalControl.isEnabled = true
        }

    }

    private fun showDeviceInstallationActivity() {
        showProgressBar(true)
        binding.layoutNceFeature.clDeviceInstallation.isEnabled = false
        lifecycleScope.launch {
            val isDown = selfcareActivityVM.isGatewayOffline()

            showProgressBar(false)

            if (isDown) {
                showGatewayOfflineDialog()

                binding.layoutNceFeature.clDeviceInstallation.isEnabled = true
                return@launch
            }

            // The installation screen needs a device id; when curDeviceId is null nothing opens,
            // and the tile is simply enabled again.
            selfcareActivityVM.curDeviceId?.let { devId ->
                activity?.let { a ->
                    val intent = DeviceInstallationActivity.newLauncIntent(a, devId)
                    a.startActivity(intent)
                }
            }

            binding.layoutNceFeature.clDeviceInstallation.isEnabled = true
        }
    }

    /**
     * Only the binding prompt stays visible. The device-count card is hidden here too, which
     * undoes any card updateConnectedUIByState showed just before.
     */
    private fun showBindingGateway() {
        AppLog.d(TAG, "showBindingGateway: ")
        binding.layoutNceFeature.root.visibility = GONE
        binding.layoutNumberOfConnectedDevice.root.visibility = GONE
        binding.layoutNceBindGatewayDesc.root.visibility = VISIBLE
        binding.layoutNonNceFeature.root.visibility = GONE
    }

    /**
     * The device-count card is left as it is here; updateConnectedUIByState decides its visibility
     * for each state.
     */
    private fun showNceFeature() {
        AppLog.d(TAG, "showNceFeature: ")
        binding.layoutNceFeature.root.visibility = VISIBLE
        binding.layoutNceBindGatewayDesc.root.visibility = GONE
        binding.layoutNonNceFeature.root.visibility = GONE
    }

    /**
     * Only the non-NCE panel, with the PPPoE and SSID tiles, stays visible.
     */
    private fun hideNceFeature() {
        AppLog.d(TAG, "hideNceFeature: ")
        binding.layoutNceFeature.root.visibility = GONE
        binding.layoutNceBindGatewayDesc.root.visibility = GONE
        binding.layoutNumberOfConnectedDevice.root.visibility = GONE

        binding.layoutNonNceFeature.root.visibility = VISIBLE
    }


    // to control the visibility of suitable numberOfConnectedDevice UI component
    private fun updateConnectedUIByState(state: SelfcareActivityVM.State?) {
        // Null states change nothing. The three states listed first hide the card, and the state
        // with a gateway from cache shows it with its current text. Ready fetches a live count,
        // and the failure, offline and no-gateway states show "-". For NoGateway the card is shown
        // here, but onNceStateChange then calls showBindingGateway, which hides it again.
        if (state == null) {
            return
        }
        if (state == NoHuaweiDevice || state == NoHuaweiDeviceFromCache  || state == UsingHuaweiNoGatewayFromCache) {
            val v = binding.layoutNumberOfConnectedDevice
            AppLog.d(TAG, "updateConnectedUIByState: -> Hide")
            v.root.visibility = GONE

        } else if (state == UsingHuaweiFromCache) {
            binding.layoutNumberOfConnectedDevice.root.visibility = VISIBLE
        } else if (state == State.Ready) {
            // The count is fetched asynchronously, and the card is filled when the callback runs.
            selfcareActivityVM.getNumberConnectDevices{
                showNumberOfConnectedDevice(it)
            }

        }else if (
            state == State.InitNceFailed ||
            state == State.FailOnServer ||
            state == State.LoginFailed) {
            showNumberOfConnectedDevice(null)// the value is not initialized
        } else if (state == State.GatewayOffline) {
            showNumberOfConnectedDevice(null)
        } else if (state == State.NoGateway) {
            showNumberOfConnectedDevice(null)
        }
    }

    /**
     * The popup goes through the activity's fragment manager, with an empty activity title, no top
     * back icon and a "back" button.
     */
    private fun showGatewayOfflineDialog() {
        activity?.let { a ->
            val manager = a.supportFragmentManager
            val fragmentTransaction = manager.beginTransaction()

            val dialog = NcePopupDialog()
            dialog.activityTitle = ""
            dialog.header = getString(R.string.nce_features_unavailable_header)
            dialog.description = getString(R.string.nce_features_unavailable_desc)
            dialog.onOkClick = GatewayOfflineOkLogger
            dialog.onCancelClick = GatewayOfflineCancelLogger
            dialog.buttonText = getString(R.string.button_text_back)
            dialog.hideTopBackIcon = true

            NcePopupDialog.show(fragmentTransaction, dialog)
        }
    }

    private object GatewayOfflineOkClick : () -> Unit {
        override fun invoke() {
        }
    }

    private object GatewayOfflineCancelClick : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * The current account replaces the field when there is one. The username comes from the
     * profile, or from the stored user when the profile has none, and the first broadband service
     * is used. When either is missing, the method returns before changing any view.
     */
    private fun getPppoeCredential() {
        val currentAccount = TimeSelfCareAccountController.currentAccount
        if (currentAccount != null) account = currentAccount

        //  get username from profile
        val profile = account.profile
        val accountNumber = profile?.username ?: AppPref.getUser()

        val service = ServiceDataController.getServices(
            Service.Category.broadband,
            account
        ).firstOrNull()

        val authUser = AuthUser.current()

        if (accountNumber == null || service == null) return
        // The tile is made unclickable and the progress bar shown before fetchPppoeCredential is
        // launched on Dispatchers.IO with the resolved username, service and session user.
        binding.layoutNonNceFeature.clPppoe.isClickable = false
        showProgressBar(true)
        lifecycleScope.launch(
            context = Dispatchers.IO,
            block = { fetchPppoeCredential(accountNumber, service, authUser) }
        )
    }

    /**
     * Also used by getChangeSsid when the SSID is missing or disabled. The cast to
     * AppCompatActivity and the dialog call sit inside try, so a failure is only logged.
     */
    fun showGeneralPppoeError() {
        try {
            activity?.let { a ->

                NewCommonDialog.show(
                    activity = a as AppCompatActivity,
                    title = a.getString(R.string.pppoe_error_title),
                    message = a.getString(R.string.pppoe_error_desc),
                    positiveText = a.getString(R.string.button_text_close),
                    positiveListener = GeneralPppoeErrorCloseLogger,
                )
                return@let
            }

        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, "showGeneralPppoeError: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Shows LinkContentDlg on the activity's fragment manager; any exception is logged and nothing
     * else happens.
     */
    fun showSpecificPppoeError() {
        try {
            activity?.let { a ->
                LinkContentDlg.show(a.supportFragmentManager)
                return@let
            }

        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, "showSpecificPppoeError: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * The progress bar is shown before the service lookup. The callback ignores the returned list
     * and the error, reads the stored SSID again through getSsidByAccount, and opens the SSID
     * screen only when that SSID exists and is enabled; otherwise it shows the general error
     * dialog.
     */
    private fun getChangeSsid() {
        val currentAccount = TimeSelfCareAccountController.currentAccount

        if (currentAccount != null) account = currentAccount
        showProgressBar(true)
        val service = account.services
            .firstOrNull { it.category == Service.Category.broadband } ?: return
        val context = context ?: return
        SsidDataController.loadSsidStatus(
            context,
            account,
            service,
            object : TimeSelfCareRestClient.LoadListListener<Ssid> { override fun onComplete(resultList: List<Ssid>?, nextOffset: Int, totalCount: Int, error: Error?) {
                showProgressBar(false)
                AppLog.d(TAG, "getChangeSsid: change ssid called")
                val ssid: Ssid? = SsidDataController.getSsidByAccount(account)
                if (ssid != null && ssid.isEnabled) {
                    navigateToSsid()
                } else {
                    showGeneralPppoeError()
                }
            } }
        )
    }

    /**
     * Opens the SSID screen for the current account's number; the !! requires that account to be
     * set.
     */
    private fun navigateToSsid() {
        context?.let { ctx ->
            val intent = SsidActivity.newLaunchIntent(
                ctx,
                TimeSelfCareAccountController.currentAccount!!.accountNo
            )
            startActivity(intent)
        }
    }

    /**
     * Clears both completion flags, starts the five-second fallback and checks the connection
     * again. It updates the device count when the state is Ready and re-inits NCE for the retry
     * states. Then it reloads the videos and forces a new appointment fetch. Any exception from
     * these steps is logged.
     */
    private fun refreshPage() {
        // reset this value to request servers
        youtubeListUpdated = false
        connectionStatusUpdated = false
        // swipe refresh layout is closed when checking of connection status
        // and youtube list are completed from server, or at the latest after this delay
        lifecycleScope.launchWhenResumed {
            val delayMillisLong = 5000L // 5000 = 5 seconds
            delay(delayMillisLong)
            val swipeRefreshLayout = binding.swipeRefreshLayout
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }

        try {
            // not checking NCE lib, let viewmodel do the work
            checkConnectionStatus()
            // When the state is Ready, reinit is skipped; only the device count is fetched again.
            if (selfcareActivityVM.state.value == SelfcareActivityVM.State.Ready) {
                updateConnectedUIByState(SelfcareActivityVM.State.Ready)
            }

            // only handling to initialize for retry
            val failCases = listOf(
                SelfcareActivityVM.State.NotReady,
                SelfcareActivityVM.State.InitNceFailed,
                SelfcareActivityVM.State.LoginFailed,
                SelfcareActivityVM.State.FailOnServer,
                SelfcareActivityVM.State.GatewayOffline,
                SelfcareActivityVM.State.NoGateway,
                SelfcareActivityVM.State.GatewayOffline,
                SelfcareActivityVM.State.NoHuaweiDevice
            )
            // States outside the list, such as Ready or the states read from cache, only log and
            // keep the current NCE session.
            if (selfcareActivityVM.state.value in failCases) {
                selfcareActivityVM.reinit()
            } else {
                AppLog.i(TAG, "refreshPage: nce no need to re-init since it state=Ready")
            }

            // reload video list
            selfcareActivityVM.loadVideos()
            // request to get appointment from server
            AppLog.d(TAG, "refreshPage: -> checkAppointment")
            // Clearing the cached response first makes checkAppointment send a request instead of
            // returning at its "value exists" check.
            selfcareActivityVM.respGetAppointment = null
            checkAppointment()
        } catch(e: Exception) {
            AppLog.e(TAG, "refreshPage: Exception:${e.message}")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * After refreshPage both flags are false. The status callback sets one of them, and the
     * spinner keeps turning; when the video list arrives and sets the other, the spinner stops.
     */
    private fun checkCanCloseSwipeRefreshLayout() {
        // check if completed to get data from server
        // if yes, then, close swipe refresh layout on job
        if (connectionStatusUpdated && youtubeListUpdated) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Opens TicketActivity with openYoutubeList set, for the account held in the field.
     */
    private fun onViewAllVideoClicked() {
        activity?.let { a ->
            a.startActivity(
                TicketActivity.newLaunchIntent(
                    a,
                    accountNo = account.accountNo,
                    openYoutubeList = true
                )
            )
            return@let
        }
    }

    /**
     * Null means the list is still loading: the shimmer runs and the list is made INVISIBLE, so it
     * keeps its space. For a loaded list, at most three items are shown: five videos give
     * subList(0, 3), and two videos give subList(0, 2). An empty list keeps the previous adapter.
     */
    private fun onVideoListChanged(videoList: List<ResGetYouTubeList.YtVideo>?) {
        if (videoList == null) {
            binding.shimmerVideoList.visibility = VISIBLE
            binding.shimmerVideoList.startShimmer()

            binding.recyclerView.visibility = INVISIBLE
        } else {
            binding.recyclerView.visibility = VISIBLE
            binding.shimmerVideoList.stopShimmer()
            binding.shimmerVideoList.visibility = GONE

            if (videoList.isNotEmpty()) {
                val sliceMax = if (videoList.size < 3) videoList.size else 3
                // The adapter receives selfcareActivityVM.action, the same LiveData that
                // onActionChanged observes to open the full-screen player.
                binding.recyclerView.adapter = ControlHubVideoHorizontalAdapter(
                    videoList.subList(0, sliceMax),
                    viewLifecycleOwner,
                    selfcareActivityVM.action
                )
            }
        }
        // video list is done
        youtubeListUpdated = true
        checkCanCloseSwipeRefreshLayout()
    }

    private fun onActionChanged(action: Action?) {
        // Always check action live data to ensure view the correct video
        // after switch tab back.
        if (!isVisible) {
            return
        }

        // A "view" action must carry a YtVideo under params["data"]; both !! assertions rely on
        // that shape.
        if (action?.action == "view") {
            activity?.let { a ->
                val video = action.params!!["data"]!! as ResGetYouTubeList.YtVideo
                a.startActivity(
                    FullScreenYoutubeActivity.newLaunchIntent(
                        a,
                        video
                    )
                )

                // reset the action
                selfcareActivityVM.action.postValue(null)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO and returns the Job. After taking the mutex, it exits early when a
     * fetch is already running or a response is cached. Otherwise it resolves the username and
     * broadband service the same way getPppoeCredential does, calls ApiHelper.getAppointment with
     * the session token, and caches the response. Every exit path unlocks, and the isLocked test
     * keeps unlock from throwing on a mutex that is not held.
     */
    private fun checkAppointment() = lifecycleScope.launch(Dispatchers.IO) {
        try {
            AppLog.d(TAG, "checkAppointment: mutex try lock")
            checkAppointmentMutex.lock()
            AppLog.d(TAG, "checkAppointment: mutex locked")
            //to avoid to get data more than 1 time when only do one time, remember we can call this more than one time

            if (isCheckingAppointment) {
                AppLog.d(TAG, "checkAppointment: still checking -> ignore and unlock")
                if (checkAppointmentMutex.isLocked) {
                    checkAppointmentMutex.unlock()
                } else {
                    AppLog.d(TAG, "checkAppointment: still checking -> ignore (no unlock required)")
                }
                return@launch
            }

            // A cached response, even one whose data is null, means the server has already
            // answered. refreshPage and the result launchers clear it to force a new fetch.
            if (selfcareActivityVM.respGetAppointment != null) {
                AppLog.d(TAG, "checkAppointment: value exists -> ignore and unlock")
                if (checkAppointmentMutex.isLocked) {
                    checkAppointmentMutex.unlock()
                } else {
                    AppLog.d(TAG, "checkAppointment: value exist -> ignore (no unlock required)")
                }
                return@launch
            }

            // Set only after both early exits. A caller that finds the flag true was let through
            // while an earlier fetch was still in progress.
            isCheckingAppointment = true
            AppLog.d(TAG, "checkAppointment: start")

            val currentAccount = TimeSelfCareAccountController.currentAccount
            if (currentAccount != null) account = currentAccount

            //  get username from profile
            val profile = account.profile
            val accountNumber = profile?.username ?: AppPref.getUser()


            val service = ServiceDataController.getServices(
                Service.Category.broadband,
                account
            ).firstOrNull()

            val authUser = AuthUser.current()

            // When the username or service is missing, no request is made, nothing is posted and
            // respGetAppointment stays null, so a later null delivery triggers another attempt.
            if (accountNumber != null && service != null) {
                val response = ApiHelper.getAppointment(
                    accountNumber,
                    service.serviceId,
                    authUser.getSession().token
                ) { e ->
                    AppLog.ex(TAG, e)
                }

                AppLog.d(TAG, "checkAppointment: payload get_appointment=$response")
                selfcareActivityVM.respGetAppointment = response
                // When a response arrives, posting response.data, which may be null, routes the
                // result through onAppointmentDataChanged. That observer tells "no appointment"
                // apart from "not fetched yet" by looking at respGetAppointment.
                if (response != null) selfcareActivityVM.appointmentData.postValue(response.data)
            }

            // Cleared before the unlock, so a caller waiting on the mutex sees that no fetch is
            // running and then finds the cached response.
            isCheckingAppointment = false

            AppLog.d(TAG, "checkAppointment: mutex unlocked")
            if (checkAppointmentMutex.isLocked) {
                checkAppointmentMutex.unlock()
            } else {
                AppLog.d(TAG, "checkAppointment: not locked -> skip unlock")
            }
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
            isCheckingAppointment = false

            AppLog.d(TAG, "checkAppointment: mutex unlocked- Exception case")
            if (checkAppointmentMutex.isLocked) {
                checkAppointmentMutex.unlock()
            } else {
                AppLog.d(TAG, "checkAppointment: not locked -> skip unlock (Exception case)")
            }
        }
    }

    /**
     * A non-null appointment shows the card. Its date and time are joined and reformatted from
     * "yyyy-MM-dd HH:mm:ss" to "d MMM yyyy | hh:mm a", so a time of 14:30:00 shows as 02:30 PM
     * after the day, short month and year. A rescheduled appointment gets a prefix. The buttons
     * follow the allow flags, and a parsing failure is only logged.
     */
    private fun onAppointmentDataChanged(appointment: ResGetAppointment.Appointment?) {
        if (appointment != null) {
            binding.clAppointment.visibility = VISIBLE
            // display date-time of appointment
            try {
                val appointmentCombine = StringBuilder()
                if (appointment.is_rescheduled) {
                    appointmentCombine.append("Reschedule :")
                }
                val rawDateTimeStr = appointment.date + " " + appointment.time
                val beautifulDateTimeStr = Util.convertDateFormat(rawDateTimeStr, "yyyy-MM-dd HH:mm:ss","d MMM yyyy | hh:mm a")
                appointmentCombine.append(beautifulDateTimeStr)

                binding.tvAppointmentDatetime.text = appointmentCombine

                // control button enable / disable
                binding.btnReschedule.isEnabled = appointment.allow_reschedule
                binding.btnWithdraw.isEnabled = appointment.allow_withdraw
            } catch (e: Exception) {
                AppLog.ex(TAG, e)
            }
            return
        } else {

            // For null data, the cached response tells the two cases apart. When no response is
            // cached, the card is hidden and a fetch starts unless one is already running; when a
            // response is cached, the server reported no appointment and the card is only hidden.
            if (selfcareActivityVM.respGetAppointment == null) {
                binding.clAppointment.visibility = GONE
                if (!isCheckingAppointment) {
                    // request to server
                    AppLog.d(TAG, "onAppointmentDataChanged: no appointment data -> checkAppointment")
                    checkAppointment()
                }
                return
            } else {
                AppLog.d(TAG, "onAppointmentDataChanged: not appointment (response.data is null) ")
                binding.clAppointment.visibility = GONE
                return
            }
        }
    }

    /**
     * The NCE tiles each run an offline check before opening their screen; the PPPoE tile gets the
     * same listener that onViewCreated already set.
     */
    private fun initUiNce() {
        binding.layoutNceFeature.clParentalControl.setOnClickListener {
            showParentalControlActivity()
        }
        binding.layoutNceFeature.clWifiConfig.setOnClickListener {
            showWifiConfigActivity()
        }
        binding.layoutNceFeature.clDeviceInstallation.setOnClickListener {
            showDeviceInstallationActivity()
        }
        // non NCE

        binding.layoutNonNceFeature.clPppoe.setOnClickListener {
            getPppoeCredential()
        }
    }

    /**
     * didAnimate lives in the companion, so it is shared by every instance in the process;
     * ARG_ACCOUNT_ACCOUNT_NO is the bundle key that onViewCreated reads.
     */
    companion object {
        const val TAG    = "PerformanceSummaryFragment"
        val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"
        var didAnimate = false
        /**
         * The bundle is always attached, even when empty, so onViewCreated can tell "no account
         * given" apart from a given account number.
         */
        fun newInstance(account: Account? = null): PerformanceSummaryFragment {
            val fragment = PerformanceSummaryFragment()
            val arguments = Bundle()
            if (account != null) {
                arguments.putString(ARG_ACCOUNT_ACCOUNT_NO, account.accountNo)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The connection status is checked again on every service update. An appointment fetch starts
     * only for data that came from the server and only when no fetch is running; checkAppointment
     * itself also returns early when a response is already cached.
     */
    override fun onServiceInfoReady(
        src: IAccountRepoListener.Source,
        account: Account
    ) {
        checkConnectionStatus()
        if (src == IAccountRepoListener.Source.server) {
            if (!isCheckingAppointment) {
                AppLog.d(TAG, "onServiceInfoReady: -> checkAppointment")
                checkAppointment()
            }
        }
    }

    /**
     * An inner class, so that it can reach the fragment's activity and getString for its dialogs.
     */
    inner class MyAppPermissionController(fragment: Fragment) :
        AppPermissionController(fragment) {

        /**
         * The rationale dialog's positive button hands this controller to RequestPermissionAction.
         */
        override fun showRequestPermissionRationale() {
            AppLog.d(TAG, "showRequestPermissionRationale: show popup dialog ")
            NewCommonDialog.show(
                activity = this@PerformanceSummaryFragment.activity,
                title = getString(R.string.location_access_required),
                message = getString(R.string.location_access_required_desc),
                positiveText = getString(R.string.ok),
                positiveListener = RequestPermissionAction(this)
            )
        }

        /**
         * Built on the host activity. The OK button gets OpenAppSettingOnClick with this
         * controller and the activity, and the button text is the open-settings label; nothing is
         * shown when the fragment is detached.
         */
        override fun showPopupForOpenSystemSetting() {
            AppLog.d(TAG, "showPopupForOpenSystemSetting: todo: show popup dialog 2")
            this@PerformanceSummaryFragment.activity?.let { a ->
                val dialog = NcePopupDialog()
                dialog.activityTitle = ""
                dialog.header = a.getString(R.string.nce_no_access_added_feature_header)
                dialog.description = a.getString(R.string.nce_no_access_added_feature_desc)
                dialog.onOkClick = OpenAppSettingOnClick(this, a)
                dialog.onCancelClick = PopupCancelLogger
                dialog.buttonText = a.getString(R.string.nce_open_setting)

                // Shown through the dialog's own show with a fresh transaction and the
                // "NcePopupDialog" tag.
                dialog.show(a.supportFragmentManager.beginTransaction(), "NcePopupDialog")

            }
        }

        /**
         * Called instead of a permission request when no context is available; it only logs the
         * error.
         */
        override fun onNullContext() {
            AppLog.e(TAG, "onNoContext: error, fragment context is null")
        }
    }
}
