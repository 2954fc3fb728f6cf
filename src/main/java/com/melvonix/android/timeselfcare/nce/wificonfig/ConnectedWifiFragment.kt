/*
 * Shows the bound gateway's nickname and offers two actions: replacing the gateway and removing
 * the WiFi network. Replacing copies the device id and bound gateway from the WiFi config view
 * model into the shared replace-gateway view model, then asks the inner permission controller for
 * fine location before showing the replace dialog. The rationale popup starts this fragment's own
 * permission launcher, and a granted result shows the same dialog. Removing asks for confirmation,
 * shows progress and calls the view model's unbind off the main thread. A non-null result reports
 * failure and re-enables the link, otherwise a WifiConfigActivity host is told to log in again.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentNceConnectedWifiBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import com.melvonix.android.timeselfcare.nce.gateway.AppPermissionController
import com.melvonix.android.timeselfcare.nce.gateway.NcePopupDialog
import com.melvonix.android.timeselfcare.nce.gateway.NceReplaceGatewayDialog
import com.melvonix.android.timeselfcare.nce.gateway.NceReplaceGatewayVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs as a dialog fragment that also implements the back-press and fragment-result hooks; back
 * presses are never consumed and results are only logged.
 */
class ConnectedWifiFragment : FragmentDialog(), IBackPressHandler, IFragmentResultListenerHelper {
    lateinit var binding: FragmentNceConnectedWifiBinding
    /**
     * Created in onCreateView so its rationale and settings callbacks can reach this fragment's
     * launcher and activity.
     */
    private lateinit var myAppPermissionChecker: MyAppPermissionController
    /**
     * Registered in onViewCreated; the rationale dialog's positive button launches it, so that
     * dialog must not appear before the view is created.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Both view models are scoped to the activity, so the replace-gateway dialog sees the device
     * id and gateway written here.
     */
    private val wifiConfigVM: WifiConfigVM by activityViewModels()
    private val nceReplaceGatewayVM: NceReplaceGatewayVM by activityViewModels()

    private var isClickable = true

    companion object {
        const val TAG = "ConnectedWifiFragment"

        fun newInstance() = ConnectedWifiFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myAppPermissionChecker = MyAppPermissionController(this)
        binding = FragmentNceConnectedWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no gateway is bound, the nickname view keeps its layout text.
        wifiConfigVM.userBindedGateWay?.let { binding.tvGatewayNickname.text = it.gatewayNickname }
        binding.btnReplaceGateway.setOnClickListener {onReplaceGatewayClicked()}
        binding.tvRemoveWifiNetwork.setOnClickListener { onRemoveWifiNetworkClicked() }
        // The callback acts only on a grant; a denial is logged and nothing else happens.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                AppLog.d(TAG, "onViewCreated: request result granted=" + isGranted)
                if (isGranted) {
                    lifecycleScope.launch {
                        val dlg = NceReplaceGatewayDialog().apply {
                            onOk = {
                                AppLog.d(TAG, "onReplaceGatewayClicked:  OnOk todo")
                            }
                            onCancel = {
                                AppLog.d(TAG, "onReplaceGatewayClicked: onCanccel todo")
                            }
                        }
                        // The values are copied again right before showing, because this path is
                        // reached from the rationale dialog rather than from the click handler.
                        nceReplaceGatewayVM.devId = wifiConfigVM.curDevId
                        nceReplaceGatewayVM.userBindedGateWay = wifiConfigVM.userBindedGateWay
                        // The value returned by show is only logged.
                        val appliedOrNot = dlg.show(parentFragmentManager.beginTransaction(), "NceReplaceGatewayDialog")
                        AppLog.d(TAG, "onReplaceGatewayClicked: dlg show apply = $appliedOrNot (2)")
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // The title is set only when the host is a WifiConfigActivity; any other host keeps its
        // bar unchanged.
        activity.let {
            if (it is WifiConfigActivity) {
                it.updateFakeActionBar(it.getString(R.string.nce_title_connected_wifi))
            }
        }
    }
    /**
     * Returning false leaves back-press handling to the host.
     */
    override fun isHandledBackPressed(): Boolean {
        return false
    }

    /**
     * Registers no listener; the parameters are ignored.
     */
    override fun setListener(
        fm: FragmentManager,
        reqCode: String,
        lifecyclerOwner: LifecycleOwner
    ) {
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")
    }

    private fun onReplaceGatewayClicked() {
        // Copying before the permission check means the dialog reads current values even when the
        // controller calls the block directly.
        nceReplaceGatewayVM.devId = wifiConfigVM.curDevId
        nceReplaceGatewayVM.userBindedGateWay = wifiConfigVM.userBindedGateWay
        // The lambda shows the replace dialog, and the controller decides when to call it.
        myAppPermissionChecker.getPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            val dlg = NceReplaceGatewayDialog().apply {
                onOk = {
                    AppLog.d(TAG, "onReplaceGatewayClicked:  OnOk todo")
                }
                onCancel = {
                    AppLog.d(TAG, "onReplaceGatewayClicked: onCanccel todo")
                }
            }
            dlg.show(parentFragmentManager.beginTransaction(), "NceReplaceGatewayDialog")
        }
    }

    private fun onRemoveWifiNetworkClicked() {
        // With no activity attached, the tap does nothing.
        activity?.let {
            if (it is AppCompatActivity) {
                // This blocks a second confirmation dialog from a repeated tap. The close
                // callback or a failed unbind makes it clickable again.
                binding.tvRemoveWifiNetwork.isClickable = false
                // Tapping Yes starts the unbind, and the link stays disabled until the unbind
                // fails or the close button is tapped.
                NewCommonDialog.show(
                    it,
                    title = "Remove WiFi Network",
                    message = "Are you sure you want to remove this WiFi network? You will no longer be able to enjoy the additional features.",
                    positiveText = "Yes",
                    positiveListener = { unbindGateway() },
                    showCloseButton = true,
                    closeListener = { binding.tvRemoveWifiNetwork.isClickable = true }
                )
            } else {
                AppLog.e(TAG, "onRemoveWifiNetworkClicked: activity is not AppCompatActivity")
            }
        }
    }

    private fun unbindGateway() {

        // Progress is shown on the main thread before the IO work starts.
        showProgressBar(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // A non-null return carries the failure text shown in the toast; null is treated as
            // success.
            val unsbindret = wifiConfigVM.unbindGateway()
            unsbindret?.let {
                activity?.let {activity ->
                    Util.simpleToast(
                        activity,
                        "Unbind failed: $it"
                    )
                }
                // UI changes go back to the main dispatcher because this coroutine runs on IO.
                lifecycleScope.launch(Dispatchers.Main) {
                    showProgressBar(false)
                    binding.tvRemoveWifiNetwork.isClickable = true
                }

                // Returning here means a failed unbind never reaches the re-login step.
                return@launch
            }

            // On success only a WifiConfigActivity host re-logs in, and the progress bar and link
            // are left as they are.
            activity?.let { act ->
                if (act is WifiConfigActivity) act.reloginNce()
            }
        }
    }

    /**
     * Declared inner so its overrides can use the fragment's launcher, activity and strings.
     */
    inner class MyAppPermissionController(f: Fragment) : AppPermissionController(f) {

        override fun showRequestPermissionRationale() {
            AppLog.d(
                TAG, "showRequestPermissionRationale: show popup dialog "
            )

            // The dialog is hosted by the fragment's activity, and its texts come from string
            // resources.
            NewCommonDialog.show(
                activity,
                title = getString(R.string.location_access_required),
                message = getString(R.string.location_access_required_desc),
                positiveText = getString(R.string.ok),
                positiveListener = {
                    // the controller's own launcher and permission
                    requestPermissionLauncher.launch(this@MyAppPermissionController.permission)
                })
        }

        override fun showPopupForOpenSystemSetting() {
            AppLog.d(TAG, "showPopupForOpenSystemSetting: todo: show popup dialog 2")
            activity?.let {
                // The header, description and button labels are read from the activity's
                // resources, and the title is left empty.
                val curDialog = NcePopupDialog().apply {
                    activityTitle = ""
                    header = it.getString(R.string.nce_no_access_added_feature_header)
                    description = it.getString(R.string.nce_no_access_added_feature_desc)
                    // OK passes the activity to openAppSetting, while cancel only logs.
                    onOkClick = {
                        openAppSetting(it)
                    }
                    onCancelClick = {
                        AppLog.d(TAG, "showPopupForOpenSystemSetting: onCancel")
                    }
                    buttonText = it.getString(R.string.nce_open_setting)
                }
                // The popup goes on the activity's fragment manager, unlike the replace dialog,
                // which uses the parent fragment manager.
                val ft = it.supportFragmentManager.beginTransaction()
                NcePopupDialog.show(ft, curDialog)
            }

        }

        /**
         * Only logs, with no dialog or retry afterwards.
         */
        override fun onNullContext() {
            AppLog.e(TAG, "onNoContext: error, fragment context is null")
        }

    }
}
