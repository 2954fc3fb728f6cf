/*
 * Shows the raw loading animation as a fragment. The binding is created in onCreateView, and the
 * animation is set and started in onViewCreated.
 */
package com.melvonix.android.timeselfcare.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.LayoutLottieLoadingBinding

/**
 * The loading overlay that Fragment.showLoading adds as a child fragment: the raw loading
 * animation, playing from the moment its view exists.
 */
class LottieLoadingFragment : Fragment() {

    companion object {
        fun newInstance(): LottieLoadingFragment {
            return LottieLoadingFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before the view exists throws.
     */
    private lateinit var binding: LayoutLottieLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutLottieLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view starts the animation from the
        // beginning.
        binding.loadingAni.apply {
            setAnimation(R.raw.loading)
            playAnimation()
        }
    }
}
