/*
 * Runs a full-screen dialog that finds a gateway on the phone's current Wi-Fi and binds it to the
 * account, as a state machine kept in the activity-scoped GatewaySetupVM. Each connState value
 * reaches onConnStateChange on the main thread, which either updates the buttons and messages or
 * starts IO work that posts the next state. The usual path goes Unknown, then SSID read, then
 * NotConnected or SearchGateway, then GatewayFound, GatewayHasFamily or GatewayNotFound, then
 * Confirm, BindGateway, and BindSuccess or BindFailed. Results go back through
 * isBindGatewaySuccess and AppPref, and a progress overlay blocks touches while work runs.
 */
package com.melvonix.android.timeselfcare.nce.gateway

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentGatewaySetupBinding
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

class NceGatewaySetupDialog : DialogFragment() {

    companion object {
        private const val TAG = "NceGatewaySetupDialog"

        /**
         * The caller supplies the transaction; the dialog is tagged with TAG, and each call
         * creates a new instance.
         */
        fun show(ft: FragmentTransaction) {
            NceGatewaySetupDialog().show(ft, TAG)
        }

    }

    /**
     * Set in onCreateView; every handler reads it, so none may run before the view exists.
     */
    private lateinit var binding: FragmentGatewaySetupBinding

    /**
     * Assigned by setupProgressBar in onViewCreated; while it is null, showProgressBar does
     * nothing at all.
     */
    var progressBarLayout: View? = null

    /**
     * Shared with the host activity, so its values outlive this dialog and are seen again by the
     * next showing.
     */
    private val gatewaySetupVM: GatewaySetupVM by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            attributes.windowAnimations = R.style.DialogAnimation2
        }

        // receives the system back button
        dialog?.setOnCancelListener { onCancelClicked() }


        // The root is not attached here (attachToRoot false); the fragment adds the returned view
        // itself.
        binding = FragmentGatewaySetupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // Left blank until the wifiName observer delivers a name or the "not connected" text.
            tvConnectValue.text = ""

            //-----------------------------------------------------------------
            //  top navigation bar
            //-----------------------------------------------------------------
            layoutTitle.flBackButton.setOnClickListener { onCancelClicked() }

            //-----------------------------------------------------------------
            //  buttons
            //-----------------------------------------------------------------
            btnTryAgain.setOnClickListener { onTryAgainClicked() }

            btnConfirm.setOnClickListener { onConfirmClicked() }

            // Must run before the first showProgressBar(true) below, or the overlay stays hidden
            // and touches are not blocked.
            setupProgressBar(layoutLottieLoading.root)
        }

        // The view model is scoped to the activity, so these observers are handed the latest
        // connState and wifiName right away. A new showing starts again from Unknown, so a state
        // left by an earlier showing is not replayed; a recreated dialog goes on from its own.
        if (savedInstanceState == null) gatewaySetupVM.connState.value = GatewaySetupVM.ConnState.Unknown
        gatewaySetupVM.connState.observe(viewLifecycleOwner) { onConnStateChange(it) }
        gatewaySetupVM.wifiName.observe(viewLifecycleOwner) { onWifiNameChanged(it) }

        // The overlay stays up until a state handler hides it, such as showTryAgainButton,
        // GatewayFound or BindFailed.
        showProgressBar(true)
        lifecycleScope.launch(Dispatchers.IO) {
            getConnectedWifiInfo()
        }
    }

    /**
     * A null name means no SSID was read; it shows the "not connected" text in red, and any other
     * value shows in black.
     */
    private fun onWifiNameChanged(wifiName: String?) {
        AppLog.d(TAG, "onWifiNameChanged: wifiName=$wifiName")
        if (wifiName != null) {
            binding.tvConnectValue.let {
                it.text = wifiName
                it.setTextColor(ContextCompat.getColor(it.context, android.R.color.black))
            }
        } else {
            binding.tvConnectValue.let {
                it.text = getString(R.string.nce_not_connected)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.my_red))
            }
        }
    }

    /**
     * Runs on the main thread as a LiveData observer. The IO branches only post the next state
     * with postValue, so each result comes back here as a new call instead of touching views off
     * the main thread.
     */
    private fun onConnStateChange(connState: GatewaySetupVM.ConnState?) {
        AppLog.d(TAG, "onConnStateChange: connState=$connState")
        when (connState) {
            null -> {
                AppLog.d(TAG, "onConnStateChange: null connstate detected")
            }
            // Starting state and the target of Try Again: both buttons are hidden, the error is
            // cleared and the SSID is read again, which leads on to NotConnected or SearchGateway.
            GatewaySetupVM.ConnState.Unknown -> {
                binding.btnConfirm.isEnabled = false
                binding.btnConfirm.visibility = View.INVISIBLE

                binding.btnTryAgain.isEnabled = false
                binding.btnTryAgain.visibility = View.INVISIBLE

                updateErrorMessage(0)
                lifecycleScope.launch(Dispatchers.IO) {
                    getConnectedWifiInfo()
                }
            }
            GatewaySetupVM.ConnState.NotConnected -> {
                updateErrorMessage(R.string.nce_failed_no_wifi)
                showTryAgainButton()
            }
            GatewaySetupVM.ConnState.SearchGateway -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Only the first gateway returned is used; a failed search and an empty or
                    // null list all end in GatewayNotFound.
                    val res = NCEWrapper.searchGateway()
                    if (res.success) {
                        val gateway = res.data?.firstOrNull()
                        gateway?.let {
                            // success and found gateway
                            gatewaySetupVM.selectedGateway = it
                            // selectedGateway is already stored at this point, but without family
                            // registration info the result is still reported as GatewayNotFound.
                            gateway.familyResigterInfo?.let { familyinfo ->
                                if (familyinfo.isJoinFamily()) {
                                    // A gateway that has already joined a family is reported as
                                    // GatewayHasFamily and cannot go on to binding.
                                    gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.GatewayHasFamily)
                                } else {
                                    gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.GatewayFound)
                                }
                            } ?: run {
                                gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.GatewayNotFound)
                            }
                        } ?: run {
                            gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.GatewayNotFound)
                        }
                    } else {
                        // failed to search gateway
                        AppLog.d(TAG, "onConnStateChange: NCE search gateway failed: ${res.error}")
                        gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.GatewayNotFound)
                    }
                }
            }
            // The only state that shows and enables Confirm, whose click leads to BindGateway.
            GatewaySetupVM.ConnState.GatewayFound -> {
                showProgressBar(false)

                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.visibility = View.VISIBLE

                binding.btnTryAgain.isEnabled = false
                binding.btnTryAgain.visibility = View.INVISIBLE
            }
            GatewaySetupVM.ConnState.GatewayHasFamily -> {
                updateErrorMessage(R.string.nce_failed_has_family)
                showTryAgainButton()
            }
            GatewaySetupVM.ConnState.GatewayNotFound -> {
                showTryAgainButton()
                updateErrorMessage(R.string.nce_failed_no_gateway)
            }
            GatewaySetupVM.ConnState.AccountVsDeviceNotMatch -> {
                updateErrorMessage(R.string.nce_failed_account_device_not_match)
                showTryAgainButton()
            }
            // Binds the gateway stored by the last search. The SSID from getConnectedWifiInfo is
            // passed as the last argument and is asserted non-null.
            GatewaySetupVM.ConnState.BindGateway -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // With no stored gateway it shows a toast and posts BindFailed, but only while
                    // the fragment has an activity.
                    gatewaySetupVM.selectedGateway?.let {
                        val res = NCEWrapper.bindGateway(it.searchedUserGateway,
                                it.searchedUserGateway.deviceMac,
                                "",
                                "",
                                gatewaySetupVM.wifiName.value!!
                        )
                        if (res.success) {
                            gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.BindSuccess)
                        } else {
                            gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.BindFailed)
                        }
                    } ?: run {
                        // no gateway selected
                        this@NceGatewaySetupDialog.activity?.let { activity ->
                            Util.simpleToast(activity, "searched gateway missing. need retry to search again")
                            gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.BindFailed)
                        }
                    }
                }
            }
            // Runs on the main thread. It reports success to the shared view model, sets the
            // preference flag, reloads the gateway list and asks a SelfCareActivity host to update
            // its device id before closing.
            GatewaySetupVM.ConnState.BindSuccess -> {
                lifecycleScope.launch {
                    showProgressBar(false)
                    gatewaySetupVM.isBindGatewaySuccess.value = true
                    AppPref.setShownNceBinding(true)
                    NCEWrapper.reloadGatewayList()
                    activity?.let { activity ->
                        when (activity) {
                            is SelfCareActivity -> activity.updateGatewayDevId()
                            else -> {
                                Util.simpleToast(activity, "the activity is not selfcare activity")
                            }
                        }
                    }
                    dismiss()
                }
            }
            // Sets the same preference flag as success and cancel, then offers Try Again, which
            // restarts from the SSID read.
            GatewaySetupVM.ConnState.BindFailed -> {
                showProgressBar(false)
                AppPref.setShownNceBinding(true)
                updateErrorMessage(R.string.nce_failed_connection_interrupted)
                showTryAgainButton()
            }
            else -> {

            }
        }
    }

    // show "try again" button
    // so that user has to click it to continue
    private fun showTryAgainButton() {
        // Shared by every failure state: it hides the overlay and leaves Try Again as the only
        // button.
        showProgressBar(false)
        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.visibility = View.INVISIBLE

        binding.btnTryAgain.isEnabled = true
        binding.btnTryAgain.visibility = View.VISIBLE
    }

    // set error message
    // 0 means clear error message
    private fun updateErrorMessage(@StringRes errorRes: Int = 0) {
        // Zero clears the reason text and turns the SSID black; any other string resource is shown
        // and the SSID turns red.
        if (errorRes == 0) {
            binding.tvFailedReason.text = ""
            binding.tvConnectValue.let {
                it.setTextColor(ContextCompat.getColor(it.context, android.R.color.black))
            }
        } else {
            binding.tvFailedReason.setText(errorRes)
            binding.tvConnectValue.let {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.my_red))
            }
        }
    }

    /**
     * Runs on Dispatchers.IO, which is why results go out with postValue. A detached fragment
     * (null context) gives a null name and so NotConnected. Quotes are stripped, so "\"Home\""
     * becomes Home.
     */
    private fun getConnectedWifiInfo() {
        val wifiName = context?.let {
            @Suppress("DEPRECATION")
            val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.connectionInfo.ssid.replace("\"", "")
        }

        var tempWifiName = wifiName
        if (tempWifiName != null) {
            // WifiManager reports the placeholder "<unknown ssid>" when no SSID is available, so
            // it is treated the same as no Wi-Fi.
            if (tempWifiName.contains("<unknown ssid>")) {
                // no ssid, possibly not connected to wifi
                tempWifiName = null
            }
        }
        // Posted before connState, so the name is set before the SearchGateway step that later
        // needs it for binding.
        gatewaySetupVM.wifiName.postValue(tempWifiName)
        if (tempWifiName != null) {
            // proceed to next step
            gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.SearchGateway)
        } else {
            // not connected to wifi
            gatewaySetupVM.connState.postValue(GatewaySetupVM.ConnState.NotConnected)
        }

    }

    /**
     * setValue is used directly because click listeners run on the main thread; Unknown restarts
     * the whole flow.
     */
    private fun onTryAgainClicked() {
        showProgressBar(true)
        AppLog.d(TAG, "onTryAgainClicked: ")
        gatewaySetupVM.connState.value = GatewaySetupVM.ConnState.Unknown
    }

    /**
     * Handles the title back button and, through the cancel listener, the system back button. It
     * reports that binding did not succeed, sets the preference flag and closes.
     */
    private fun onCancelClicked() {
        AppLog.d(TAG, "onCancelClicked: ")
        showProgressBar(false)
        gatewaySetupVM.isBindGatewaySuccess.value = false
        AppPref.setShownNceBinding(true)
        dismiss()
    }

    /**
     * Disabling Confirm keeps a second tap from starting another BindGateway while the first is
     * still running.
     */
    private fun onConfirmClicked() {
        AppLog.i(TAG, "onConfirmClicked: disable button -> ConState.BindGateway")
        showProgressBar(true)
        binding.btnConfirm.isEnabled = false
        gatewaySetupVM.connState.value = GatewaySetupVM.ConnState.BindGateway
    }

    //----------------------------------------------------------------------------------------
    //  loading animation
    //----------------------------------------------------------------------------------------
    fun setupProgressBar(progressBarLayout: View) {
        this.progressBarLayout = progressBarLayout
    }

    // show progress bar, and hide status bar
    private fun showProgressBar(show: Boolean) {
        // The touch-blocking flag is set on the activity's window, not on the dialog's. Any
        // exception is logged and swallowed, so a failure here never stops the flow.
        try {
            if (progressBarLayout != null) {
                hideSystemBars(show)

                if (show) {
                    activity?.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    if (progressBarLayout is ViewGroup) {
                        (progressBarLayout as ViewGroup).apply {
                            // Only plays the animation when the overlay's first child is a
                            // LottieAnimationView; other layouts are just made visible.
                            if (getChildAt(0) is LottieAnimationView) {
                                (getChildAt(0) as LottieAnimationView).playAnimation()
                            }
                        }
                    }
                    progressBarLayout!!.visibility = View.VISIBLE
                } else {
                    // Hiding clears the touch block and removes the overlay with GONE, so it takes
                    // no layout space.
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    progressBarLayout!!.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {
            AppLog.ex(TAG, ex)
        }
    }

    /**
     * System bars are hidden while loading and shown again afterwards. If the decor view has no
     * insets controller, it returns without changing anything; while hidden, a swipe shows the
     * bars briefly.
     */
    private fun hideSystemBars(isHide: Boolean) {
        activity?.let { activity: FragmentActivity ->
            val windowInsetsController =
                    ViewCompat.getWindowInsetsController(activity.window.decorView) ?: return
            // Configure the behavior of the hidden system bars
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            if (isHide) {
                // Hide both the status bar and the navigation bar
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }


}
