/*
 * Holds the next page of the same install flow, built the same way as the previous page. On
 * creation it sets the activity-shared InstallApVM step to 0. Its Next button asks the enclosing
 * InstallAp_WA8021V5_Fragment to show step 3.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5Child3Binding

class InstallAp_WA8021V5_Child3_Fragment : Fragment() {

    /**
     * Set in onCreateView before onViewCreated attaches the click listener; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var binding: FragmentInstallApWa8021v5Child3Binding

    private val installApVM: InstallApVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Overwrites whatever step an earlier page left in the shared view model.
        installApVM.step = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passing false leaves attaching the root to the fragment manager, which adds it to the
        // container.
        binding = FragmentInstallApWa8021v5Child3Binding.inflate(inflater, container, false)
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
            // The type check also covers null, so any other or missing parent makes the tap do
            // nothing.
            if (parent != null && parent is InstallAp_WA8021V5_Fragment) {
                parent.showFragmentStep(3)
            }

        } catch (e: Exception) {
            // Failures are logged with cause and message, then the stack trace, and are not
            // rethrown.
            AppLog.e(TAG, "onStartInstallationClicked: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)

        }
    }

    companion object {
        private val TAG = "InstallAp_WA8021V5_Child3_Fragment"
        @JvmStatic
        fun newInstance(): InstallAp_WA8021V5_Child3_Fragment {
            return InstallAp_WA8021V5_Child3_Fragment()
        }
    }
}
