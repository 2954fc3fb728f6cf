/*
 * Screen for changing the Wi-Fi SSID and password through the activity-scoped WifiConfigVM.
 * onCreateView inflates the binding. onViewCreated then attaches one watcher to both fields, which
 * gates Save, and prefills the SSID from the view model. A Save tap opens a confirmation dialog,
 * and its positive action calls changeWifi on the IO dispatcher. On success the new SSID is stored
 * in the view model, and on failure Save is re-enabled. onStart sets the bar title only when the
 * host is WifiConfigActivity.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentChangeWifiBinding
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeSsidFragment : Fragment() {
    lateinit var binding: FragmentChangeWifiBinding
    /**
     * Scoped to the host activity, so mainSsid written here is seen by any fragment of that
     * activity that uses activityViewModels.
     */
    internal val wifiConfigVM: WifiConfigVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * One instance serves both fields, and it reads both fields directly instead of the edited
     * text, so an edit to either one re-checks the whole rule.
     */
    private val passwordTextWatcher = MyTextWatcher()

    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable returns early and leaves the button as it was.
            if (s == null) {
                return
            }
            // Save needs a password of 8 to 63 characters and a non-empty SSID: 7 characters keeps
            // it disabled, 8 enables it. This is re-checked when the password or the SSID changes.
            binding.btnSave.isEnabled = (binding.edPassword.text?.length ?: 0) in 8..63 && (binding.edSsid.text?.length ?: 0) > 0
        }
    }


    companion object {
        private const val TAG = "ChangeSsidFragment"
        @JvmStatic
        fun newInstance() =
            ChangeSsidFragment()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.e(TAG, "onViewCreated: no init yet")
        // Starts disabled; the watcher re-checks it on password and SSID edits, including the
        // SSID prefill below.
        binding.btnSave.isEnabled = false
        binding.btnSave.setOnClickListener {
            onSaveClicked()
        }
        binding.edPassword.addTextChangedListener(passwordTextWatcher)
        binding.edSsid.addTextChangedListener(passwordTextWatcher)

        // When mainSsid is null the SSID field keeps its inflated content. When it is set, setText
        // fires the watcher, and Save stays disabled while the password is empty.
        wifiConfigVM.mainSsid?.apply {
            binding.edSsid.setText(this)
        }
    }

    private fun onSaveClicked() {
        // Disabled before the dialog so a second tap cannot queue another change. Only a failure
        // or a password or SSID edit re-enables it.
        binding.btnSave.isEnabled = false

        // Both values are read at tap time, so edits made while the dialog is open are not sent.
        val ssid = binding.edSsid.text.toString()
        val pwd = binding.edPassword.text.toString()
        activity?.let {
            NewCommonDialog.show(
                it as AppCompatActivity,
                getString(R.string.nce_change_wifi_login_title),
                getString(R.string.nce_change_wifi_login_message),
                positiveText = getString(R.string.ok),
                positiveListener = {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The result is destructured into a success flag and an error value. The
                        // call runs in the fragment's lifecycleScope, so it is cancelled when that
                        // lifecycle is destroyed.
                        val (rs, error) = wifiConfigVM.changeWifi(ssid, pwd)
                        if (rs) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                wifiConfigVM.mainSsid = ssid //update to local

                                activity?.apply {
                                    Util.simpleToast(this, "Operation success")
                                }
                            }

                        } else {
                            // With no dispatcher given, this runs on lifecycleScope's main
                            // dispatcher, so the toast and button are touched on the main thread.
                            lifecycleScope.launch {
                                activity?.apply {
                                    Util.simpleToast(this, "Failed with error: $error")
                                }
                                // Re-enabling lets the user retry the same values without editing
                                // a field.
                                binding.btnSave.isEnabled = true
                            }
                        }
                    }


                }
            )
        }

    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // Only WifiConfigActivity exposes updateFakeActionBar, so other hosts keep their
            // existing title.
            if(it !is WifiConfigActivity){
                return@let
            }
            it.updateFakeActionBar(it.getString(R.string.nce_change_wifi_name).uppercase(Locale.getDefault()))

        }
    }


}
