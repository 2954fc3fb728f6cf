/*
 * Hosts the device installation flow for the device whose id arrives in the launch intent, and
 * shares that id with two activity-scoped view models (DevInsVM and InstallApVM). On first
 * creation it shows the AP list. The add-AP button checks whether all Wi-Fi is disabled and then
 * shows either a Wi-Fi-disabled dialog or the install fragment. Retry and reset dialogs send their
 * answers back as fragment results under the "device_not_found" and "reset_device" request keys.
 * Each answer either resets the install state and closes the install screen, or drives another
 * install attempt. The fake back button and system back both go through one handler, which lets
 * the current fragment consume the event first.
 */
package com.melvonix.android.timeselfcare.nce.devins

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
import com.melvonix.android.timeselfcare.databinding.ActivityDeviceInstallationBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceInstallationActivity : BaseActivity(), IFragmentResultListenerHelper {

    companion object {
        private const val TAG = "DeviceInstallationActivity"

        /**
         * Stores the id under "devId", the key onCreate reads, so callers should build the launch
         * intent here.
         */
        fun newLauncIntent(context: Context, devId: String): Intent {
            val intent = Intent(context, DeviceInstallationActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("devId", devId)
            return intent
        }
    }

    private lateinit var binding: ActivityDeviceInstallationBinding

    private val devInsVM: DevInsVM by viewModels()
    private val installApVM: InstallApVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceInstallationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, both view models get an empty string, so later code never sees
        // a null device id.
        intent.getStringExtra("devId")?.also {
            devInsVM.curDevId = it
            installApVM.devId = it
        }?: kotlin.run {
            devInsVM.curDevId = ""
            installApVM.devId = ""
        }

        // State is restored only when the activity is recreated, matching the saveState calls in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            devInsVM.loadState()
            installApVM.loadState()
        }

        setupProgressBar(binding.layoutLottieLoading.root)
        setupFakeActionBar()

        supportFragmentManager.run {
            // Registration repeats on every onCreate because result listeners do not outlive the
            // activity instance. These keys must match the request codes passed to the dialogs in
            // promptDeviceNotFoundDialog.
            setListener(this, "device_not_found", this@DeviceInstallationActivity)
            setListener(this, "reset_device", this@DeviceInstallationActivity)
            // add ap list fragment as initial fragment
            if (savedInstanceState == null) {
                // After recreation the FragmentManager restores its own fragments, so replacing
                // here again would discard the restored screen.
                this.beginTransaction()
                    .replace(R.id.contentContainer, ApListFragment.newInstance(), "ApListFragment")
                    .commit()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, binding the live chat UI into layoutLiveChat.
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        installApVM.saveState()
        devInsVM.saveState()
    }

    /**
     * Sends system back through the same path as the fake back button, so both behave the same.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    fun popCurrentFragment() {
        // popBackStack is asynchronous. Failures are only logged, never rethrown.
        lifecycleScope.launch {
            try {
                supportFragmentManager.popBackStack()
            }
            catch (ex: Exception) {
                AppLog.e(TAG, "popCurrentFragment: Exception-cause[${ex.cause}] msg[${ex.message}]")
                AppLog.ex(TAG, ex)
            }
        }
    }

    /** ------------------- Fake Actionbar ---------------------------- **/
    private fun setupFakeActionBar() {
        binding.flBackButton.setOnClickListener {
            handleBackPress()
        }

        binding.ivBtnAddAp.setOnClickListener {
            onBtnAddApClicked()
        }
    }

    fun showAddApMenu(show: Boolean) {
        binding.ivBtnAddAp.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** ------------- Common Dialog for Install AP ---------------- **/
    fun promptDeviceNotFoundDialog() {
        // The view model decides between offering another attempt and offering a device reset.
        // Each dialog's request code routes its answer to onFragmentResult.
        if (installApVM.allowRetry()) {
            AppLog.i(TAG, "promptDeviceNotFoundDialog: allow retry ")
            RetryDeviceInstallationDialog.newInstance("device_not_found").show(
                supportFragmentManager.beginTransaction(), "RetryDeviceInstallationDialog"
            )
        }
        else {
            AppLog.i(TAG, "promptDeviceNotFoundDialog: not allow retry -> show reset device dialog")
            ResetDeviceInstallationDialog.newInstance("reset_device").show(
                supportFragmentManager.beginTransaction(), "ResetDeviceInstallationDialog"
            )
        }
    }

    /** ------------------- Install AP ------------------------- **/
    private fun onBtnAddApClicked() {
        // Disabled to block repeated taps while the Wi-Fi check runs. prepareInstallApFragment
        // re-enables it once the check finishes, whatever the outcome.
        binding.ivBtnAddAp.isClickable = false
        prepareInstallApFragment()
    }

    fun prepareInstallApFragment() {
        // check if all wifi disabled
        // the add button is clickable again once the wifi status has been checked
        lifecycleScope.launch(Dispatchers.Main) {
            // A returned exception is only toasted. The flow still branches on isAllDisabled.
            val (isAllDisabled, exception) = installApVM.areAllWifiDisabled()
            exception?.also {
                simpleToast("Failed: $it")
            }
            if (isAllDisabled) promptWifiDisabledDialog()
            else {
                showInstallApFragment()
            }
            binding.ivBtnAddAp.isClickable = true
        }
    }

    private fun showInstallApFragment() {
        try {
            // Each new install starts fresh: the device id is copied from devInsVM, the retry
            // count drops to 0 and any previous target MAC is cleared.
            installApVM.also {
                it.devId = devInsVM.curDevId
                it.curRetry = 0
                it.targetDeviceLanMac = null
            }
            // The four animations are enter, exit, pop-enter and pop-exit. The back stack entry
            // lets popCurrentFragment or back return to the AP list.
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            ).replace(
                R.id.contentContainer, InstallAp_WA8021V5_Fragment.newInstance(), "InstallAp_WA8021V5_Fragment"
            ).addToBackStack(null).commit()
        }
        catch (ex: Exception) {
            AppLog.e(TAG, "showinstallApFragment: Exception-cause[${ex.cause}] msg[${ex.message}]")
            AppLog.ex(TAG, ex)
        }
    }

    private fun promptWifiDisabledDialog() {
        AppLog.d(TAG, "promptWifiDisabledDialog:")
        WifiDisabledDialog.newInstance("wifi_disabled").show(
            supportFragmentManager.beginTransaction(), "WifiDisabledDialog"
        )
    }

    /** ----------------------------------------- **/

    private fun handleBackPress() {
        // A fragment implementing IBackPressHandler may consume the press by returning true. In
        // every other case, including an empty container, the default back behaviour runs.
        supportFragmentManager.findFragmentById(R.id.contentContainer)?.also { frg ->
            if (frg is IBackPressHandler) {
                if (!frg.isHandledBackPressed()) super.onBackPressed()
            }
            else super.onBackPressed()
        }?: kotlin.run { super.onBackPressed() }
    }

    /** ---------------------------------------------------------------- **/

    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        // The fm and lifecycle owner arguments are not used; registration always goes to
        // supportFragmentManager, tied to this activity. Results are told apart later by the
        // bundle's "from" value, not by reqKey.
        supportFragmentManager.setFragmentResultListener(reqCode, this) { reqKey, bundle ->
            onFragmentResult(reqKey, bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")

        // dispatch on the dialog that sent the result
        when (bundle.getString("from")) {
            "RetryDeviceInstallationDialog" -> {
                // postValue applies asynchronously, so observers see Idle on a later main-thread
                // pass.
                installApVM.installState.postValue(InstallApVM.InstallState.Idle)
                // The dialog must put a Boolean under "isCancel"; if the key is absent, the cast
                // throws.
                val isCancel = bundle.get("isCancel") as Boolean
                if (isCancel) {
                    lifecycleScope.launch {
                        AppLog.d(TAG, "onFragmentResult: close install ap process")
                        popCurrentFragment()
                    }
                }
                else {
                    // allowRetry is checked again here. For example, if curRetry is 1 and a retry
                    // is still allowed, it becomes 2 and startInstall runs in the activity's
                    // lifecycle scope.
                    if (installApVM.allowRetry()) {
                        AppLog.d(TAG, "onFragmentResult: retry install ap")
                        installApVM.curRetry += 1
                        lifecycleScope.launch {
                            installApVM.startInstall()
                        }
                    }
                    else {
                        AppLog.d(TAG, "onFragmentResult: Max Retry Reached -> reset device dialog")
                    }
                }
            }

            "ResetDeviceInstallationDialog" -> {
                // As with the retry dialog, the install state returns to Idle before the choice is
                // handled.
                installApVM.installState.postValue(InstallApVM.InstallState.Idle)

                val isCancel = bundle.get("isCancel") as Boolean
                if (isCancel) {
                    lifecycleScope.launch {
                        AppLog.d(TAG, "onFragmentResult: close install ap process")
                        popCurrentFragment()
                    }
                }
                else {
                    AppLog.d(TAG, "onFragmentResult: after reset still failed -> reset device dialog again")
                    // Confirming acts only while the install fragment is both visible and of the
                    // expected type. Otherwise the result is dropped without any further action.
                    supportFragmentManager.findFragmentByTag("InstallAp_WA8021V5_Fragment")?.also { frg ->
                        if (frg.isVisible && frg is InstallAp_WA8021V5_Fragment) {
                            frg.clearAndAddStep(5)
                        }
                    }
                }
            }
        }
    }
}
