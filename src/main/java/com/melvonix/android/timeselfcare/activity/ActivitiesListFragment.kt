/*
 * Shows an account's notification-center activities in a swipe-to-refresh list and routes each
 * tapped item to the screen for its type. Arguments set in newInstance are resolved in onCreate
 * into a profile, an account and a filter value. The list is drawn from ActivityDataController, or
 * kept empty when the filter is "huae". refreshFromServer asks the server for fresh data on view
 * creation when the adapter is empty, on every resume and on swipe, then redraws the list or shows
 * an error. Taps come back through onActivityClick, which marks the item read before it navigates.
 */
package com.melvonix.android.timeselfcare.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.addon.AddOnActivity
import com.melvonix.android.timeselfcare.bill.BillActivity
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.AppServiceChecker
import com.melvonix.android.timeselfcare.data.gcmRemoteMessage
import com.melvonix.android.timeselfcare.data.isActionable
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.ActivityDataController
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Activity
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.databinding.FragmentActivitiesListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessagesController
import com.melvonix.android.timeselfcare.notificationsetting.NotificationSettingActivity
import com.melvonix.android.timeselfcare.remoteconfig.RemoteConfigHelper
import com.melvonix.android.timeselfcare.reward.RewardActivity
import com.melvonix.android.timeselfcare.reward.huae.HUAEActivity
import com.melvonix.android.timeselfcare.selfdiagnostics.SelfDiagnosticActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.melvonix.android.timeselfcare.restartApp

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import my.com.pelnemex.tapsales.utils.AppVersionChecker

/**
 * Passes itself to ActivitiesRecyclerViewAdapter as the ActivitiesListListener, so row taps come
 * back to onActivityClick.
 */
class ActivitiesListFragment : FragmentDialog(), ActivitiesListListener {
    /**
     * Set in onCreate from the username argument; it stays null when no username was passed.
     */
    private var profile: Profile? = null
    /**
     * refreshFromServer needs this to be non-null; while it is null, each refresh only logs and
     * stops the spinner.
     */
    private var account: Account? = null
    /**
     * The value "huae" keeps the list empty on every redraw; any other value, including the
     * default "", shows all stored activities.
     */
    private var filterParam:String = ""

    private lateinit var activitiesAdapter: ActivitiesRecyclerViewAdapter
    /**
     * Assigned in onCreateView; onPause and refreshFromServer read it, so they rely on the view
     * having been created.
     */
    lateinit var binding: FragmentActivitiesListRecyclerviewBinding

    /**
     * Built again on each onPrepareOptionsMenu call rather than kept across calls.
     */
    private var editMenuItem: MenuItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLog.d(TAG, "onCreate: ")

        (this.arguments?.getSerializable(ARG_BELONGS_TO_PROFILE_USERNAME) as? String)?.let {
            // The !! throws a NullPointerException when no stored profile matches the username.
            this.profile = ProfileDataController.getProfileByUsername(it)!!
        }

        (this.arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String)?.let {
            // Stays null if no account matches, which later makes refreshFromServer abort.
            this.account = AccountDataController.getAccountByAccountNo(it)
        }

        (this.arguments?.getSerializable(ARG_BELONGS_TO_FILTER_PARAM) as? String)?.let {
            filterParam = it
        }

        // Without this, the fragment would not take part in the options menu and
        // onPrepareOptionsMenu would not run.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivitiesListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.activitiesAdapter = ActivitiesRecyclerViewAdapter(this)
        binding.activitiesRecyclerView.adapter = this.activitiesAdapter
        binding.activitiesRecyclerView.emptyStateView = binding.emptyStateViewGroup
        // The server load runs only if the new adapter holds no items. Its result arrives
        // asynchronously, after the local data set below is drawn. onResume then refreshes again.
        if (this.activitiesAdapter.itemCount == 0) {
            refreshFromServer()
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshFromServer()
        }

        // An empty list hides every activity; with no argument, updateDataSet reads
        // ActivityDataController instead.
        if(filterParam == "huae"){
            updateDataSet(ArrayList<Activity>())
        }else{
            updateDataSet()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing first means the settings item is added once, however often the menu is
        // prepared. Resetting editMenuItem to null makes the check below pass every time.
        menu.clear()
        editMenuItem = null
        if (editMenuItem == null) {
            // With a context the item gets the sidebar setting icon; without one it is added as
            // text only.
            context?.let {
                editMenuItem =
                    menu.add(R.string.setting).setIcon(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_sidebar_setting
                        )
                    )
            } ?: run {
                editMenuItem = menu.add(R.string.setting)
            }
            editMenuItem?.apply {
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    showNotificationSetting()
                    // Returning true consumes the click, so no other menu handling runs.
                    return@setOnMenuItemClickListener true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen. On first display it follows the load that
        // onViewCreated may already have started.
        refreshFromServer()
    }

    override fun onPause() {
        super.onPause()
        // Stops the spinner here because a server callback that lands while the fragment is not
        // visible returns before clearing it.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Runs in three steps: mark a new item read, mark its push message read and redraw, then
     * navigate if the item is actionable.
     */
    override fun onActivityClick(activity: Activity) {
        if (activity.isNew == true) {
            // The flag is cleared on the in-memory object before it is saved, so the row matches
            // the saved state without a reload.
            activity.isNew = false
            val context = requireContext()
            ActivityDataController.markActivityAsRead(
                context,
                activity,
                TimeSelfCareAccountController.currentAccount
            )
        }

        // Only items linked to a push message trigger a redraw here, using the same filter rule as
        // onViewCreated.
        activity.gcmRemoteMessage?.let { gcmRemoteMessage ->
            val context = requireContext()
            GcmRemoteMessagesController.markAsRead(context, gcmRemoteMessage)
            if(filterParam == "huae"){
                updateDataSet(ArrayList<Activity>())
            }else{
                updateDataSet()
            }
        }

        // Items that are not actionable stop here, after being marked read.
        if (!activity.isActionable) return

        when (activity.type) {
            // The current account number may be null and is passed on as is.
            Activity.ActivityType.Billing, Activity.ActivityType.NewBill -> {
                val context = requireContext()
                val currentAccount = TimeSelfCareAccountController.currentAccount
                startActivity(
                    BillActivity.newLaunchIntent(
                        context,
                        null,
                        currentAccount?.accountNo
                    )
                )
            }
            Activity.ActivityType.Ticket -> {
                // Launches only when both the current account and its account number are non-null;
                // otherwise the tap does nothing.
                TimeSelfCareAccountController.currentAccount?.let { currentAccount ->
                    currentAccount.accountNo?.let { accountNo ->
                        val context = requireContext()
                        startActivity(
                            TicketActivity.newLaunchIntent(
                                context,
                                null,
                                accountNo
                            )
                        )
                    }
                }
            }

            Activity.ActivityType.NewRewardsOld,
            Activity.ActivityType.NewRewards -> {
                val context = requireContext()
                val currentAccount = TimeSelfCareAccountController.currentAccount
                startActivity(
                    RewardActivity.newLaunchIntent(
                        context,
                        currentAccount?.accountNo)
                )
            }

            Activity.ActivityType.AddOns -> {
                val context = requireContext()
                val currentAccount = TimeSelfCareAccountController.currentAccount
                startActivity(
                    AddOnActivity.newLaunchIntent(
                        context,
                        null,
                        currentAccount?.accountNo
                    )
                )
            }
            // Opens HUAEActivity on the fixed page "ReferralStatusPage".
            Activity.ActivityType.HUAE -> {
                val context = requireContext()
                val currentAccount = TimeSelfCareAccountController.currentAccount

                startActivity(
                    HUAEActivity.newLaunchIntent(
                        context,
                        currentAccount?.accountNo,
                        null,
                        "ReferralStatusPage"
                    )
                )
            }
            Activity.ActivityType.LaunchExternalApp -> {
                AppLog.d(TAG, "onActivityClick:  need launch external App")
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the item's URL with ACTION_VIEW. If no installed app can handle it, the
                // ActivityNotFoundException is logged and the screen stays put.
                intent.data = Uri.parse(activity.url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppLog.ex(TAG, e)
                }

            }
            Activity.ActivityType.SelfDiagnostic -> {
                AppLog.d(TAG, "onActivityClick:  launch Self Diagnostics")
                val context = requireContext()
                val currentAccount = TimeSelfCareAccountController.currentAccount
                startActivity(
                    SelfDiagnosticActivity.newLaunchIntent(
                        context,
                        currentAccount?.accountNo
                    )
                )
            }
            // Relaunches SelfCareActivity with the push-notification action and the extra
            // "activity" set to "ControlHub".
            Activity.ActivityType.ControlHub -> {
                val context = requireContext()
                startActivity(
                    SelfCareActivity.newLaunchIntent(
                        context
                    ).apply {
                        action = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"
                        putExtra("activity","ControlHub")
                    }
                )
            }
            // Acts only when Google Play services are present. It reads the app-init config and
            // uses production values only when ApiServer.environment is exactly "production". Any
            // exception is logged and not rethrown.
            Activity.ActivityType.AppStore -> {
                try {
                    context?.run {
                        if (AppServiceChecker.isGMSAvailable(this)) {
                            val appInit =
                                RemoteConfigHelper().getAppInit(ApiServer.environment == "production")
                            appInit?.let { AppVersionChecker(it).openGooglePlay(this) }
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e(
                        TAG,
                        "onActivityClick: [AppStore] Exception-cause[${e.cause}] msg[${e.message}]"
                    )
                    AppLog.ex(TAG, e)
                }
            }
            else -> {}
        }
    }

    /**
     * A non-null list is shown exactly as given, even if it is empty. Null means the list is read
     * again from ActivityDataController.
     */
    private fun updateDataSet(activityList: List<Activity>? = null) {
        if(activityList != null){
            this.activitiesAdapter.updateDataSet(activityList)
        }else{
            val activities = ActivityDataController.getActivities()
            this.activitiesAdapter.updateDataSet(activities)
        }

    }

    /**
     * The spinner is switched on before the checks, so every path below has to switch it off
     * again.
     */
    private fun refreshFromServer() {
        binding.swipeRefreshLayout.isRefreshing = true
        val user = AppPref.getUser()
        if (user != null && account != null) {
            ActivityDataController.loadNotificationCenter(user, account!!) { _, error ->
                MainScope().launch {
                    // If the fragment has gone out of view, the result is dropped: the list and
                    // spinner are left alone.
                    if (!this@ActivitiesListFragment.isVisible) return@launch
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (error != null) {
                        // On an error the list keeps what it showed before.
                        showErrorDialog(error)
                    } else {
                        // A successful load reloads from ActivityDataController; the "huae"
                        // filter stays empty as in onViewCreated.
                        updateDataSet(if (filterParam == "huae") ArrayList<Activity>() else null)
                    }
                }
            }
        } else {
            // The user is checked first, so when both the user and the account are missing only
            // the missing user is logged.
            binding.swipeRefreshLayout.isRefreshing = false
            if (user == null) AppLog.e(TAG, "refreshFromServer: user missing -> abort loadNotificationCenter")
            else AppLog.e(
                TAG,
                "refreshFromServer: account is null -> abort loadNotificationCenter"
            )
        }
    }

    /**
     * With a current account, opens notification settings for its account number. Without one it
     * logs and restarts the app, and only logs any exception the restart throws.
     */
    private fun showNotificationSetting() {
        AppLog.setCustomKey("User Action", "ActivitiesListFragment: click notification setting button")
        TimeSelfCareAccountController.currentAccount?.let {
            val context = requireContext()
            startActivity(
                NotificationSettingActivity.newLaunchIntent(
                    context,
                    it.accountNo
                )
            )
        } ?: kotlin.run {
            try {
                AppLog.e(TAG, "onViewCreated: current account is null")
                this@ActivitiesListFragment.restartApp(activity, TAG)
            } catch (e: Exception) {
                AppLog.ex(TAG, e)
            }
        }
    }



    companion object {
        private const val TAG = "ActivitiesListFragment"

        const val ARG_BELONGS_TO_PROFILE_USERNAME = "Activity.profileUsername"
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Activity.accountAccountno"
        const val ARG_BELONGS_TO_FILTER_PARAM = "Activity.filter_param"

        /**
         * Every parameter is optional. For example, newInstance(accountAccountNo = "A1") gives a
         * fragment that loads account A1 with no filter, showing all activities.
         */
        fun newInstance(profileUsername: String? = null, accountAccountNo: String? = null, filterParam: String = ""): ActivitiesListFragment =
            ActivitiesListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_BELONGS_TO_PROFILE_USERNAME, profileUsername)
                    putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountAccountNo)
                    putSerializable(ARG_BELONGS_TO_FILTER_PARAM, filterParam)
                }
            }
    }
}
