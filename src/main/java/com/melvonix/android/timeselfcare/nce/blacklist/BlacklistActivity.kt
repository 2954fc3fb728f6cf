/*
 * Hosts the blacklist screens for one device, reading the device id from the launch intent into
 * the shared BlacklistVM and showing BlacklistListFragment in contentContainer. The add button
 * swaps in AddBlacklistFragment on the back stack and stays disabled until that fragment posts a
 * result under "add_blacklist" that names it in "from". VM state is saved in onSaveInstanceState
 * and reloaded in onCreate only when the activity is recreated. Back presses go first to the
 * current fragment if it implements IBackPressHandler.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityBlacklistBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import kotlinx.coroutines.launch

class BlacklistActivity : BaseActivity(), IFragmentResultListenerHelper {
    private lateinit var binding: ActivityBlacklistBinding
    private val blacklistVM: BlacklistVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlacklistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // devId
        val devId: String? = intent.getStringExtra("devId")
        // Only a present extra overwrites curDevId; without it the VM keeps whatever value it
        // already holds.
        devId?.let { blacklistVM.curDevId = it }

        // restore state
        savedInstanceState?.let { blacklistVM.loadState() }

        binding.ivBtnAddBlacklist.setOnClickListener {
            showAddBlacklistFragment()
        }

        // setup progress bar
        setupProgressBar(binding.layoutLottieLoading.root)

        // setup fake action bar
        setupFakeActionBar()

        // set listeners
        val sFm: FragmentManager = supportFragmentManager
        // Registered on every creation, so results keyed "add_blacklist" reach onFragmentResult
        // even after recreation.
        setListener(sFm, "add_blacklist", this)

        // display
        val blacklistListFragment: BlacklistListFragment = BlacklistListFragment.newInstance()
        // Only on first creation, because the FragmentManager restores the shown fragment itself
        // and replacing it again would discard the restored one.
        if (savedInstanceState == null) sFm.beginTransaction().replace(R.id.contentContainer, blacklistListFragment, "BlacklistListFragment").commit()
    }

    override fun onStart() {
        super.onStart()
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        blacklistVM.saveState()
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    fun popCurrentFragment() {
        // The pop is queued on lifecycleScope, so it is dropped once the activity is destroyed,
        // and errors such as popping after state is saved are logged instead of crashing.
        lifecycleScope.launch {
            try {
                supportFragmentManager.popBackStack()
            } catch (ex: Exception) {
                AppLog.e(TAG, "popCurrentFragment: Exception-cause[${ex.cause}] msg[${ex.message}]")
                AppLog.ex(TAG, ex)
            }
        }
    }

    fun showAddBlacklistFragment() {
        // Blocks a second tap from pushing another AddBlacklistFragment; onFragmentResult
        // re-enables the button.
        binding.ivBtnAddBlacklist.isClickable = false
        // Empties the VM's changed-device list so the add screen starts with no pending changes.
        blacklistVM.changedDeviceList.value?.clear()
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, AddBlacklistFragment.newInstance(), "AddBlacklistFragment")
            .addToBackStack(null)
            .commit()
    }

    private fun setupFakeActionBar() {
        binding.flBackButton.setOnClickListener {
            handleBackPress()
        }

        binding.ivBtnAddBlacklist.setOnClickListener {
            showAddBlacklistFragment()
        }
    }

    fun showAddBlacklistMenu(show: Boolean) {
        binding.ivBtnAddBlacklist.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * If the current fragment implements IBackPressHandler and isHandledBackPressed returns true,
     * nothing more happens; in every other case, including no fragment, the default back runs,
     * popping the stack or finishing the activity.
     */
    private fun handleBackPress() {
        val currentFrag = supportFragmentManager.findFragmentById(R.id.contentContainer)

        if (currentFrag != null) {
            if (currentFrag is IBackPressHandler) {
                if (!currentFrag.isHandledBackPressed()) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(reqCode, this) { reqKey, bundle ->
            onFragmentResult(reqKey, bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")
        // Other results are only logged; the button and list reset only for the add fragment's
        // result.
        if (bundle.getString("from") == "AddBlacklistFragment") {
            binding.ivBtnAddBlacklist.isClickable = true
            blacklistVM.changedDeviceList.value?.clear()
        }
    }

    companion object {
        private const val TAG = "BlacklistActivity"

        /**
         * Builds the intent whose "devId" extra onCreate reads into the VM.
         */
        fun newLauncIntent(context: Context, devId: String): Intent {
            return Intent(context, BlacklistActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("devId", devId)
            }
        }
    }
}
