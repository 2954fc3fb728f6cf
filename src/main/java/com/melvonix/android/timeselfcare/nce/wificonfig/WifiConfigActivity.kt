/*
 * Hosts the Wi-Fi configuration screens for the current gateway in one content container, starting
 * with WifiConfigFragment. Fragments call the public open methods to swap in other fragments on
 * the back stack or to start the blacklist and guest Wi-Fi activities. The gateway id is read from
 * NCEWrapper into WifiConfigVM during onCreate, and those launched activities reuse it. Both the
 * system back key and the toolbar back button go to the current fragment first. reloginNce logs in
 * again with the stored profile and ends the activity with an "unbind_gateway" result.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityNceWifiConfigBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import com.melvonix.android.timeselfcare.nce.blacklist.BlacklistActivity
import com.melvonix.android.timeselfcare.nce.guestwifi.GuestWifiActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import my.com.pelnemex.huaweince.nce.NCEWrapper

class WifiConfigActivity: BaseActivity(), IFragmentResultListenerHelper {

    private lateinit var binding: ActivityNceWifiConfigBinding
    private val wifiConfigVM: WifiConfigVM by viewModels()

    companion object {

        private const val TAG = "WifiConfigActivity"

        // The intent carries no gateway id, because onCreate reads it from
        // NCEWrapper.curGatewayDevId.
        fun newLaunchIntent(context: Context) : Intent {
            return Intent(context, WifiConfigActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNceWifiConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the view model reloads what saveState stored in onSaveInstanceState.
        if (savedInstanceState != null) {
            wifiConfigVM.loadState()
        }
        val progressBar  = binding.layoutLottieLoading.root
        setupProgressBar(progressBar)
        setupFakeActionBar()
        setListener(supportFragmentManager, "wifi_config", this)

        // Only on first creation: after recreation the FragmentManager restores the shown fragment
        // itself. Committing now puts the fragment in place before onCreate returns.
        if (savedInstanceState == null) {
            val wifiConfigFragment = WifiConfigFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, wifiConfigFragment, "WifiConfigFragment")
                .commitNowAllowingStateLoss()
        }

        // Without a current gateway the activity finishes, though the fragment above has already
        // been added.
        NCEWrapper.curGatewayDevId?.let {
            wifiConfigVM.curDevId = it
        } ?: finish()
    }

    override fun onStart() {
        super.onStart()
        // Live chat UI is set up in layoutLiveChat on every start, not just once.
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        wifiConfigVM.saveState()
    }

    override fun setListener(
        fm: FragmentManager,
        reqCode: String,
        lifecyclerOwner: LifecycleOwner
    ) {
        // Results posted under reqCode reach onFragmentResult only while this
        // activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener(reqCode, this) { reqKey, bundle ->
            this.onFragmentResult(reqKey, bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")
        when (bundle.getString("from")) {
        }
    }

    private fun setupFakeActionBar() {
        binding.tvActivityTitle.text = getString(R.string.nce_title_wifi_configuration)
        binding.flBackButton.setOnClickListener {
            this.handleBackPress()
        }
    }

    /**
     * The current fragment gets the first say. For example, an IBackPressHandler fragment
     * returning true consumes the press. A false return, a fragment without the interface, or an
     * empty container falls through to the default, which pops the back stack or finishes.
     */
    private fun handleBackPress() {
        val curFrag = supportFragmentManager.findFragmentById(R.id.contentContainer)
        if (curFrag != null) {
            if (curFrag is IBackPressHandler) {
                if (!curFrag.isHandledBackPressed()) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    fun updateFakeActionBar(title: String) {
        binding.tvActivityTitle.text = title
    }

    /**
     * Replaces the content with ConnectedWifiFragment. The back stack entry is named with the
     * current time in milliseconds, and popping it reverses with fade_in and slide_out.
     */
    fun openWifiConfigFragment() {
        val connectedWifiFragment = ConnectedWifiFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out)
            .replace(R.id.contentContainer, connectedWifiFragment, "ConnectedWifiFragment")
            .addToBackStack(System.currentTimeMillis().toString())
            .commit()
    }

    /**
     * Same transaction pattern as above, showing WifiSettingFragment.
     */
    fun openWifiSettingFragment() {
        val wifiSettingFragment = WifiSettingFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out)
            .replace(R.id.contentContainer, wifiSettingFragment, "WifiSettingFragment")
            .addToBackStack(System.currentTimeMillis().toString())
            .commit()
    }

    fun openBlacklistActivity() {
        // Uses the gateway id stored in onCreate, so it assumes onCreate did not finish early.
        val intent = BlacklistActivity.newLauncIntent(this, wifiConfigVM.curDevId)
        startActivity(intent)
    }

    fun openGuestWifiActivity() {
        val intent = GuestWifiActivity.newLaunchIntent(this, wifiConfigVM.curDevId)
        startActivity(intent)
    }

    /**
     * Same transaction pattern, showing ChangeSsidFragment.
     */
    fun openChangeWifiFragment() {
        val changeSsidFragment = ChangeSsidFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out)
            .replace(R.id.contentContainer, changeSsidFragment, "ChangeSsidFragment")
            .addToBackStack(System.currentTimeMillis().toString())
            .commit()
    }

    fun openSheduleTimeEditDialog(action: String) {
        // The action is set on the dialog before show, which commits it through a fresh
        // transaction.
        val dialog = ScheduleTimeEditDialog("wifi_time_edit_dlg")
        dialog.action = action
        dialog.show(supportFragmentManager.beginTransaction(), "ScheduleTimeEditDialog")
    }

    /**
     * Suspending, so callers must run it from a coroutine.
     */
    suspend fun reloginNce() {
        lifecycleScope

        val profile = AppPref.getNceProfile()
        // With no stored profile the login is skipped, but the result is still set and the
        // activity still finishes.
        profile?.let {
            val loginResp = NCEWrapper.initWithAuthCode(applicationContext, it)
            // The gateway list is reloaded only when the auth-code login reports success.
            if (loginResp.success) {
                NCEWrapper.reloadGatewayList()
            }
            // Login state is checked separately from loginResp, so the list is saved whenever the
            // wrapper reports a session, even if the call above failed.
            val isLoginOk = NCEWrapper.isLogined()
            if (isLoginOk.success) {
                AppLog.d(TAG, "reloginNce: login success -> do patch manually save the token")
                NCEWrapper.saveGatewayList()
            }
        }
        // The caller receives RESULT_OK with action "unbind_gateway" whatever the login outcome.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("action", "unbind_gateway") })
        finish()
    }
}
