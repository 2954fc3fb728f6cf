/*
 * Shows the Wi-Fi configuration screen inside WifiConfigActivity. Each row hands its tap to a
 * navigation method of that activity, and the activity-scoped WifiConfigVM holds the bound gateway
 * and the guest Wi-Fi state text. When the view is created, the fragment restores VM state after
 * recreation and registers a fragment result listener. It then fetches the user's bound gateway on
 * an IO coroutine and observes the guest Wi-Fi text. onStart starts the VM's guest Wi-Fi timer and
 * onStop stops it, and saveState here pairs with loadState on restore.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentWifiConfigBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

class WifiConfigFragment : FragmentDialog(), IFragmentResultListenerHelper {
    /**
     * Scoped to the host activity, so the gateway and device id written here stay available to
     * other fragments of that activity and across fragment replacement.
     */
    private val wifiConfigVM: WifiConfigVM by activityViewModels()
    companion object {
        private val TAG = "WifiConfigFragment"

        fun newInstance(): WifiConfigFragment {
            return WifiConfigFragment()
        }
    }

    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWifiConfigBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWifiConfigBinding.inflate(inflater, container, false)
        return binding.root

    }

    private fun updateTitle() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the fragment is being recreated, so loadState runs only then,
        // reading what saveState stored in onSaveInstanceState.
        if (null != savedInstanceState) {
            wifiConfigVM.loadState()
        }

        activity?.let {
            setListener(it.supportFragmentManager, "wifi_config", this)
        }
        // The safe cast makes these taps do nothing when the host is not a WifiConfigActivity.
        binding.clConnectedWifi.setOnClickListener {
            (activity as? WifiConfigActivity)?.openWifiConfigFragment()
        }
        binding.clWifiSetting.setVisibility(View.VISIBLE)
        binding.dividerWifiSetting.setVisibility(View.VISIBLE)
        binding.clWifiSetting.setOnClickListener {
            (activity as? WifiConfigActivity)?.openWifiSettingFragment()
        }
        binding.clBlacklist.setOnClickListener {
            (activity as? WifiConfigActivity)?.openBlacklistActivity()
        }

        binding.clGuestWifi.setOnClickListener {
            (activity as? WifiConfigActivity)?.openGuestWifiActivity()
        }
        getUserBindedGateway()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view does not get a second observer.
        wifiConfigVM.guestWifiStateText.observe(viewLifecycleOwner, Observer(fun(text: String) {
             onWifiStateTextChanged(text)
        }))
    }




    private fun onWifiStateTextChanged(text: String) {
        binding.tvGuestWifiState.text = text
        // Case-sensitive match, so only exactly "OFF" turns red; any other text, including "off",
        // is shown green.
        if("OFF".equals(text, false)) {
            binding.tvGuestWifiState.setTextColor(ContextCompat.getColor(binding.tvGuestWifiState.context, R.color.my_red))
        }
        else{
            binding.tvGuestWifiState.setTextColor(ContextCompat.getColor(binding.tvGuestWifiState.context, R.color.my_green))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        wifiConfigVM.saveState()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val currentActivity = activity
        // The is check also rules out null and smart-casts the activity so updateFakeActionBar can
        // be called.
        if(currentActivity != null && currentActivity is WifiConfigActivity)
            currentActivity.updateFakeActionBar(currentActivity.getString(R.string.nce_title_wifi_configuration))
        // Runs on the IO dispatcher inside lifecycleScope, so the coroutine is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO){
            wifiConfigVM.startTimerGuestWifiState()
        }
    }

    override fun onStop() {
        // Stopped before super.onStop so the timer does not outlive the started state that onStart
        // began it in.
        wifiConfigVM.stopTimerGuestWifiState()
        super.onStop()
    }

    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        activity?.let {
            // FragmentManager keeps one listener per key, so registering again on recreation
            // replaces the earlier one. It is tied to the given lifecycle owner's lifecycle.
            it.supportFragmentManager.setFragmentResultListener("wifi_config", lifecyclerOwner,
                FragmentResultListener { reqKey, bundle ->
                    onFragmentResult(reqKey, bundle)
                }
            )
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: ${reqKey}, ${bundle}")

        bundle.getString("wifi_config")

    }

    private fun getUserBindedGateway(){
        lifecycleScope.launch(Dispatchers.IO){
            val response = NCEWrapper.queryUserBindGateway();

            if(response.success){
                // first gateway with a usable device id
                val userBindedGateway = response.data?.firstOrNull {
                    // A device id that is the literal text "null" or blank is skipped; for ids
                    // "null", "  ", "A1" the gateway with "A1" is chosen.
                    it.deviceId != "null" && !it.deviceId.isBlank()
                }
                // On a failed response, or when no gateway qualifies, the VM keeps its earlier
                // values and the nickname text is left unchanged.
                if(userBindedGateway != null){
                    wifiConfigVM.userBindedGateWay = userBindedGateway
                    wifiConfigVM.curDevId = userBindedGateway.deviceId
                    // Views may only be touched on the main thread, so the nickname is set in a
                    // child coroutine on Dispatchers.Main.
                    launch(Dispatchers.Main){
                        binding.tvGatewayNickname.text = userBindedGateway.gatewayNickname
                    }
                }
            }
        }
    }

}
