/*
 * Shows the guest Wi-Fi state held in an activity-scoped GuestWifiVM and lets the user turn it on
 * or off, or start creating one. Observers on the view model's LiveData (info, connected devices,
 * enabled flag, remaining seconds, unlimited flag) repaint the views whenever a value is posted.
 * The switch button either toggles guest Wi-Fi on the IO dispatcher, scheduling or cancelling a
 * future push notification, or puts the view model into create mode and opens the setting screen.
 * The view model's timer runs between onResume and onStop, and is also stopped while a toggle is
 * in progress. The ssid and encryptMode fields cache what is on screen, so those views are
 * rewritten only when the info actually changes.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.TimeSelfCareApplication
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentGuestWifiBinding
import com.melvonix.android.timeselfcare.ftth300Mbps.PushNotificationHandler
import com.melvonix.android.timeselfcare.nce.Mock
import com.melvonix.android.timeselfcare.storage.AppPref
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

class GuestWifiFragment : Fragment() {

    lateinit var binding: FragmentGuestWifiBinding
    /**
     * Scoped to the host activity, so settingMode and the LiveData values outlive this fragment's
     * view and are visible to anything else using the same activity scope.
     */
    private val guestWifiVM: GuestWifiVM by activityViewModels()

    /**
     * Last value delivered by isEnabled; it is assigned before being read in
     * onGuestWifiEnableChanged.
     */
    private var isGuestWifiEnabled: Boolean? = null
    /**
     * Cached values of what is currently rendered; onGuestWifiInfoChanged compares against them to
     * skip redundant view updates.
     */
    private var encryptMode: EncryptMode? = null
    private var ssid: String? = null

    companion object {
        fun newInstance(): GuestWifiFragment {
            return GuestWifiFragment()
        }

        private val TAG = "GuestWifiFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentGuestWifiBinding.inflate(inflater, container, false)
        // Cleared for each new binding, so any non-null SSID or mode in the first info emission
        // differs from the cache and is painted onto the fresh views.
        ssid = null
        encryptMode = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Mock flag forces the empty "no guest Wi-Fi" screen; otherwise the saved state is
        // reloaded only when the fragment is being recreated.
        if (Mock.GUEST_WIFI_NOT_FOUND) {
            guestWifiVM.guestWifiInfo.postValue(null)
        } else {
            // restore the guest wifi state saved in onSaveInstanceState
            if (savedInstanceState != null) guestWifiVM.loadState()
        }

        binding.btnSwitch.setOnClickListener {
            onEnableGuestWiFiClicked()
        }

        (activity as? GuestWifiActivity)?.showProgressBar(true)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // a later view re-registers without duplicates.
        guestWifiVM.guestWifiInfo.observe(viewLifecycleOwner) {
            onGuestWifiInfoChanged(it)
        }

        guestWifiVM.wifiDeviceList.observe(viewLifecycleOwner) {
            onConnectedWifiListChanged(it)
        }

        guestWifiVM.isEnabled.observe(viewLifecycleOwner) {
            onGuestWifiEnableChanged(it)
        }

        guestWifiVM.remainingSec.observe(viewLifecycleOwner) {
            onRemainingSecChanged(it)
        }

        guestWifiVM.isUnlimited.observe(viewLifecycleOwner) {
            onIsUnlimitedChanged(it)
        }

    }

    override fun onResume() {
        super.onResume()

        if (!Mock.GUEST_WIFI_NOT_FOUND) {

            // Paired with stopTimer in onStop, so the timer only runs while the fragment is at
            // least started.
            lifecycleScope.launch(Dispatchers.IO) {
                guestWifiVM.startTimer()
            }
        }

        // A null info means no guest Wi-Fi exists yet, so the menu offers no edit action.
        if (guestWifiVM.guestWifiInfo.value == null)
            (activity as? GuestWifiActivity)?.setMenuMode(GuestWifiActivity.MENU_EMPTY)
        else (activity as? GuestWifiActivity)?.setMenuMode(GuestWifiActivity.MENU_EDIT)
        // INVISIBLE rather than GONE keeps the label's layout space while in create mode.
        binding.tvConnectedDevice.visibility =
            if (guestWifiVM.isCreateMode()) View.INVISIBLE else View.VISIBLE

    }

    override fun onStop() {
        guestWifiVM.stopTimer()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save the guest wifi state so it can be restored on recreation
        guestWifiVM.saveState()
    }

    /**
     * The button is made unclickable first so repeated taps cannot start overlapping toggles; it
     * is made clickable again on the main thread after the work, or immediately in the create
     * branch.
     */
    private fun onEnableGuestWiFiClicked() {
        binding.btnSwitch.isClickable = false

        val guestWifiInfo = guestWifiVM.guestWifiInfo.value
        if (guestWifiInfo != null) {
            guestWifiVM.settingMode = GuestWifiVM.SETTING_FOR_EDIT
            // enable or disable guest wifi
            val enable = !guestWifiInfo.isEnabled

            // call enableGuestWifi on Background thread
            lifecycleScope.launch(Dispatchers.IO) {
                // The timer stays stopped during the call and is restarted below only when
                // enabling, so disabling leaves it off.
                guestWifiVM.stopTimer()
                AppLog.d(TAG, "onEnableGuestWiFiClicked: enable:$enable")
                guestWifiVM.enableGuestWiFi(enable)
                if (enable) {
                    // The stored duration is in minutes, as the later conversions multiplying by
                    // 60 show; 0 means no notification is scheduled.
                    val duration = AppPref.getLastGuestWifiDuration()
                    if (duration != 0) {
                        AppLog.d(
                            TAG, "onEnableGuestWiFiClicked: (enable) -> duration:$duration"
                        )
                        // If the application reference is null, notification scheduling is skipped
                        // and the toggle still proceeds.
                        val application = TimeSelfCareApplication.sApplication
                        if (application != null) {
                            PushNotificationHandler.setFutureNotification(application, duration)
                        }
                    }
                } else {
                    val application = TimeSelfCareApplication.sApplication
                    if (application != null) {
                        AppLog.d(TAG, "onEnableGuestWiFiClicked: (false) -> cancel Future Notification")
                        PushNotificationHandler.cancelFutureNotification(application)
                    }
                }
                // Switches back to Main because views are touched.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (enable) guestWifiVM.startTimer()
                    binding.btnSwitch.isClickable = true
                }
            }
        } else {
            // go to setting fragment if there is no guest wifi info
            guestWifiVM.settingMode = GuestWifiVM.SETTING_FOR_CREATE
            (activity as? GuestWifiActivity)?.showSettingFragment()
            binding.btnSwitch.isClickable = true
        }
    }

    /**
     * A new adapter is built for every emission; null shows a count of 0 and removes the adapter.
     * Any exception is logged and swallowed so the observer does not crash.
     */
    private fun onConnectedWifiListChanged(it: List<WifiDevice>?) {
        try {
            if (it != null) {
                binding.tvConnectedDevice.text = getString(
                    R.string.connected_devices_n, it.size
                )
                val adapter = GuestWifiDeviceListAdapter(it)
                binding.recyclerView.adapter = adapter

            } else {
                binding.tvConnectedDevice.text =
                    getString(R.string.connected_devices_n, 0)
                binding.recyclerView.adapter = null
            }
        } catch (ex: Exception) {
            AppLog.ex(TAG, ex)
        }
    }

    /**
     * Non-null info switches the layout to the has-guest state, then refreshes SSID and password
     * text only when they differ from the cache. The progress bar is hidden in both branches.
     */
    private fun onGuestWifiInfoChanged(guestWifiInfo: GuestWifiInfo?) {
        if (guestWifiInfo != null) {
            AppLog.d(TAG, "onGuestWifiInfoChanged: has guestWifi")
            setupUiForHasGuestWifi()

            if (guestWifiInfo.ssid != ssid)
                onSsidChanged(guestWifiInfo.ssid)

            if (guestWifiInfo.encrypt != encryptMode)
                onEncryptModeChanged(guestWifiInfo.encrypt)
        } else {
            AppLog.d(TAG, "onGuestWifiInfoChanged: no guest wifi")
            setupUiForEmptyGuestWifi()
        }

        (activity as? GuestWifiActivity)?.showProgressBar(false)
    }

    /**
     * In this state a click on btnSwitch takes the create path, because the info is null.
     */
    private fun setupUiForEmptyGuestWifi() {
        (activity as? GuestWifiActivity)?.setMenuMode(GuestWifiActivity.MENU_EMPTY)

        binding.tvSsid.visibility = View.GONE
        binding.tvNeedPasswordIndicator.visibility = View.GONE
        binding.dividerSsidInfo.visibility = View.GONE
        binding.tvConnectedDevice.visibility = View.GONE
        binding.dividerConnectedDevice.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE

        binding.tvNoGuestWifiDesc.visibility = View.VISIBLE

        binding.tvCountDownText.text = "00:00:00:00"
        binding.tvCountDownText.isEnabled = false

        binding.btnSwitch.text = "SET UP NOW"
        binding.ring.isEnabled = false
    }

    private fun setupUiForHasGuestWifi() {
        binding.tvNoGuestWifiDesc.visibility = View.GONE
        binding.tvSsid.visibility = View.VISIBLE
        binding.tvNeedPasswordIndicator.visibility = View.VISIBLE
        // Depends on the current SSID text; onSsidChanged may correct it right after this call.
        if (binding.tvSsid.text.isNullOrEmpty())
            binding.dividerSsidInfo.visibility = View.GONE
        else
            binding.dividerSsidInfo.visibility = View.VISIBLE

        binding.tvConnectedDevice.visibility = View.VISIBLE
        binding.dividerConnectedDevice.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE

        binding.ring.isEnabled = true
        binding.tvCountDownText.isEnabled = true

        (activity as? GuestWifiActivity)?.setMenuMode(GuestWifiActivity.MENU_EDIT)
    }

    /**
     * While enabled, the countdown shows remainingSec (null treated as 0); while disabled, it
     * shows the stored duration converted to seconds, e.g. 90 minutes gives 5400. Nothing is drawn
     * when there is no info.
     */
    private fun onRemainingSecChanged(cntDown: Int?) {
        // listen duration changed
        val guestWifiInfo = guestWifiVM.guestWifiInfo.value
        if (guestWifiInfo != null) {
            binding.tvCountDownText.text = if (guestWifiInfo.isEnabled) {
                NCEWrapper.getDurationText(cntDown ?: 0)
            } else {
                NCEWrapper.getDurationText(AppPref.getLastGuestWifiDuration() * 60)
            }
        }
    }

    /**
     * A null value leaves the views as they are; otherwise exactly one of the countdown text and
     * the no-limit icon is visible, and INVISIBLE keeps the layout stable.
     */
    private fun onIsUnlimitedChanged(isUnlimited: Boolean?) {
        if (isUnlimited != null) {
            if (isUnlimited) {
                binding.tvCountDownText.visibility = View.INVISIBLE
                binding.ivNoLimit.visibility = View.VISIBLE
            } else {
                binding.ivNoLimit.visibility = View.INVISIBLE
                binding.tvCountDownText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null mode leaves both the cache and the text unchanged. EncryptMode.OPEN reads "not
     * required", and every other mode reads "required".
     */
    private fun onEncryptModeChanged(it: EncryptMode?) {
        if (it != null) {
            encryptMode = it
            binding.tvNeedPasswordIndicator.text =
                if (it == EncryptMode.OPEN) "Password not required" else "Password required"
        }
    }

    /**
     * Null is cached too, shown as empty text, and hides the divider.
     */
    private fun onSsidChanged(ssid: String?) {
        this.ssid = ssid

        binding.tvSsid.text = ssid ?: ""

        if (ssid.isNullOrEmpty())
            binding.dividerSsidInfo.visibility = View.GONE
        else
            binding.dividerSsidInfo.visibility = View.VISIBLE
    }

    /**
     * Sets the button label, the ring selection and the countdown colour from the flag; the colour
     * is skipped when the fragment has no context.
     */
    private fun onGuestWifiEnableChanged(enabled: Boolean) {
        isGuestWifiEnabled = enabled
        binding.btnSwitch.text = if (enabled) "TURN OFF" else "TURN ON"
        binding.ring.isEnabled = true
        binding.ring.isSelected = enabled
        binding.ivNoLimit.isEnabled = enabled

        context?.let {
            binding.tvCountDownText.setTextColor(
                if (enabled) ContextCompat.getColor(
                    it, R.color.primary_pink
                ) else ContextCompat.getColor(it, android.R.color.black)
            )
        }

        // Holds the value just assigned above; when disabled, the countdown shows the stored
        // duration instead of a live count, matching onRemainingSecChanged.
        if (!isGuestWifiEnabled!!) {
            val duration = AppPref.getLastGuestWifiDuration()
            // set text by duration
            binding.tvCountDownText.text = NCEWrapper.getDurationText(duration * 60)
        }

    }

}
