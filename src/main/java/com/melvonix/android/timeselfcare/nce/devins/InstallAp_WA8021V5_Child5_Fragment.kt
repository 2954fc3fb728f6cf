/*
 * Shows a screen nested inside InstallAp_WA8021V5_Fragment, and both its done button and the
 * system back press ask that parent to close through selfClose. On creation it resets step to 0 on
 * the view model shared across the host activity. If the fragment sits under any other parent,
 * neither action does anything.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5Child5Binding
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import kotlinx.coroutines.launch

class InstallAp_WA8021V5_Child5_Fragment : Fragment(),
    IBackPressHandler {

    lateinit var binding: FragmentInstallApWa8021v5Child5Binding
    /**
     * activityViewModels scopes the view model to the host activity, so the step written here is
     * the same value other fragments of that activity read.
     */
    private val installApVM: InstallApVM by activityViewModels()

    companion object {
        private const val TAG = "InstallAp_WA8021V5_Child5_Fragment"
        @JvmStatic
        fun newInstance() = InstallAp_WA8021V5_Child5_Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, and before
        // any view exists.
        installApVM.step = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstallApWa8021v5Child5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setOnClickListener { onDoneClicked() }
    }

    private fun onDoneClicked() {
        try {

            val  parentFragment = parentFragment
            // The type check filters the host and smart-casts it so selfClose can be called on it.
            if(parentFragment is InstallAp_WA8021V5_Fragment) {
                parentFragment.selfClose()
            }
        }catch(e: Exception){
            AppLog.e(TAG, "onStartInstallationClicked: " +
                    "Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    override fun isHandledBackPressed(): Boolean {
        // The close is launched on the fragment's lifecycle scope, which is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch {
            val  parentFragment = parentFragment
            if(parentFragment is InstallAp_WA8021V5_Fragment) {
                parentFragment.selfClose()
            }
        }
        // Returns true even when the parent is not InstallAp_WA8021V5_Fragment, so every back
        // press is reported as consumed.
        return true

    }


}
