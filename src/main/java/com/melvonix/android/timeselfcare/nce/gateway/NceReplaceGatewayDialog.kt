/*
 * A full-screen dialog that checks the phone's current Wi-Fi, searches for a gateway through
 * NCEWrapper and, once the user confirms, replaces the account's gateway with it and renames its
 * alias. Control runs as a state machine. Each step posts a ConnState to the activity-scoped view
 * model, and onConnStateChanged reacts by updating the buttons and messages and launching the next
 * background step. The view model also carries data between steps: the searched gateway,
 * isReplaceSelf, bssid and wifiName, plus isReplaceSuccess for the host. The host must assign onOk
 * and onCancel before any button is used, and setupProgressBar must run before showProgressBar has
 * any effect.
 */
package com.melvonix.android.timeselfcare.nce.gateway

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentNceReplaceGatewayBinding
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NceReplaceGatewayDialog : DialogFragment() {

    companion object {
        private val TAG = NceReplaceGatewayDialog::class.java.simpleName
    }

    private lateinit var binding: FragmentNceReplaceGatewayBinding
    /**
     * Runs when confirm is tapped, before the state moves to ReplaceGateway. Being lateinit, it
     * throws UninitializedPropertyAccessException if the host never assigns it.
     */
    lateinit var onOk: (() -> Unit)
    /**
     * Runs from the cancel text, the title back button and the dialog's own cancel (back press),
     * each time just before dismiss.
     */
    lateinit var onCancel: (() -> Unit)
    /**
     * Stays null until setupProgressBar runs. While it is null, showProgressBar does nothing.
     */
    var progressBarLayout: View? = null

    // Shared with the host activity
    private val replaceGatewayVM: NceReplaceGatewayVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.attributes.windowAnimations = R.style.DialogAnimation2
        }

        // Hides the progress bar first so the activity window's FLAG_NOT_TOUCHABLE is cleared
        // before the dialog goes away.
        dialog?.setOnCancelListener {
            showProgressBar(false)
            onCancel()
            dismiss()
        }

        // Inflate dialog layout
        binding = FragmentNceReplaceGatewayBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup variables
        // ---------------
        binding.tvCancel.setOnClickListener {
            showProgressBar(false)
            onCancel()
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onOk()
            // Setting ReplaceGateway makes the observer start the replace flow; the click handler
            // itself does no network work.
            replaceGatewayVM.connState.value = NceReplaceGatewayVM.ConnState.ReplaceGateway
        }

        // Restarts from the Wi-Fi check rather than repeating only the step that failed.
        binding.btnTryAgain.setOnClickListener {
            onTryAgain()
        }

        binding.layoutTitle.flBackButton.setOnClickListener {
            showProgressBar(false)
            onCancel()
            dismiss()
        }
        setupProgressBar(binding.layoutLottieLoading.root)

        // Setup observers
        // ---------------
        // The view model outlives this dialog, so a new observer first receives the last posted
        // state. A new showing starts again from Unknown, so a state left by an earlier showing is
        // not replayed; a recreated dialog goes on from its own.
        if (savedInstanceState == null) replaceGatewayVM.connState.value = NceReplaceGatewayVM.ConnState.Unknown
        // Bound to the view's lifecycle, so the callbacks stop once the view is destroyed and
        // never touch a stale binding.
        replaceGatewayVM.connState.observe(viewLifecycleOwner) { onConnStateChanged(it) }
        replaceGatewayVM.wifiName.observe(viewLifecycleOwner) { onWifiNameChanged(it) }
    }

    /**
     * Each branch updates the UI and most launch background work that posts the next state.
     * postValue delivers on the main thread, so this method always runs on main. A normal run goes
     * Unknown, SearchGateway, GatewayFound, ReplaceGateway, ReplaceSuccess.
     */
    private fun onConnStateChanged(connState: NceReplaceGatewayVM.ConnState?) {
        AppLog.d(TAG, "onConnStateChange: connState=$connState")

        when (connState) {
            null -> {
                AppLog.d(TAG, "onConnStateChange: null connstate detected")
            }

            // Hides both buttons and clears the error, then reads the Wi-Fi off the main thread.
            // getConnectedWifiInfo posts SearchGateway or NotConnected.
            NceReplaceGatewayVM.ConnState.Unknown -> {
                binding.btnConfirm.isEnabled = false
                binding.btnConfirm.visibility = View.INVISIBLE

                binding.btnTryAgain.isEnabled = false
                binding.btnTryAgain.visibility = View.INVISIBLE

                updateErrorMessage()

                // Check Wi-Fi name, which will trigger change in connState
                lifecycleScope.launch(Dispatchers.IO) {
                    getConnectedWifiInfo()
                }
            }

            NceReplaceGatewayVM.ConnState.SearchGateway -> {
                // Show loading UI
                showProgressBar(true)

                // Search gateway, which will trigger new connState
                lifecycleScope.launch(Dispatchers.IO) {
                    val response = NCEWrapper.searchGateway()

                    // Only the first entry of the result is used. Data that is empty or not a list
                    // casts to null and gives GatewayNotFound.
                    if (response.success) {

                        // Get first list of result
                        val gateway = (response.data as? MutableList<NCESearchedUserGateway>?)
                            ?.firstOrNull()

                        // Check whether gateway is found or not
                        if (gateway != null) {
                            // Store searched results
                            replaceGatewayVM.selectedNceSearchedGateway = gateway

                            // If success, check whether this gateway belongs to family or not
                            gateway.familyResigterInfo?.let { familyInfo ->
                                if (familyInfo.isJoinFamily) {
                                    // A gateway already in a family can only be replaced by itself
                                    val deviceMac = gateway.searchedUserGateway.deviceMac
                                    // The searched gateway's MAC is compared with the bound
                                    // gateway's deviceId, ignoring case. For example, "AA:BB" and
                                    // "aa:bb" match, so the gateway counts as replacing itself.
                                    val ownerNceId = replaceGatewayVM.userBindedGateWay?.deviceId

                                    if (deviceMac.equals(ownerNceId, true)) {
                                        replaceGatewayVM.isReplaceSelf = true
                                        replaceGatewayVM.connState.postValue(
                                            NceReplaceGatewayVM.ConnState.GatewayFound
                                        )
                                    } else {
                                        replaceGatewayVM.connState.postValue(
                                            NceReplaceGatewayVM.ConnState.GatewayHasFamily
                                        )
                                    }
                                } else {
                                    // Just in case it was previously replace self
                                    replaceGatewayVM.isReplaceSelf = false
                                    // The let block ends in postValue, which returns Unit rather
                                    // than null. So the elvis after it fires only when
                                    // familyResigterInfo is null, which posts GatewayNotFound.
                                    replaceGatewayVM.connState.postValue(
                                        NceReplaceGatewayVM.ConnState.GatewayFound
                                    )
                                }
                            } ?: replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.GatewayNotFound)
                        } else {
                            replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.GatewayNotFound)
                        }

                    } else {
                        replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.GatewayNotFound)
                    }
                }
            }

            // The only state that enables confirm, so a replace can start only after a usable
            // gateway is stored in the view model.
            NceReplaceGatewayVM.ConnState.GatewayFound -> {
                showProgressBar(false)

                updateErrorMessage()

                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.visibility = View.VISIBLE

                binding.btnTryAgain.isEnabled = false
                binding.btnTryAgain.visibility = View.INVISIBLE
            }

            NceReplaceGatewayVM.ConnState.GatewayNotFound -> {
                showProgressBar(false)
                showTryAgainButton()
                updateErrorMessage(R.string.nce_failed_no_gateway)
            }

            // While the replace runs, the progress bar blocks touches on the activity. A
            // self-replace skips replaceGateway and only renames the alias.
            NceReplaceGatewayVM.ConnState.ReplaceGateway -> {
                showProgressBar(true)

                lifecycleScope.launch(Dispatchers.IO) {
                    if (replaceGatewayVM.isReplaceSelf) {
                        renameGatewayAlias()
                    } else {
                        val gateway = replaceGatewayVM.selectedNceSearchedGateway?: return@launch

                        // Replaces the device devId with the searched gateway's MAC. Only a
                        // successful response goes on to the rename step; any other response posts
                        // ReplaceFailed.
                        val res = NCEWrapper.replaceGateway(
                            replaceGatewayVM.devId,
                            "",
                            "",
                            gateway.searchedUserGateway.deviceMac
                        )
                        if (res.success) {
                            renameGatewayAlias()
                        } else {
                            replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.ReplaceFailed)
                        }
                    }
                }

            }

            NceReplaceGatewayVM.ConnState.ReplaceFailed -> {
                showProgressBar(false)
                // Setting value directly is allowed here because observer callbacks run on the
                // main thread.
                replaceGatewayVM.isReplaceSuccess.value = false
                updateErrorMessage(R.string.nce_failed_connection_interrupted)
                showTryAgainButton()
            }

            NceReplaceGatewayVM.ConnState.ReplaceSuccess -> {
                // Launched without a dispatcher, so it runs on the main thread. dismiss is reached
                // only after reloadGatewayList returns.
                lifecycleScope.launch {
                    showProgressBar(false)
                    replaceGatewayVM.isReplaceSuccess.value = true

                    // Get API for gateway list
                    NCEWrapper.reloadGatewayList()

                    // Dismiss
                    dismiss()
                }
            }

            NceReplaceGatewayVM.ConnState.NotConnected -> {
                showProgressBar(false)
                updateErrorMessage(R.string.nce_failed_no_wifi)
                showTryAgainButton()
            }

            NceReplaceGatewayVM.ConnState.GatewayHasFamily -> {
                showProgressBar(false)
                updateErrorMessage(R.string.nce_failed_has_family)
                showTryAgainButton()
            }

            NceReplaceGatewayVM.ConnState.AccountVsDeviceNotMatch -> {
                showProgressBar(false)
                updateErrorMessage(R.string.nce_failed_account_device_not_match)
                showTryAgainButton()
            }
        }
    }

    /**
     * Uses the selected gateway's MAC and the current Wi-Fi name as the new alias. It is called
     * from the IO coroutine, which is why results go through postValue. A missing MAC or name
     * posts ReplaceFailed.
     */
    private suspend fun renameGatewayAlias() {
        val deviceMac = replaceGatewayVM.selectedNceSearchedGateway?.searchedUserGateway?.deviceMac
        // Reads the name that getConnectedWifiInfo posted earlier in this run.
        val name = replaceGatewayVM.wifiName.value

        if (deviceMac == null || name == null) {
            activity?.let { Util.simpleToast(it, "failed to rename gateway alias") }
            replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.ReplaceFailed)
        } else {
            NCEWrapper.renameGatewayAlias(deviceMac, name)
            replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.ReplaceSuccess)
        }
    }

    /**
     * A null name means no usable Wi-Fi, which shows the not-connected text in red.
     */
    private fun onWifiNameChanged(wifiName: String?) {
        if (wifiName != null) {
            binding.tvConnectValue.text = wifiName
            binding.tvConnectValue.setTextColor(
                ContextCompat.getColor(
                    binding.tvConnectValue.context,
                    android.R.color.black
                )
            )
        } else {
            binding.tvConnectValue.text = getString(R.string.nce_not_connected)
            binding.tvConnectValue.setTextColor(
                ContextCompat.getColor(
                    binding.tvConnectValue.context,
                    R.color.my_red
                )
            )
        }
    }

    /**
     * Runs on the main thread, unlike the Unknown branch, which calls getConnectedWifiInfo on IO.
     */
    private fun onTryAgain() {
        updateErrorMessage()
        getConnectedWifiInfo()
    }

    /**
     * WifiManager reports the SSID wrapped in quotes, so "\"Home\"" becomes Home. Android returns
     * "<unknown ssid>" when the name is unavailable, and that is treated as not connected. Without
     * a context the SSID stays null.
     */
    private fun getConnectedWifiInfo() {
        var ssid = if (context != null) {
            val wifiInfo = requireContext().applicationContext.getSystemService(
                Context.WIFI_SERVICE) as WifiManager
            val info = wifiInfo.connectionInfo
            // Keeps the access point's BSSID in the view model; this dialog does not read it
            // again.
            replaceGatewayVM.bssid = info.bssid

            info.ssid.replace("\"", "")
        } else null

        if (ssid?.contains("<unknown ssid>") == true) {
            ssid = null
        }

        // postValue lets this run from the IO thread as well as from the try-again click.
        this.replaceGatewayVM.wifiName.postValue(ssid)

        if (ssid != null) {
            replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.SearchGateway)
        } else {
            replaceGatewayVM.connState.postValue(NceReplaceGatewayVM.ConnState.NotConnected)
        }
    }

    /**
     * 0 is never a valid resource id, so it stands for no error. Clearing resets the
     * connected-network text to black, and an error turns it red and shows the message.
     */
    private fun updateErrorMessage(@StringRes errorRes: Int = 0) {
        if (errorRes == 0) {
            // No error
            binding.tvFailedReason.text = ""
            binding.tvConnectValue.setTextColor(
                ContextCompat.getColor(
                    binding.tvConnectValue.context,
                    android.R.color.black
                )
            )
        } else {
            binding.tvFailedReason.setText(errorRes)
            binding.tvConnectValue.setTextColor(
                ContextCompat.getColor(
                    binding.tvConnectValue.context,
                    R.color.my_red
                )
            )
        }
    }

    // ---------------
    // Progress bar
    // ---------------
    /**
     * Call this method in [onViewCreated] for [showProgressBar] to work.
     * The view provided should have a [LottieAnimationView] as their first child.
     */
    fun setupProgressBar(view: View) {
        // Only stores the view; visibility and animation are driven later by showProgressBar.
        progressBarLayout = view
    }

    /**
     * setupProgressBar() need to be run first
     */
    private fun showProgressBar(show: Boolean) {
        // Any exception while changing the windows is logged and ignored, so the state flow keeps
        // running.
        try {
            progressBarLayout?.let { p ->
                hideSystemBars(show)

                if (show) {
                    // Blocks touches on the activity window behind the dialog while loading. The
                    // else branch clears the flag again.
                    activity?.window?.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)

                    (p as? ViewGroup)?.getChildAt(0)?.let { v ->
                        if (v is LottieAnimationView)
                            // The animation plays only when the first child is a
                            // LottieAnimationView; other layouts just become visible.
                            v.playAnimation()
                    }

                    p.visibility = View.VISIBLE
                } else {
                    activity?.window?.clearFlags(FLAG_NOT_TOUCHABLE)

                    p.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
           AppLog.ex(TAG, e)
        }
    }

    // Need to show "try again" for all failed states
    private fun showTryAgainButton() {
        // Every failure state passes through here, so the loading overlay and touch block are
        // always lifted before try again is shown.
        showProgressBar(false)

        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.visibility = View.INVISIBLE
        binding.btnTryAgain.isEnabled = true
        binding.btnTryAgain.visibility = View.VISIBLE
    }

    // show, hide system bars
    private fun hideSystemBars(isHide: Boolean) {
        // System bars are hidden while loading and shown again afterwards. With this behavior, a
        // swipe reveals them only briefly.
        activity?.let { ac ->
            ViewCompat.getWindowInsetsController(
                ac.window.decorView
            ).let { controller ->
                controller ?: return
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                if (isHide) controller.hide(WindowInsetsCompat.Type.systemBars())
                else controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}
