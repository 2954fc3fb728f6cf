/*
 * Shows a placeholder loading screen. It inflates its binding in onCreateView, then loads the raw
 * loading animation into loadingAni and starts it once the view exists. It reads no arguments and
 * holds no data.
 */
package com.melvonix.android.timeselfcare.track_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAccountHomeLoadingBinding

class AccountHomeLoadingFragment : Fragment() {

    companion object {
        private const val TAG = "AccountHomeLoadingFragment"

        fun newInstance(): AccountHomeLoadingFragment {
            return AccountHomeLoadingFragment()
        }
    }

    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccountHomeLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountHomeLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated")

        // The animation starts here, not in onCreateView, because the view hierarchy is attached
        // by this point.
        binding.loadingAni.apply {
            setAnimation(R.raw.loading)
            playAnimation()
        }
    }
}
