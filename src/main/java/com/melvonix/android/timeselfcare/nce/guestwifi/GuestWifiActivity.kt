/*
 * Hosts the guest Wi‑Fi screens. It stores the device id from the launch intent in an
 * activity-scoped GuestWifiVM, puts GuestWifiFragment in the content container, and pushes
 * GuestWifiSettingFragment onto the back stack for editing. Fragments switch the toolbar Edit and
 * Save buttons through setMenuMode. Save only raises isMenuSaveClicked on the view model and does
 * no saving here. The back button first asks the current fragment when it implements
 * IBackPressHandler, and fragment results reach onFragmentResult after setListener registers for a
 * request key.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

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
import com.melvonix.android.timeselfcare.databinding.ActivityGuestWifiBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import kotlinx.coroutines.launch

class GuestWifiActivity : BaseActivity(), IFragmentResultListenerHelper {

    private lateinit var binding: ActivityGuestWifiBinding
    /**
     * The viewModels delegate scopes this view model to the activity, so it survives configuration
     * changes.
     */
    private val guestWifiVM: GuestWifiVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestWifiBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // A missing devId is logged and the activity finishes, but finish() does not return from
        // onCreate, so the rest of the setup below still runs once.
        intent.getStringExtra("devId")?.also { _devId ->
            guestWifiVM.curDevId = _devId
        } ?: run {
            AppLog.ex(TAG, RuntimeException("onCreate: extra string for devId not found -> force close"))
            finish()
        }

        // Restored state is reloaded into the view model only when the activity is recreated from
        // a saved bundle.
        if (null != savedInstanceState) {
            guestWifiVM.loadState()
        }

        setupProgressBar(binding.layoutLottieLoading.root)

        setupFakeActionBar()

        binding.tvBtnEdit.setOnClickListener { onBtnEditClicked() }
        binding.tvBtnSave.setOnClickListener { onBtnSaveClicked() }

        // Replaces the container's content with a new GuestWifiFragment on every creation,
        // including recreation.
        lifecycleScope.launch {
            loadRootFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        FreshChatHelper.initUI(this@GuestWifiActivity, R.id.layoutLiveChat)
    }

    /**
     * toolbar event handlers
     */
    private fun onBtnEditClicked() {
        // The view model is put into edit mode before the setting fragment is created.
        guestWifiVM.settingMode = GuestWifiVM.SETTING_FOR_EDIT
        showSettingFragment()
    }

    private fun onBtnSaveClicked() {
        guestWifiVM.isMenuSaveClicked.value = true
    }

    /**
     * navigation
     */
    private fun loadRootFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainer,
                GuestWifiFragment.newInstance(),
                "GuestWifiFragment"
            ).commit()
    }

    fun showSettingFragment() {
        val fragment = GuestWifiSettingFragment.newInstance()
        // Adding to the back stack lets back or popCurrentFragment return to the root fragment;
        // the animations are slide in and fade out going forward, then fade in and slide out on
        // pop.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            .replace(R.id.contentContainer, fragment, "GuestWifiSettingFragment")
            .addToBackStack(null)
            .commit()
    }

    /**
     * dialog
     */
    fun showGuestWifiDurationDialog() {
        GuestWifiDurationSetupDialog.newInstance(
            "guest_wifi_duration"
        ).show(supportFragmentManager.beginTransaction(), "GuestWifiDurationSetupDialog")
    }

    /**
     * Mode 0 hides both buttons, 1 shows only Edit, 2 shows a disabled Save and 3 an enabled Save;
     * any other value leaves the buttons as they are.
     */
    fun setMenuMode(mode: Int) {
        when (mode) {
            MENU_EMPTY -> {
                binding.tvBtnEdit.visibility = View.GONE
                binding.tvBtnSave.visibility = View.GONE
            }
            MENU_EDIT -> {
                binding.tvBtnEdit.visibility = View.VISIBLE
                binding.tvBtnSave.visibility = View.GONE
            }
            MENU_SAVE_DISABLE -> {
                binding.tvBtnSave.visibility = View.VISIBLE
                binding.tvBtnEdit.visibility = View.GONE
                binding.tvBtnSave.isEnabled = false
            }
            MENU_SAVE_ENABLE -> {
                binding.tvBtnSave.visibility = View.VISIBLE
                binding.tvBtnSave.isEnabled = true
                binding.tvBtnEdit.visibility = View.GONE
            }
        }
    }

    fun popCurrentFragment() {
        // The pop runs in lifecycleScope, and any exception is logged rather than rethrown.
        lifecycleScope.launch {
            try {
                supportFragmentManager.popBackStack()
            } catch (e: Exception) {
                AppLog.e(TAG, "popCurrentFragment: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }

    private fun setupFakeActionBar() {
        binding.flBackButton.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * If the current fragment implements IBackPressHandler and reports it handled the press,
     * nothing else happens; otherwise, or with no fragment, default back handling runs.
     */
    private fun handleBackPress() {
        supportFragmentManager.findFragmentById(R.id.contentContainer)?.let { f ->
            if (f is IBackPressHandler) {
                if (!f.isHandledBackPressed()) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } ?: apply {
            super.onBackPressed()
        }
    }

    /**
     * IFragmentResultListenerHelper
     */
    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        // Registers on this activity's own fragment manager, tied to its lifecycle, and forwards
        // every result for reqCode to onFragmentResult.
        supportFragmentManager.setFragmentResultListener(reqCode, this) { _reqKey, _bundle ->
            onFragmentResult(_reqKey, _bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")

        if (bundle.getString("from") == "GuestWifiDurationSetupDialog") {
            // isCancel only decides which message is logged; the dialog's result is not used here.
            if (bundle.get("isCancel") as Boolean) {
                AppLog.d(TAG, "onFragmentResult: GuestWifiDurationSetupDialog cancel")
            } else {
                AppLog.d(TAG, "onFragmentResult: GuestWifiDurationSetupDialog dismiss with result")
            }
        }
    }

    companion object {
        private const val TAG = "GuestWifiActivity"

        /**
         * Builds the intent with the devId extra that onCreate requires.
         */
        fun newLaunchIntent(context: Context, devId: String): Intent {
            return Intent(context, GuestWifiActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("devId", devId)
            }
        }

        /**
         * Values accepted by setMenuMode.
         */
        const val MENU_EMPTY = 0
        const val MENU_EDIT = 1
        const val MENU_SAVE_DISABLE = 2
        const val MENU_SAVE_ENABLE = 3
    }
}
