/*
 * A full-width dialog that offers to turn Wi‑Fi on, shares InstallApVM with its activity, and
 * reports how it closed through a fragment result. The caller creates it with newInstance, whose
 * argument becomes the request key for that result, and onCreateView reads the key back. Enabling
 * Wi‑Fi, tapping the back-to-home text or cancelling all end in dismissWithResult, which sends one
 * bundle with "from" and "isCancel" and then dismisses. The view model's state is saved in
 * onSaveInstanceState and reloaded when the view is recreated.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogWifiDisabledBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import kotlinx.coroutines.launch

class WifiDisabledDialog : DialogFragment(), IFragmentResultSender {
companion object{
    private const val TAG = "WifiDisabledDialog"

    fun newInstance(resultCode: String): WifiDisabledDialog {
        val dialog = WifiDisabledDialog()
        val bundle = Bundle()
        bundle.putString("result_code", resultCode)
        dialog.arguments = bundle

        return dialog
    }
}

    private lateinit var binding: DialogWifiDisabledBinding
    private lateinit var resultCode : String
    /**
     * Keeps the result from being sent twice, for example when a cancel and a button tap both
     * reach dismissWithResult.
     */
    private var dismissed = false

    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance.
     */
    private val installApVM: InstallApVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            attributes.windowAnimations = R.style.DialogAnimation
        }

        // retrieve contents of arguments bundle
        arguments?.let { bundle ->
            bundle.getString("result_code", "").let{
                // A missing key gives an empty string, which is then used as the request key for
                // the result.
                resultCode = it
            }
        }

        // Back press or an outside touch counts as a cancel, so listeners get isCancel = true.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }

        // restore view model state after recreation
        savedInstanceState?.let {
            // Runs only when restoring from saved state, pairing with saveState in
            // onSaveInstanceState.
            installApVM.loadState()
        }

        // inflate layout and set resulting view in viewBinding
        binding = DialogWifiDisabledBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG,"onViewCreated: ")
        binding.btnEnableWifi.setOnClickListener {
            onEnableWifiClicked()
        }
        binding.tvBackToHome.setOnClickListener {
            dismissWithResult(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        installApVM.saveState()
    }

    override fun dismissWithResult(isCancel: Boolean) {
        try{
            if (!dismissed){
                dismissed = true
                // Listeners registered under resultCode get "from" = TAG plus isCancel; the
                // dismiss below still runs even if this throws.
                setFragmentResult(
                    resultCode,
                    bundleOf("from" to TAG, "isCancel" to isCancel)
                )
            }
        }
        catch (ex: Exception){
            AppLog.e(TAG, "dismissWithResult: Exception-cause[${ex.cause}] msg[${ex.message}]")
            AppLog.ex(TAG, ex)
        }
        try{
            dismiss()
        }
        catch (ex: Exception){
            AppLog.e(TAG, "dismissWithResult: Exception-cause[${ex.cause}] msg[${ex.message}]")
            AppLog.ex(TAG, ex)
        }
    }

    private fun onEnableWifiClicked(){
        AppLog.d(TAG,"onEnableWifiClicked: TODO")
        // Tied to the fragment's lifecycle, so if it is destroyed before enableWifi returns, the
        // toast and the result are never delivered.
        lifecycleScope.launch{
            installApVM.enableWifi()
            // The activity may already be detached, in which case the toast is skipped.
            activity?.let{
                Util.simpleToast(it, "WiFi enabled")
            }
            dismissWithResult(false)
        }
    }
}
