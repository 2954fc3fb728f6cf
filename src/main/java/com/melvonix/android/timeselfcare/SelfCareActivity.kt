/*
 * Runs the home screen after sign-in: a navigation drawer of accounts and menu entries beside one
 * AccountDetailFragment for the current account. It listens to TimeSelfCareAccountController and
 * to local notification broadcasts from onCreate until onDestroy, and routes drawer clicks to
 * other screens. Switching accounts clears the fragment reference, the stored NCE profile and the
 * appointment data, then reloads the account. The gateway sign-in waits in gatewaySignInPending
 * until broadband services exist and the view model is not Processing. Shop and push intents open
 * a screen or queue a page in wantedPage.
 */
package com.melvonix.android.timeselfcare

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.app.TaskStackBuilder
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonix.android.timeselfcare.account.AccountDetailFragment
import com.melvonix.android.timeselfcare.account.controlhub.ControlHubVideoListActivity
import com.melvonix.android.timeselfcare.activity.ActivityActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.ActivitySelfCareBinding
import com.melvonix.android.timeselfcare.ftth300Mbps.PushNotificationHandler
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.profile.ProfileActivity
import com.melvonix.android.timeselfcare.reward.RewardActivity
import com.melvonix.android.timeselfcare.reward.huae.HUAEActivity
import com.melvonix.android.timeselfcare.selfdiagnostics.SelfDiagnosticActivity
import com.melvonix.android.timeselfcare.setting.SettingActivity
import com.melvonix.android.timeselfcare.shop.ShopActivity
import com.melvonix.android.timeselfcare.shop.ShopNotification
import com.melvonix.android.timeselfcare.storage.AppPref
import com.melvonix.android.timeselfcare.track_order.TrackOrderListActivity
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

/**
 * The main screen: a drawer with the accounts and the menu, and the chosen account's
 * AccountDetailFragment in the content container.
 */
class SelfCareActivity : TimeSelfCareBaseActivity(),
    TimeSelfCareDrawerRecyclerViewAdapter.Listener,
    AccountDetailFragment.Listener,
    TimeSelfCareAccountController.Listener {

    companion object {
        const val TAG = "SelfCareActivity"

        fun newLaunchIntent(context: Context): Intent {
            return Intent(context, SelfCareActivity::class.java)
        }
    }

    /**
     * Created on first access and scoped to this activity's ViewModelStore, so it survives
     * configuration changes; its creation extras come from
     * SelfCareActivityViewModelExtrasProducer.
     */
    val viewModel: SelfcareActivityVM by ViewModelLazy(
        SelfcareActivityVM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        SelfCareActivityViewModelExtrasProducer(null, this)
    )

    private lateinit var binding: ActivitySelfCareBinding
    private lateinit var drawerAdapter: TimeSelfCareDrawerRecyclerViewAdapter
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it hears
     * notification broadcasts only while the activity exists.
     */
    private val incomingNotificationsReceiver = IncomingNotificationsReceiver(this)

    /**
     * Set only by setAccountDetailFragment, when the fragment reports itself. While it is null,
     * showAccountDetail may add a fragment and showWantedPage cannot change page.
     */
    private var accountDetailFragment: AccountDetailFragment? = null
    /**
     * Last page the account detail reported through onAccountDetailPageChanged; starts at the
     * summary page.
     */
    var accountDetailPage: AccountDetailFragment.Page = AccountDetailFragment.Page.PAGE_ACCOUNT_SUMMARY
    /** A page that an intent asks for, shown once the account detail has it. */
    private var wantedPage: AccountDetailFragment.Page? = null
    /** Set by an account switch until the new account's gateway sign-in starts. */
    private var gatewaySignInPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")

        binding = ActivitySelfCareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up before handleSpecialIntent at the end of onCreate, which may call
        // showProgressBar.
        setupProgressBar(binding.layoutLottieLoading.root)

        drawerAdapter = TimeSelfCareDrawerRecyclerViewAdapter(this)
        binding.accountsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.accountsRecyclerView.addItemDecoration(TimeSelfCareDrawerRecyclerViewDecorator())
        binding.accountsRecyclerView.adapter = drawerAdapter

        binding.myHamburger.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.activityLogButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "SelfCareActivity: click activity log")
            startActivity(
                ActivityActivity.newLaunchIntent(
                    this,
                    TimeSelfCareAccountController.profile?.username,
                    TimeSelfCareAccountController.currentAccount?.accountNo
                )
            )
        }
        binding.viewProfileButton.setOnClickListener {
            startActivity(ProfileActivity.newLaunchIntent(this, TimeSelfCareAccountController.profile?.username))
        }
        // A fixed version label followed by the application's build number, e.g. "6.9.4 #120".
        binding.buildNumberTextView.text = "6.9.4 #${application.buildNumber}"

        // Shows whatever profile is already loaded; onAccountInfoReady refreshes it later.
        updateProfileViews()

        LocalBroadcastManager.getInstance(this).registerReceiver(
            incomingNotificationsReceiver,
            IntentFilter(TimeSelfCareMessagingService.ACTION_RECEIVE_NOTIFICATION)
        )

        // The listener is added before the current account is read. Later changes arrive through
        // the callbacks, and an account already chosen is shown right away below.
        TimeSelfCareAccountController.addListener(this)
        updateDrawer()
        TimeSelfCareAccountController.currentAccount?.let { showAccountDetail(it) }

        // Runs only when a profile is already loaded, in a coroutine tied to the activity's
        // lifecycle, so it is cancelled if the activity is destroyed first.
        TimeSelfCareAccountController.profile?.let { profile ->
            lifecycleScope.launch {
                setup3rdPartySdk(profile, mutableMapOf("username" to profile.username), this@SelfCareActivity)
            }
        }

        viewModel.init()
        // Each state change retries the deferred gateway sign-in, so a sign-in held back while the
        // view model was Processing can start once that state changes.
        viewModel.state.observe(this) { startPendingGatewaySignIn() }
        // The launch intent is handled here; later ones are handled in onNewIntent.
        handleSpecialIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Attaches the live-chat UI to the layoutLiveChat view on every start.
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleSpecialIntent(intent)
    }

    override fun onDestroy() {
        // Undoes both registrations made in onCreate before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(incomingNotificationsReceiver)
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroy()
    }

    /**
     * Push-notification and shop intents name the screen to open on top of the main screen.
     */
    private fun handleSpecialIntent(intent: Intent?) {
        intent ?: return
        val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
        // The shop check comes first and returns, so a shop intent never reaches the
        // push-notification branch. The page is kept in wantedPage so it is shown even if the
        // account detail is not ready yet.
        if (intent.getStringExtra("click") == ShopNotification.CLICK_ADD_ON_SUMMARY_PAGE) {
            wantedPage = AccountDetailFragment.Page.PAGE_ADD_ONS
            showWantedPage()
            return
        }
        // Any other action is ignored, and so is a push notification whose KEY_ACTIVITY matches
        // none of the cases below.
        if (intent.action != "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION") return
        when (intent.getStringExtra(PushNotificationHandler.KEY_ACTIVITY)) {
            PushNotificationHandler.VAL_ACT_SELF_DIAGNOSTICS ->
                startActivity(SelfDiagnosticActivity.newLaunchIntent(this, accountNo))
            PushNotificationHandler.VAL_ACT_NEW_MESSAGE ->
                startActivity(ActivityActivity.newLaunchIntent(this, TimeSelfCareAccountController.profile?.username, accountNo))
            PushNotificationHandler.VAL_ACT_CONTROL_HUB ->
                startActivity(ControlHubVideoListActivity.newLaunchIntent(this))
            PushNotificationHandler.VAL_ACT_GUEST_WIFI -> {
                // The progress bar is shown before the guest Wi-Fi work starts in a
                // lifecycle-bound coroutine.
                showProgressBar(true)
                lifecycleScope.launch { pushNotificationGuestWifiLaunch(this@SelfCareActivity) }
            }
        }
    }

    private fun updateProfileViews() {
        // The current account's own profile wins over the signed-in user's profile.
        val profile = TimeSelfCareAccountController.currentAccount?.profile ?: TimeSelfCareAccountController.profile
        val name = profile?.fullname ?: profile?.username ?: ""
        binding.profileFullNameTextView.text = name
        // Initials come from the first two non-blank words, e.g. "ab  cd ef" gives "AC". Dropping
        // blanks keeps first() from failing on the empty pieces that repeated spaces leave.
        binding.profileNameInitialsTextView.text = name.split(" ").filter { it.isNotBlank() }.take(2)
            .joinToString("") { it.first().uppercase() }
    }

    private fun updateDrawer() {
        // The account collection is copied into a list at call time.
        drawerAdapter.updateDataSet(AccountDataController.accounts.toList(), TimeSelfCareAccountController.currentAccount)
    }

    private fun showAccountDetail(account: Account) {
        // Adds the fragment only when none has reported in. It also skips the add once the
        // activity is finishing or its state is saved, where a commit would throw
        // IllegalStateException.
        if (accountDetailFragment == null && !isFinishing && !supportFragmentManager.isStateSaved) {
            val fragment = AccountDetailFragment.newInstance(this)
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
                .commit()
        }
        // Profile views are refreshed even when no fragment is added.
        updateProfileViews()
    }

    fun setAccountDetailFragment(fragment: AccountDetailFragment) {
        // Stored so that showWantedPage and onAccountReadinessReady can reach the fragment.
        accountDetailFragment = fragment
        // The account's info and services can arrive before the account detail has built its pages:
        // each page, and each page of a page, hears them once its view exists.
        fragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val account = TimeSelfCareAccountController.currentAccount ?: return
                // Nothing is replayed until didTriggerAccountInfo is set. The source reported is
                // server when the controller holds the latest info, cache otherwise.
                if (!TimeSelfCareAccountController.didTriggerAccountInfo) return
                val src = if (TimeSelfCareAccountController.isLatestAccountInfo) IAccountRepoListener.Source.server else IAccountRepoListener.Source.cache
                (f as? TimeSelfCareAccountController.Listener)?.onAccountInfoReady(src, account)
                // Services are replayed only after didTriggerServices is set, with their source
                // picked the same way; fragments that are not Listeners are skipped.
                if (TimeSelfCareAccountController.didTriggerServices)
                    (f as? TimeSelfCareAccountController.Listener)?.onServiceInfoReady(if (TimeSelfCareAccountController.isLatestServices) IAccountRepoListener.Source.server else IAccountRepoListener.Source.cache, account)
            }
        }, true)
    }

    /** Called again by the account detail each time it sets up its pages. */
    fun showWantedPage() {
        // Nothing to show unless an intent asked for a page.
        val page = wantedPage ?: return
        // wantedPage is cleared only when changePage returns true; otherwise it stays for the
        // account detail's next call here.
        if (accountDetailFragment?.changePage(page) == true) wantedPage = null
    }

    override fun onAccountDetailPageChanged(page: AccountDetailFragment.Page) {
        accountDetailPage = page
    }

    fun animateActivityLogButton() {
        // The view is made visible before playing; it is not hidden again here.
        binding.activityLogAnimationView.visibility = View.VISIBLE
        binding.activityLogAnimationView.playAnimation()
    }

    fun loadNotificationCenter(account: Account) {
        // Without a stored user nothing is loaded. The callback ignores its first argument and
        // passes only the error to loadNotificationCenterTask.
        val user = AppPref.getUser() ?: return
        ActivityDataController.loadNotificationCenter(user, account) { _, e ->
            loadNotificationCenterTask(this, e)
        }
    }

    fun updateGatewayDevId() {
        // Copies the gateway device ID currently held by NCEWrapper into the view model.
        viewModel.curDeviceId = NCEWrapper.curGatewayDevId
    }

    /**
     * After logout the completion screen shows on top of a fresh launch, which routes to landing.
     */
    fun showLogoutCompletion() {
        // The launch screen is placed beneath the completion screen, so leaving the completion
        // screen returns there.
        TaskStackBuilder.create(this)
            .addNextIntent(LaunchActivity.newLaunchIntent(this))
            .addNextIntent(
                CompletionConfirmationActivity.newLaunchIntent(
                    this,
                    R.string.message_logout_success,
                    R.string.button_text_ok
                )
            )
            .startActivities()
        // This screen is closed so it is not left behind the new ones.
        finish()
    }

    private fun loadNotificationSettings(account: Account) {
        // Taken before the request and handed to the completion handler with the result.
        val timeStart = System.currentTimeMillis()
        NotificationSettingDataController.loadNotificationSettings(
            this,
            account,
            object : TimeSelfCareRestClient.LoadListListener<NotificationSetting> {
                override fun onComplete(list: List<NotificationSetting>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    // Only the first setting is used; a null or empty list ends here without a
                    // change, whatever the error.
                    val setting = list?.firstOrNull() ?: return
                    lifecycleScope.launch {
                        updateNotificationSettingOnComplete(timeStart, setting, this@SelfCareActivity)
                    }
                }
            }
        )
    }

    // region TimeSelfCareAccountController.Listener

    override fun onAccountReadinessReady() {
        updateDrawer()
        accountDetailFragment?.updateAfterReadiness()
    }

    override fun onCurrentAccountChanged(src: IAccountRepoListener.Source, account: Account?) {
        updateDrawer()
        // A missing account or account number still refreshes the drawer but is only logged; no
        // detail, notification center or settings are loaded.
        if (account?.accountNo == null) {
            NullAccountNumberLogger()
            return
        }
        // The user ID is updated before the detail is shown and the notification data is loaded.
        updateUserId()
        showAccountDetail(account)
        loadNotificationCenter(account)
        loadNotificationSettings(account)
    }

    override fun onAccountInfoReady(src: IAccountRepoListener.Source, account: Account) {
        updateProfileViews()
    }

    override fun onServiceInfoReady(src: IAccountRepoListener.Source, account: Account) {
        // One of two triggers for the deferred sign-in; the other is the view-model state observer
        // set in onCreate.
        startPendingGatewaySignIn()
    }

    /**
     * After an account switch the gateway sign-in starts again once the new account's broadband
     * service has arrived and no sign-in begun for the previous line is still running.
     */
    private fun startPendingGatewaySignIn() {
        val account = TimeSelfCareAccountController.currentAccount ?: return
        // All three must hold: a switch is pending, the view model is not Processing, and the
        // account has at least one broadband service. A switch to an account with no broadband
        // service leaves the flag set.
        if (gatewaySignInPending && viewModel.state.value != SelfcareActivityVM.State.Processing &&
            ServiceDataController.getServices(Service.Category.broadband, account).isNotEmpty()) {
            // The flag is cleared before reinit, so a state change during reinit that calls back
            // here cannot start a second sign-in.
            gatewaySignInPending = false
            viewModel.reinit()
        }
    }

    override fun onInvalidSession() {
        // An invalid session takes the same logout path as a confirmed logout.
        logoutSessionRemoval(this)
    }

    // endregion

    // region TimeSelfCareDrawerRecyclerViewAdapter.Listener

    override fun onAccountClick(account: Account) {
        binding.drawerLayout.closeDrawers()
        // Tapping the account already shown only closes the drawer.
        if (account.accountNo != TimeSelfCareAccountController.currentAccount?.accountNo) {
            TimeSelfCareAccountController.currentAccount = account
            // The account's detail (its pages) and appointment start again, and its gateway
            // sign-in once its services have arrived, not on the previous line's stored profile.
            accountDetailFragment = null
            AppPref.setNceProfile(null)
            gatewaySignInPending = true
            viewModel.respGetAppointment = null
            // postValue delivers null to appointment observers on the main thread later, not
            // immediately.
            viewModel.appointmentData.postValue(null)
            // The load starts last, after all the per-account state above is reset.
            TimeSelfCareAccountController.loadAccountDetails(account)
        }
    }

    override fun onSupportClick() {
        binding.drawerLayout.closeDrawers()
        // Without a current account number, support does not open; the drawer is still closed.
        TimeSelfCareAccountController.currentAccount?.accountNo?.let {
            startActivity(TicketActivity.newLaunchIntent(this, accountNo = it))
        }
    }

    override fun onRewardsClick() {
        binding.drawerLayout.closeDrawers()
        // Opens rewards for the current account; onRewardsForAllClick opens the same screen
        // without one.
        startActivity(RewardActivity.newLaunchIntent(this, TimeSelfCareAccountController.currentAccount?.accountNo))
    }

    override fun onRewardsForAllClick() {
        binding.drawerLayout.closeDrawers()
        startActivity(RewardActivity.newLaunchIntent(this))
    }

    override fun onLiveChatClick() {
        binding.drawerLayout.closeDrawers()
        FreshChatHelper.showSelectionIfOnline(this)
    }

    override fun onHUAEClick() {
        binding.drawerLayout.closeDrawers()
        startActivity(HUAEActivity.newLaunchIntent(this, TimeSelfCareAccountController.currentAccount?.accountNo))
    }

    override fun onShopClick() {
        binding.drawerLayout.closeDrawers()
        startActivity(ShopActivity.newLaunchIntent(this))
    }

    override fun onTrackOrderClick() {
        binding.drawerLayout.closeDrawers()
        startActivity(Intent(this, TrackOrderListActivity::class.java))
    }

    override fun onSettingClick() {
        binding.drawerLayout.closeDrawers()
        startActivity(SettingActivity.newLaunchIntent(this))
    }

    override fun onLogoutClick() {
        binding.drawerLayout.closeDrawers()
        // Logout runs only from the dialog's confirm action, through the same logoutSessionRemoval
        // as an invalid session.
        NewCommonDialog.show(
            this,
            getString(R.string.title_logout),
            getString(R.string.message_logout_confirm),
            false,
            getString(R.string.button_text_ok),
            { logoutSessionRemoval(this) },
            null,
            null,
            true,
            LogoutCancelLogger
        )
    }

    // endregion
}
