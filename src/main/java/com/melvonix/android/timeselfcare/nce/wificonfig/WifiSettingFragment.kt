/*
 * Shows and changes the Wi-Fi settings of the device selected in the shared view model: the master
 * on/off switch, hidden SSID and scheduling. onViewCreated attaches the listeners, registers for
 * schedule-dialog results and calls loadWifiInfo. loadWifiInfo fetches the data in the background,
 * stores it in the view model and then calls updateUI on the main thread. Each switch change sends
 * a request through the view model or the SDK and then reloads, so the screen always ends on the
 * fetched state. updateUI and the cancel path detach the listeners while setting switches in code,
 * so those changes do not send requests of their own.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentWifiSettingBinding
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

/**
 *  A simple [Fragment] subclass.
 *  Use the [WifiSettingFragment.newInstance] factory method to
 *  create an instance of this fragment.
 */
class WifiSettingFragment : Fragment(), IFragmentResultListenerHelper {
    /**
     * Set in onCreateView. Because it is lateinit, any access before that throws.
     */
    lateinit var binding: FragmentWifiSettingBinding

    /**
     * Scoped to the hosting activity, so wifiInfoAll and guestWifiInfo outlive this fragment's
     * view and are shared with the activity's other fragments.
     */
    private val wifiConfigVM: WifiConfigVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWifiSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on recreation. It restores what onSaveInstanceState stored through saveState.
        if (savedInstanceState!=null){
            // Fragment is being recreated, restore the saved state.
            wifiConfigVM.loadState()
        }

        bindListener(true)

        activity?.let {
            // The listener is owned by this fragment, so results are delivered only while it is at
            // least started. The key matches the one hard-coded in setListener.
            setListener(it.supportFragmentManager, "wifi_time_edit_dlg", this)
        }

        // Runs on every view creation. The switches keep their layout defaults until updateUI
        // runs.
        loadWifiInfo()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        wifiConfigVM.saveState()
    }

    /**
     * With false, all six listeners are cleared. Callers wrap code-driven isChecked changes in
     * false/true so the change listeners do not fire and send requests. On Android,
     * setOnClickListener also makes the view clickable again.
     */
    private fun bindListener(bind:Boolean) {
        if (bind) {
            binding.clChangeWifiName.setOnClickListener {
                onChangeWifiNameClicked()
            }
            binding.btnEnableWifiToggle.setOnCheckedChangeListener{ btn, checked ->
                onEnableWifiToggleChanged(btn, checked)
            }
            binding.btnHideWifiToggle.setOnCheckedChangeListener{ btn, checked ->
                onHideWifiToggleChanged(btn, checked)
            }
            binding.btnWifiSchedulingToggle.setOnCheckedChangeListener { btn, checked ->
                onWifiSchedulingChanged(btn, checked)
            }
            binding.clStartAt.setOnClickListener {
                onStartAtClicked()
            }
            binding.clCloseAt.setOnClickListener {
                onCloseAtClicked()
            }
        } else {
            binding.clChangeWifiName.setOnClickListener(null)
            binding.btnEnableWifiToggle.setOnCheckedChangeListener(null)
            binding.btnHideWifiToggle.setOnCheckedChangeListener(null)
            binding.btnWifiSchedulingToggle.setOnCheckedChangeListener(null)
            binding.clStartAt.setOnClickListener(null)
            binding.clCloseAt.setOnClickListener(null)
        }

    }

    override fun onStart() {
        super.onStart()
        activity?.let { //update title
            if (it is WifiConfigActivity)
                // Sets the title only when the host is WifiConfigActivity.
                it.updateFakeActionBar(it.getString(R.string.nce_title_wifi_settings))
        }
    }

    /**
     * Must run on the main thread. It is called from loadWifiInfo after both fetches succeed, and
     * it hides the progress bar that loadWifiInfo showed.
     */
    internal fun updateUI() {
        bindListener(false)
        //update status to UI
        wifiConfigVM.isDualband()

        val isBothEnabled = wifiConfigVM.is5GEnabled() && wifiConfigVM.is2P4GEnabled()
        // The master switch is on only if both bands and the hardware switch are on. For example,
        // 5G on with 2.4G off shows it as off.
        binding.btnEnableWifiToggle.isChecked = isBothEnabled && wifiConfigVM.isHardwareSwtichEnable()

        AppLog.d(TAG, "updateUIData: isBothEnabled : "+ isBothEnabled
        )

        binding.btnHideWifiToggle.isChecked = wifiConfigVM.isAllHide()
        // Scheduling is read from the first timer entry only. A null info, a null list or an empty
        // list gives false.
        val isScheduling = wifiConfigVM.wifiInfoAll?.wifiTimerList?.firstOrNull()?.let {
            it.isEnabled
        }?:false

        binding.btnWifiSchedulingToggle.isChecked = isScheduling
        binding.tvStartAtValue.text = wifiConfigVM.getScheduleStartTime()
        binding.tvCloseAtValue.text = wifiConfigVM.getScheduleEndTime()

        // These rows follow the same visibility rule as in onWifiSchedulingChanged, so the reload
        // and the instant toggle agree.
        binding.clStartAt.visibility = when (isScheduling) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.dividerWifiScheduling.visibility = when(isScheduling) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.clCloseAt.visibility = when (isScheduling) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // This reads back the switch value set above. When the master switch is off, the hide and
        // scheduling controls are greyed out but remain visible.
        val isEnableAll = binding.btnEnableWifiToggle.isChecked
        binding.tvHideWifiHeader.isEnabled = isEnableAll
        binding.tvHideWifiDesc.isEnabled = isEnableAll
        binding.btnHideWifiToggle.isEnabled = isEnableAll

        binding.tvWifiSchedulingHeader.isEnabled = isEnableAll
        binding.tvWifiSchedulingDesc.isEnabled = isEnableAll
        binding.btnWifiSchedulingToggle.isEnabled = isEnableAll

        binding.clStartAt.isEnabled = isEnableAll
        binding.tvStartAt.isEnabled = isEnableAll
        binding.tvStartAtValue.isEnabled = isEnableAll
        binding.ivStartAt.isEnabled = isEnableAll
        binding.clCloseAt.isEnabled = isEnableAll
        binding.tvCloseAt.isEnabled = isEnableAll
        binding.tvCloseAtValue.isEnabled = isEnableAll
        binding.ivCloseAt.isEnabled = isEnableAll

        // Re-attaching also makes the three row containers clickable again after the start-at and
        // close-at taps disabled them.
        bindListener(true)

        (activity as? WifiConfigActivity)?.showProgressBar(false)
    }

    /**
     * Shows the progress bar. The bar is hidden by updateUI on success or by
     * exitFragmentWithSdkFailure on failure.
     */
    private fun loadWifiInfo() {
        activity?.let {
            if (it is WifiConfigActivity) it.showProgressBar(true)
        }

        // The SDK calls run on the IO dispatcher. The coroutine is tied to the fragment's
        // lifecycle, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val wifiInfoRes = NCEWrapper.getWiFiInfoAll(wifiConfigVM.curDevId)
            // On failure it returns before touching the view model, so the previous wifiInfoAll
            // stays in place.
            if (!wifiInfoRes.success) {
                exitFragmentWithSdkFailure(wifiInfoRes.error?.errorMessage)
                return@launch
            }
            // Keep the latest wifiInfo in the view model
            NCEWrapper.debugPrint_WifiInfoAll(wifiInfoRes.data)
            wifiConfigVM.wifiInfoAll = wifiInfoRes.data

            // Guest info is fetched once per view model and reused on later reloads. A failed
            // fetch leaves it null, so the next load tries again.
            if(wifiConfigVM.guestWifiInfo == null){ //fetched only when not loaded yet
                val guestGetRes = NCEWrapper.getGuestWifiInfo(wifiConfigVM.curDevId)
                if(!guestGetRes.success){
                    exitFragmentWithSdkFailure(guestGetRes.error?.errorMessage)
                    return@launch
                }
                NCEWrapper.debugPrint_GuestWifiInfo(guestGetRes.data)
                wifiConfigVM.guestWifiInfo = guestGetRes.data
            }

            //below to extract 2.4G & 5G wifi needs above 2 API result
            wifiConfigVM.postProcess()

            // Switches back to the main thread, because updateUI touches views.
            lifecycleScope.launch(Dispatchers.Main) {
                //after reading the wifi info, extract out needed info based on logic and update into UI
                updateUI()
            }
        }
    }

    /**
     * Shows "NotReady" when the SDK gives no message, then leaves the screen by popping the
     * activity's back stack.
     */
    private fun exitFragmentWithSdkFailure(sdkErrMessage:String?){
        activity?.let { caller->
            lifecycleScope.launch(Dispatchers.Main) {
                Util.simpleToast(caller,"Failed to get wifi setting. Error: ${sdkErrMessage?:"NotReady"}")
                // popBackStackImmediate throws IllegalStateException once the activity has saved
                // its state. The catch logs that and keeps the app running.
                try {
                    (caller as? WifiConfigActivity)?.showProgressBar(false)
                    //default behaviour of closing the fragment
                    val popBpRet = caller.supportFragmentManager.popBackStackImmediate()
                    AppLog.i(TAG, "exitFragmentWithSdkFailure: popBackStack return=$popBpRet")
                } catch (e: Exception) {
                    AppLog.e(TAG, "exitFragmentWithSdkFailure: Exception-cause[${e.cause}] msg[${e.message}]")
                    AppLog.ex(TAG, e)
                }
            }
        }
    }

    private fun onChangeWifiNameClicked() {
        // Opens the change-name screen only when the host is WifiConfigActivity.
        AppLog.e(TAG, "onChangeWifiNameClicked: next fragment not implemented")
        activity?.let {
            if (it is WifiConfigActivity) it.openChangeWifiFragment()
        }
    }

    private fun onEnableWifiToggleChanged(btn: CompoundButton, checked:Boolean){
        AppLog.d(TAG, "onEnableWifiToggleChanged: enable WiFi=$checked")
        // Blocks further taps while a request is being started or the dialog is open. Every branch
        // below makes the switch clickable again.
        binding.btnEnableWifiToggle.isClickable = false

        when (checked) {
            true -> { //no need user confirmation to turn on wifi
                // Turning on needs no confirmation.
                enableWifi(checked)
                binding.btnEnableWifiToggle.isClickable = true
            }
            else -> { //turning off WiFi
                activity?.let {
                    // Confirming applies the off state. Closing sets the switch back with
                    // listeners detached, so the revert does not call this method again and send a
                    // turn-on request.
                    NewCommonDialog.show(
                        activity = it as AppCompatActivity,
                        title = getString(R.string.nce_are_you_sure),
                        message = getString(R.string.nce_turning_off_wifi_message),
                        positiveText = getString(R.string.nce_turn_off),
                        positiveListener = {
                            enableWifi(checked)
                            binding.btnEnableWifiToggle.isClickable = true
                            AppLog.d(TAG, "onEnableWifiToggleChanged: confirm turn off!!")
                        },
                        showCloseButton = true,
                        closeListener = {
                            bindListener(false)
                            binding.btnEnableWifiToggle.isChecked = !checked //reverting user's selection
                            bindListener(true)
                            binding.btnEnableWifiToggle.isClickable = true
                            AppLog.d(
                                TAG,
                                "onEnableWifiToggleChanged: user cancel -> revert back to original setting"
                            )
                        }
                    )
                }
            }
        }

    }

    /**
     * Sends the 2.4G change, then the 5G change, in order. A 2.4G failure is only logged, and 5G
     * is still tried. The reload at the end shows whatever state the device really reached.
     */
    private fun enableWifi(checked: Boolean) {
        activity?.let {
            if (it is WifiConfigActivity) it.showProgressBar(true)
        }

        //save 2.4G first, then 5G
        lifecycleScope.launch(Dispatchers.IO)  {
            val result = wifiConfigVM.enable2p4G(checked)
            if (!result.first) {
                AppLog.e(TAG, "onEnableWifiToggleChanged: enable/disable (${checked}) 2.4G failed, ${result.second}")
            }
            val result2 = wifiConfigVM.enable5G(checked)
            if (!result2.first) {
                AppLog.e(TAG, "onEnableWifiToggleChanged: enable/disable (${checked}) 5G failed, ${result2.second}")
            }

            // Called from the IO coroutine. loadWifiInfo starts its own coroutine and shows the
            // progress bar again.
            loadWifiInfo()
        }

    }

    /**
     * The result is toasted before the reload. toastResult hides the progress bar, and
     * loadWifiInfo shows it again right away.
     */
    private fun onHideWifiToggleChanged(btn: CompoundButton, checked:Boolean){
        AppLog.e(TAG, "onHideWifiToggleChanged: hide:$checked")

        activity?.let {
            if (it is WifiConfigActivity) it.showProgressBar(true)
        }

        lifecycleScope.launch {
            val result = wifiConfigVM.hideWifi(checked)
            toastResult(result.first, result.second)

            loadWifiInfo() //reload all so the UI reflects the current state
        }
    }

    /**
     * Row visibility changes at once for feedback. The reload afterwards corrects it if the
     * request did not take effect.
     */
    private fun onWifiSchedulingChanged(btn:CompoundButton, checked:Boolean){
        AppLog.d(TAG, "onWifiSchedulingChanged: enable:$checked")
        // show Start At & Close At only when scheduling is enabled
        binding.clStartAt.visibility = when (checked) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.dividerWifiScheduling.visibility = when(checked) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.clCloseAt.visibility = when (checked) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        activity?.let {
            if (it is WifiConfigActivity) it.showProgressBar(true)
        }

        lifecycleScope.launch {
            // The result is not checked. The reload shows whether scheduling actually changed.
            wifiConfigVM.setWifiScheduling(enable = checked)

            loadWifiInfo()
        }
    }

    //region: Bring new fragment (ScheduleTimeEditDialog)
    private fun onStartAtClicked() {
        // The row stays unclickable until bindListener(true) runs, either on a dialog result or on
        // the next updateUI.
        activity?.let {
            if (it is WifiConfigActivity) {
                // Disable click to avoid multiple click
                binding.clStartAt.isClickable = false
                // The key tells the dialog to edit the start time. onCloseAtClicked passes
                // "edit_close_at" for the end time.
                it.openSheduleTimeEditDialog("edit_start_at")
            }
        }
    }

    private fun onCloseAtClicked() {
        activity?.let {
            if (it is WifiConfigActivity) {
                // Disable click to avoid multiple click
                binding.clCloseAt.isClickable = false
                it.openSheduleTimeEditDialog("edit_close_at")
            }
        }
    }

    /**
     * Registered on the given fragment manager with the given owner, so it survives
     * this fragment's view recreation; registering again under the same key replaces the earlier
     * listener.
     */
    override fun setListener(fm: FragmentManager, reqCode:String, lifecyclerOwner: LifecycleOwner) {
        // The listener is registered under the hard-coded key, not under reqCode.
        activity?.let {
            fm.setFragmentResultListener("wifi_time_edit_dlg", lifecyclerOwner) { reqKey, bundle ->
                onFragmentResult(reqKey, bundle)
            }
        }

    }

    /**
     * Only bundles whose "from" is "ScheduleTimeEditDialog" are handled. A reload happens only
     * when isCancel is exactly false. If isCancel is missing or not a Boolean, the cast gives null
     * and nothing reloads.
     */
    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")
        if (bundle.getString("from") == "ScheduleTimeEditDialog") {
            // Re-attaching makes the start-at and close-at rows clickable again, even when the
            // dialog was cancelled.
            bindListener(true)
            val isCancel = bundle.get("isCancel") as? Boolean
            if (false == isCancel) {
                loadWifiInfo()
            }
        }
    }

    /**
     * Hides the progress bar before showing the toast. errMsg may print as "null".
     */
    private fun toastResult(success:Boolean, errMsg:String?) {
        activity?.let {
            (it as? WifiConfigActivity)?.showProgressBar(false)
            when (success) {
                true -> Util.simpleToast(it, "operation success")
                else -> Util.simpleToast(it, "operation Failed.\n$errMsg")
            }
        }
    }
    //endregion

    companion object {
        private const val TAG = "WifiSettingFragment"

        /**
         * Takes no arguments, so the fragment depends only on the shared view model.
         */
        @JvmStatic
        fun newInstance() = WifiSettingFragment()
    }
}
