/*
 * Menu fragment of the settings screen. Two rows forward taps to SettingActivity, which opens
 * notification settings or pushes the change-password fragment, and each start restores the
 * activity's title.
 */
package com.melvonix.android.timeselfcare.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentSettingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class SettingFragment : FragmentDialog() {

    companion object {
        private const val TAG = "SettingFragment"

        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    lateinit var binding: FragmentSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clNotificationSetting.setOnClickListener {
            // Taps do nothing when the fragment is hosted by any other activity.
            activity?.let {
                if (it is SettingActivity)
                    it.openNotificationSetting()
            }
        }

        binding.clChangePassword.setOnClickListener {
            activity?.let {
                if (it is SettingActivity)
                    it.openChangePassword()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs again after the change-password entry is popped, because the replaced fragment
        // restarts, so the title returns to the settings string.
        activity?.let {
            if (it is SettingActivity)
               it.updateFakeActionBar(getString(R.string.setting))
        }
    }

}
