/*
 * Acts as a router that fills its child container with either the reward redemption screen or the
 * rewards list. onCreate reads the flags from the arguments, and onViewCreated picks the child
 * from isRedeeming, forwarding the provider only to the redemption screen.
 */
package com.melvonix.android.timeselfcare.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class RewardRoutingFragment : FragmentDialog() {

    private lateinit var binding: FragmentBaseRoutingBinding
    private var accountNo: String? = null
    private var isRedeeming: Boolean = false
    private var rewardProvider: String? = null

    companion object {

        private const val ARG_BELONGS_TO_ACCOUNT_NO = "Reward.accountNo"
        private const val ARG_IS_REDEEMING = "Reward.isRedeeming"
        private const val ARG_REWARD_PROVIDER = "Reward.rewardProvider"

        /**
         * isRedeeming is always stored, while the two strings are stored only when non-null.
         */
        fun newInstance(accountAccountNo: String? = null, isRedeeming: Boolean = false, rewardProvider: String? = null): RewardRoutingFragment {
            val args = Bundle().apply {
                accountAccountNo?.let { putString(ARG_BELONGS_TO_ACCOUNT_NO, accountAccountNo) }
                putBoolean(ARG_IS_REDEEMING, isRedeeming)
                rewardProvider?.let { putString(ARG_REWARD_PROVIDER, rewardProvider) }
            }
            return RewardRoutingFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_NO) as? String
        // The elvis covers null arguments, and a missing key also reads as false.
        isRedeeming = arguments?.getBoolean(ARG_IS_REDEEMING) ?: false
        rewardProvider = arguments?.getString(ARG_REWARD_PROVIDER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider matters only when redeeming; the list screen gets no arguments.
        val fragment = if (isRedeeming) {
            RewardRedemptionFragment.newInstance(rewardProvider)
        } else {
            RewardsListFragment()
        }
        // Runs on every view creation, replacing any existing child with a new instance tagged
        // with its class's simple name.
        childFragmentManager.beginTransaction().replace(binding.routingContainer.id, fragment, fragment::class.java.simpleName).commit()
    }
}
