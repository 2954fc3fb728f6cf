/*
 * Lets the user create or edit a guest WiFi network, keeping the draft in the activity-scoped
 * GuestWifiVM's editGuestWifiInfo instead of the live guestWifiInfo. onViewCreated seeds that
 * draft from saved state, from the current network or from create defaults, wires the listeners,
 * and then setupUI copies the draft into the views. Each text, switch or duration change writes
 * back into the draft and calls updateDataChangeStatus, which asks the view model on IO whether
 * anything changed and enables the action button and the activity's save menu to match. The
 * button, or the activity's save menu, validates the fields and sends the draft through
 * setGuestWifiInfo on IO, then shows a toast and pops the fragment on Main. The duration comes
 * back from a separate dialog through the "guest_wifi_duration" fragment result.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

import android.os.Bundle
import android.text.TextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.TimeSelfCareApplication
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentGuestWifiSettingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.ftth300Mbps.PushNotificationHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import com.melvonix.android.timeselfcare.nce.Mock
import com.melvonix.android.timeselfcare.storage.AppPref
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements IFragmentResultListenerHelper so that the duration dialog's result reaches this
 * fragment through setListener and onFragmentResult.
 */
class GuestWifiSettingFragment : FragmentDialog(), IFragmentResultListenerHelper {
    /**
     * activityViewModels shares one GuestWifiVM with GuestWifiActivity, so the draft, settingMode
     * and isMenuSaveClicked are the same objects the activity sees.
     */
    private val guestWifiVM: GuestWifiVM by activityViewModels()
    private lateinit var binding: FragmentGuestWifiSettingBinding
    private lateinit var ssidTextWatcher : MyTextWatcher
    private lateinit var passwordTextWatcher : MyTextWatcher
    /**
     * Holds the latest change check so that a newer edit can cancel it before it finishes; only
     * the newest result reaches the button and the menu.
     */
    private var dataChangeStatusJob: Job? = null

    /**
     * Forwards only afterTextChanged. Because the watchers are attached before setupUI runs, the
     * setText calls there also fire onSsidChanged and onPasswordChanged once.
     */
    inner class MyTextWatcher(val afterCallback: () -> Unit) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {
            afterCallback()
        }
    }

    companion object {
        private const val TAG = "GuestWifiSettingFragment"
        fun newInstance(): GuestWifiSettingFragment {
            return GuestWifiSettingFragment()
        }
    }

    /**
     * Registering in onCreate with this fragment as the owner means results can arrive as soon as
     * the fragment is started, and the listener is dropped when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            setListener(it.supportFragmentManager, "guest_wifi_duration", it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGuestWifiSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore, loadState brings back the draft that onSaveInstanceState stored through
        // saveState. Otherwise a fresh GuestWifiInfo is built, so edits never touch the live
        // guestWifiInfo.
        if (savedInstanceState != null) {
            guestWifiVM.loadState()
        } else {
            // initialize editGuestWifiInfo
            guestWifiVM.editGuestWifiInfo = GuestWifiInfo()
            // Edit mode copies the current network's fields, but takes duration from the last
            // value stored in AppPref and does not copy the password. If guestWifiInfo has no
            // value, the draft stays a blank GuestWifiInfo.
            if (guestWifiVM.settingMode == GuestWifiVM.SETTING_FOR_EDIT) {
                guestWifiVM.editGuestWifiInfo?.apply {
                    guestWifiVM.guestWifiInfo.value?.let { value ->
                        ssid = value.ssid
                        ssidIndex = value.ssidIndex
                        isEnabled = value.isEnabled
                        duration = AppPref.getLastGuestWifiDuration()
                        encrypt = value.encrypt
                        radioType = value.radioType
                        isRaidoTypeEnable = value.isRaidoTypeEnable
                        isSupportDelGuestWiFi = value.isSupportDelGuestWiFi
                    }
                }
            } else {
                // Create mode starts with an empty name and password, RadioType.ALL, enabled,
                // mixed WPA2/WPA encryption, and -1 for both indexes and for the duration.
                guestWifiVM.editGuestWifiInfo?.apply {
                    ssid = ""
                    ssidIndex = -1
                    ssidIndex5G = -1
                    radioType = RadioType.ALL
                    isEnabled = true
                    duration = -1
                    encrypt = EncryptMode.MIXD_WPA2_WPA_PSK
                    password = ""
                }
                // The password and duration inputs start disabled; onSsidChanged,
                // onPasswordChanged and onRequiredPasswordChanged unlock them as the form fills
                // in.
                binding.tlPassword.isEnabled = false
                binding.tlWifiDuration.isEnabled = false
            }
        }

        binding.btnRequirePassword.setOnCheckedChangeListener { _, isChecked ->
            onRequiredPasswordChanged(isChecked)
        }

        binding.btnAction.setOnClickListener {
            onBtnActionClicked()
        }

        binding.edWifiDuration.setOnClickListener {
            onWifiDurationClicked()
        }

        ssidTextWatcher = MyTextWatcher { onSsidChanged() }
        binding.edSsid.addTextChangedListener(ssidTextWatcher)
        binding.edSsid.setOnFocusChangeListener { _, hasFocus ->
            onSsidFocusChanged(hasFocus)
        }

        passwordTextWatcher = MyTextWatcher { onPasswordChanged() }
        binding.edPassword.addTextChangedListener(passwordTextWatcher)
        binding.edPassword.setOnFocusChangeListener { _, hasFocus ->
            onPasswordFocusChanged(hasFocus)
        }

        // The activity's toolbar save sets isMenuSaveClicked; observing with viewLifecycleOwner
        // ties this observer to the current view.
        guestWifiVM.isMenuSaveClicked.observe(viewLifecycleOwner) { onMenuActionClicked(it) }

        setupUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the draft in the view model so that loadState can restore it when the view is
        // recreated.
        guestWifiVM.saveState()
    }

    /**
     * Edit mode shows a disabled save item until a change is detected; create mode shows no menu
     * item and relies on the in-layout button.
     */
    override fun onResume() {
        super.onResume()
        (activity as? GuestWifiActivity)?.setMenuMode(
            if (guestWifiVM.settingMode == GuestWifiVM.SETTING_FOR_EDIT) {
                GuestWifiActivity.MENU_SAVE_DISABLE
            } else GuestWifiActivity.MENU_EMPTY
        )
    }

    private fun onMenuActionClicked(clicked: Boolean?) {
        if (clicked == true) {
            onBtnActionClicked()
            // Resetting to false matters because LiveData redelivers its last value to a new
            // observer, so a recreated view would otherwise run the save again.
            guestWifiVM.isMenuSaveClicked.value = false
        }
    }

    /**
     * In create mode, a non-empty name unlocks the password field, and also the duration field
     * when the password switch is off. Clearing the name afterwards does not disable them again.
     */
    private fun onSsidChanged() {
        guestWifiVM.editGuestWifiInfo?.let { guestWifiInfo ->
            // update the value in guestWifiVM.editGuestWifiInfo
            guestWifiInfo.ssid =  binding.edSsid.text?.toString()
            if (guestWifiVM.isCreateMode()) {
                if (!guestWifiInfo.ssid.isNullOrEmpty()) {
                    binding.tlPassword.isEnabled = true
                }
                if (!binding.btnRequirePassword.isChecked) {
                    binding.tlWifiDuration.isEnabled = true
                }
            }
        }
        updateDataChangeStatus()
    }

    /**
     * In create mode, the first non-empty password unlocks the duration field.
     */
    private fun onPasswordChanged() {
        guestWifiVM.editGuestWifiInfo?.let { guestWifiInfo ->
            // update the value in guestWifiVM.editGuestWifiInfo
            guestWifiInfo.password = binding.edPassword.text?.toString()
            if (guestWifiVM.isCreateMode()) {
                if (!guestWifiInfo.password.isNullOrEmpty()) {
                    binding.tlWifiDuration.isEnabled = true
                }
            }
        }
        updateDataChangeStatus()
    }

    /**
     * Only create mode swaps hints: the short label while focused, and a prompt again when focus
     * leaves an empty field.
     */
    private fun onSsidFocusChanged(hasFocus: Boolean) {
        if (guestWifiVM.settingMode == GuestWifiVM.SETTING_FOR_CREATE) {
            if (hasFocus) {
                binding.tlSsid.hint = "WiFi name"
            } else if (binding.edSsid.text?.isEmpty() == true) {
                binding.tlSsid.hint = "Set WiFi name"
            }
        }
    }

    private fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (guestWifiVM.settingMode == GuestWifiVM.SETTING_FOR_CREATE) {
            if (hasFocus) {
                binding.tlPassword.hint = "Password"
            } else if (binding.edPassword.text?.isEmpty() == true) {
                binding.tlPassword.hint = "Create Password"
            }
        }
    }

    /**
     * The duration goes to AppPref before the request, so edit mode later shows it whatever the
     * outcome.
     */
    private fun onBtnActionClicked() {
        if (validateInput()) {
            guestWifiVM.editGuestWifiInfo?.let { guestWifiInfo ->
                AppPref.setLastGuestWifiDuration(guestWifiInfo.duration)
                showProgressBar(true)
                // The request runs on IO, and every view change is posted back to Main in the
                // nested launch.
                lifecycleScope.launch(Dispatchers.IO) {
                    val (success, error) = guestWifiVM.setGuestWifiInfo(guestWifiInfo)
                    // A notification is scheduled only for a successful, enabled network with a
                    // positive duration. For example, success, enabled and duration 120 pass 120
                    // to setFutureNotification. The else-if chain logs why scheduling was skipped.
                    if (success && guestWifiInfo.isEnabled && guestWifiInfo.duration > 0) { // set future notification
                        val appContext = TimeSelfCareApplication.sApplication
                        if (appContext != null) {
                            PushNotificationHandler.setFutureNotification(
                                appContext,
                                guestWifiInfo.duration
                            )
                        } else {
                            AppLog.w(
                                TAG,
                                "onBtnActionClicked: unable to setFutureNotification due to appContext is null"
                            )
                        }
                    } else if (!success) {
                        AppLog.e(
                            TAG,
                            "onBtnActionClicked: setGuestWifiInfo(${guestWifiInfo.isEnabled}): failed error=${error} -> skip set future notification"
                        )
                    } else if (!guestWifiInfo.isEnabled) {
                        AppLog.i(
                            TAG,
                            "onBtnActionClicked: setGuestWifiInfo(${guestWifiInfo.isEnabled}): disable -> skip set future notification"
                        )
                    } else if (guestWifiInfo.duration == 0) {
                        AppLog.i(
                            TAG,
                            "onBtnActionClicked: setGuestWifiInfo(${guestWifiInfo.isEnabled}): duration==0 -> skip set future notification"
                        )
                    }

                    // Success switches settingMode to edit and clears Mock.GUEST_WIFI_NOT_FOUND.
                    // The fragment is popped in both outcomes.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showProgressBar(false)
                        if (success) {
                            Mock.GUEST_WIFI_NOT_FOUND = false
                            guestWifiVM.settingMode = GuestWifiVM.SETTING_FOR_EDIT
                            (activity as? GuestWifiActivity)?.simpleToast("Guest WiFi setting updated")
                        } else {
                            (activity as? GuestWifiActivity)?.simpleToast("Failed: $error")
                        }
                        (activity as? GuestWifiActivity)?.popCurrentFragment()
                    }
                }
            }

        }
    }

    /**
     * Clears earlier errors first and returns at the first failing field, checked in the order
     * name, password, duration. Example: a 5-character name fails, while one of 6 to 32 characters
     * passes on to the password check.
     */
    private fun validateInput(): Boolean {
        binding.tlSsid.error = null
        binding.tlPassword.error = null
        binding.tlWifiDuration.error = null

        // validate SSID
        val ssid = binding.edSsid.text
        if (ssid == null) {
            binding.tlSsid.error = "WifFi Name cannot empty"
            return false
        } else if (ssid.length < 6 || ssid.length > 32) {
            binding.tlSsid.error = "WiFi name must be between 6 and 32 characters"
            return false
        }

        val guestWifiInfo = guestWifiVM.editGuestWifiInfo
        guestWifiInfo?.let {
            // OPEN and SHARED need no password, which matches the switch being off. Otherwise the
            // password must be 8 to 32 characters without a comma; for example, "abcd,efgh" is 9
            // characters but is rejected for its comma.
            if (guestWifiInfo.encrypt == EncryptMode.OPEN || guestWifiInfo.encrypt == EncryptMode.SHARED) {
                // Nothing to do for open and shared mode
            } else {
                // validate password
                val password = binding.edPassword.text
                if (password == null) {
                    binding.tlPassword.error = "Password cannot empty"
                    return false
                } else if (password.length < 8 || password.length > 32) {
                    binding.tlPassword.error = "invalid password length"
                    return false
                } else if (password.contains(",")) {
                    binding.tlPassword.error = "must not contain a comma"
                    return false
                }
            }
        }

        // The duration is checked from the displayed text, which only setupUI in edit mode or
        // onFragmentResult fills in.
        val duration = binding.edWifiDuration.text
        if (duration == null || duration.isEmpty()) {
            binding.tlWifiDuration.error = "Duration not set"
            return false
        }

        return true
    }

    /**
     * Disabling the field stops repeated taps from opening several dialogs; onFragmentResult
     * enables it again on both cancel and confirm.
     */
    private fun onWifiDurationClicked() {
        AppLog.d(TAG, "onWifiDurationClicked: clicked")
        (activity as? GuestWifiActivity)?.let {
            binding.edWifiDuration.isEnabled = false
            it.showGuestWifiDurationDialog()
        }
    }

    /**
     * The switch decides encryption: on gives mixed WPA2/WPA and off gives OPEN. In create mode,
     * turning it off with a non-blank name unlocks the duration field, since no password is
     * needed.
     */
    private fun onRequiredPasswordChanged(isChecked : Boolean) {
        binding.llPassword.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (guestWifiVM.isCreateMode() && !isChecked) {
            if (!guestWifiVM.editGuestWifiInfo?.ssid.isNullOrBlank() ) {
                binding.tlWifiDuration.isEnabled = true
            }
        }
        guestWifiVM.editGuestWifiInfo?.encrypt = if (isChecked) EncryptMode.MIXD_WPA2_WPA_PSK else EncryptMode.OPEN
        updateDataChangeStatus()
    }

    private fun updateDataChangeStatus() {
        // Cancelling the previous job keeps an older, slower check from overwriting the result of
        // a newer edit.
        dataChangeStatusJob?.cancel()
        dataChangeStatusJob = lifecycleScope.launch(Dispatchers.Main) {
            // The changed status is read on IO and applied on Main. The launch uses
            // lifecycleScope, so it stops when the fragment is destroyed.
            val isGuestWifiSettingChanged = withContext(Dispatchers.IO) {
                guestWifiVM.isGuestWifiSettingChanged()
            }
            // Only edit mode drives the toolbar save item; the in-layout button follows the same
            // result in both modes.
            if (activity as? GuestWifiActivity != null) {
                if (guestWifiVM.settingMode == GuestWifiVM.SETTING_FOR_EDIT) {
                    (activity as GuestWifiActivity).setMenuMode(if (isGuestWifiSettingChanged) GuestWifiActivity.MENU_SAVE_ENABLE else GuestWifiActivity.MENU_SAVE_DISABLE)
                }
            }
            binding.btnAction.isEnabled = isGuestWifiSettingChanged
        }
    }

    private fun setupUI() {
        // The button stays disabled until the first change check runs, which is triggered by the
        // setText calls below.
        binding.btnAction.isEnabled = false
        guestWifiVM.editGuestWifiInfo?.let {
            // The password switch is derived from encrypt, using the same OPEN and SHARED rule as
            // validateInput.
            val isPasswordRequired = it.encrypt != EncryptMode.OPEN && it.encrypt != EncryptMode.SHARED
            binding.btnRequirePassword.isChecked = isPasswordRequired
            binding.llPassword.visibility = if (isPasswordRequired) View.VISIBLE else View.GONE
            binding.edSsid.setText(it.ssid)
            binding.edPassword.setText(it.password)
            if (guestWifiVM.settingMode == GuestWifiVM.SETTING_FOR_EDIT) {
                // Edit mode shows the duration stored in AppPref, converted to words, because the
                // draft's duration was copied from the same value.
                binding.edWifiDuration.setText(guestWifiVM.getDurationInWords(
                    AppPref.getLastGuestWifiDuration()
                    ))
                binding.btnAction.text = getString(R.string.title_save)
            } else {
                binding.btnAction.text = "Create"
                binding.tlSsid.hint = "Create WiFi Name"
                binding.tlPassword.hint = "Create password"
            }
        }
    }

    /**
     * Registers on the activity's fragment manager with this fragment as the owner, so results for
     * reqCode are delivered only while the fragment is at least started.
     */
    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        activity?.supportFragmentManager?.setFragmentResultListener(reqCode, this) { reqKey, bundle ->
            this.onFragmentResult(reqKey, bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")

        // Only results whose "from" entry is "GuestWifiDurationSetupDialog" are handled, and that
        // bundle must carry a Boolean "isCancel", because the cast runs before the branch.
        if (bundle.getString("from") == "GuestWifiDurationSetupDialog") {

            binding.edWifiDuration.isEnabled = true

            val isCancel = bundle.get("isCancel") as Boolean
            if (isCancel) {
                AppLog.d(TAG, "onFragmentResult: GuestWifiDurationSetupDialog cancel")
            } else {
                // The duration is read from the shared draft rather than from the bundle, so the
                // text shown is whatever the draft holds in minutes, converted by
                // getDurationInWords.
                guestWifiVM.editGuestWifiInfo?.let { guestWifiInfo ->
                    val duration = guestWifiInfo.duration // minutes
                    AppLog.d(TAG, "onFragmentResult: GuestWifiDurationSetupDialog dismiss with result: Duration = $duration (in Minutes)")

                    val durationWw = guestWifiVM.getDurationInWords(duration)
                    guestWifiVM.editGuestWifiInfo?.let {
                        binding.edWifiDuration.setText(durationWw)
                    }
                }
                // The change check runs only on confirm, since a cancel leaves the draft as it
                // was.
                updateDataChangeStatus()
            }
        }
    }

}
