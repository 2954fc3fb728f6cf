/*
 * Inflates the loading layout and, once the view exists, gives each of its two animation views its
 * own raw animation resource and starts it playing. The diagnostic view model is obtained from the
 * activity scope, so this screen shares one instance with every other fragment of the same
 * activity that asks for it.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentSelfDiagnosticLoadingBinding

class SelfDiagnosticLoadingFragment : Fragment() {

    lateinit var binding: FragmentSelfDiagnosticLoadingBinding
    private val selfDiagnosticVM: SelfDiagnosticVM by activityViewModels()

    companion object{
        private const val ARG_MESSAGE = "LoadingFragment.message"

        fun newInstance(): SelfDiagnosticLoadingFragment {
            return SelfDiagnosticLoadingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment manager.
        binding = FragmentSelfDiagnosticLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view gets its resource before playAnimation is called, so it plays the resource set
        // here.
        binding.diagnosLoadingAni.run {
            setAnimation(R.raw.diagnostic_loading)
            playAnimation()
        }
        binding.checkListAni.run {
            setAnimation(R.raw.checklist_animation)
            playAnimation()
        }
    }
}
