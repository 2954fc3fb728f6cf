/*
 * Shows a screen nested inside InstallAp_WA8021V5_Fragment whose next button asks that parent to
 * show step 6. On creation it resets step to 0 on the activity-scoped view model, as the Child5
 * fragment also does. Any exception from the parent call is logged and not rethrown.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5ChildReset1Binding

class InstallAp_WA8021V5_Child_Reset1_Fragment : Fragment() {

    lateinit var binding: FragmentInstallApWa8021v5ChildReset1Binding
    private val installApVM: InstallApVM by activityViewModels()

    companion object {
        private const val TAG = "InstallAp_WA8021V5_Child_Reset1_Fragment"
        @JvmStatic
        fun newInstance() = InstallAp_WA8021V5_Child_Reset1_Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step lives on the activity-scoped view model, so the parent and sibling fragments
        // see the reset, which repeats on every recreation.
        installApVM.step = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInstallApWa8021v5ChildReset1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener { onNextClicked() }
    }

    private fun onNextClicked() {
        try {
            val  parentFragment = parentFragment
            if(parentFragment is InstallAp_WA8021V5_Fragment) {
                // The parent decides what 6 means, so renumbering its steps requires changing this
                // literal too.
                parentFragment.showFragmentStep(6)
            }
        }catch(e: Exception){
            // Catching Exception keeps a failure in the parent's step change from crashing the
            // click handler; the cause and message are logged before the exception goes to
            // AppLog.ex.
            AppLog.e(TAG, "onNextClicked: " +
                    "Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }
}
