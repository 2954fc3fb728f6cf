/*
 * Shows one page of a multi-step install flow whose only action is a Next button. On creation it
 * sets step to 0 in an InstallApVM shared across the hosting activity. Tapping Next asks the
 * enclosing InstallAp_WA8021V5_Fragment to show step 2.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5Child2Binding

class InstallAp_WA8021V5_Child2_Fragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be accessed before the
     * view is inflated.
     */
    lateinit var binding: FragmentInstallApWa8021v5Child2Binding

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * step value.
     */
    private val installApVM: InstallApVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation after a configuration change, so the shared
        // step is reset to 0 each time.
        installApVM.step = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentInstallApWa8021v5Child2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener {
            onNextClicked()
        }
    }

    private fun onNextClicked() {
        try {
            val parent = parentFragment
            // Only acts when the parent is an InstallAp_WA8021V5_Fragment; hosted anywhere else,
            // the tap does nothing.
            if (parent != null && parent is InstallAp_WA8021V5_Fragment) {
                parent.showFragmentStep(2)
            }

        } catch (e: Exception) {
            // The exception is logged and swallowed, so it never reaches the click listener.
            AppLog.e(TAG, "onStartInstallationClicked: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)

        }
    }

    companion object {
        private val TAG = "InstallAp_WA8021V5_Child2_Fragment"
        @JvmStatic
        fun newInstance(): InstallAp_WA8021V5_Child2_Fragment {
            return InstallAp_WA8021V5_Child2_Fragment()
        }
    }
}
