/*
 * Opening page of the install flow: it resets the shared step counter on creation and, when the
 * start button is tapped, asks its parent installer fragment to show step 1.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5Child1Binding
import kotlin.jvm.JvmStatic

class InstallAp_WA8021V5_Child1_Fragment : Fragment() {

    /**
     * Activity-scoped, so the parent installer and the other step pages share this one instance.
     */
    private val installApVM: InstallApVM by activityViewModels()

    lateinit var binding: FragmentInstallApWa8021v5Child1Binding

    companion object {
        private const val TAG = "InstallAp_WA8021V5_Child1_Fragment"
        @JvmStatic
        fun newInstance() = InstallAp_WA8021V5_Child1_Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again whenever the fragment is re-created, resetting the step each time.
        installApVM.step = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must be assigned here, before onViewCreated reads the lateinit binding.
        binding = FragmentInstallApWa8021v5Child1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnStartInstallation.setOnClickListener {
            onStartInstallationClicked()
        }
    }

    private fun onStartInstallationClicked() {
        // If the parent is not that installer fragment, the as? cast yields null and the tap does
        // nothing; exceptions are logged instead of propagating.
        try {
            // Ask the parent installer to show step 1
            ((parentFragment) as? InstallAp_WA8021V5_Fragment)?.showFragmentStep(1)
        } catch (e: Exception) {
            AppLog.e(TAG, "onStartInstallationClicked: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }


}
