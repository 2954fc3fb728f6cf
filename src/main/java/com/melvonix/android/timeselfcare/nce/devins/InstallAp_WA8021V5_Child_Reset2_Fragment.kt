/*
 * Shows one reset step inside a parent install flow. On creation it sets the shared
 * activity-scoped view model's step to 0, then it inflates its binding and wires the Next button.
 * Pressing Next asks the parent, if it is InstallAp_WA8021V5_Fragment, to show step 1, and any
 * exception is logged instead of thrown.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5ChildReset2Binding

class InstallAp_WA8021V5_Child_Reset2_Fragment : Fragment() {
    companion object {
        private const val TAG = "InstallAp_WA8021V5_Child_Reset2_Fragment"

        @JvmStatic
        fun newInstance(): InstallAp_WA8021V5_Child_Reset2_Fragment {
            return InstallAp_WA8021V5_Child_Reset2_Fragment()
        }
    }

    lateinit var binding: FragmentInstallApWa8021v5ChildReset2Binding

    /**
     * Scoped to the host activity, so other fragments there using activityViewModels share this
     * instance and its step.
     */
    private val installApVM: InstallApVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The starting step for this fragment
        installApVM.step = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false because the fragment manager attaches the returned root to container
        // itself.
        binding = FragmentInstallApWa8021v5ChildReset2Binding.inflate(inflater, container, false)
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
            // With no parent, or a parent of another type, the press does nothing.
            parentFragment?.let {
                if (it is InstallAp_WA8021V5_Fragment) {
                    it.showFragmentStep(1)
                }
            }
        } catch (ex: Exception) {
            AppLog.e(TAG, "onNextClicked: Exception-cause[${ex.cause}] msg[${ex.message}]")
            AppLog.ex(TAG, ex)
        }
    }
}
