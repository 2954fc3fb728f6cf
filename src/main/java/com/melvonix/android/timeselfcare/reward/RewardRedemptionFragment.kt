/*
 * Shows one reward from the current account and lets the user redeem it. onCreate picks the
 * reward: by default the one with the highest year, or else the newest one from the provider
 * passed in the arguments, and it calls restartApp when no suitable reward exists. onViewCreated
 * fills the name, image and voucher codes, and wires the action button to redeem. On success,
 * redeem starts a confirmation activity for a result, and onActivityResult passes RESULT_OK to the
 * hosting activity and finishes it.
 */
package com.melvonix.android.timeselfcare.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.RewardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Reward
import com.melvonix.android.timeselfcare.databinding.FragmentRewardRedemptionBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.restartApp
import com.bumptech.glide.Glide

class RewardRedemptionFragment : FragmentDialog() {

    private lateinit var binding: FragmentRewardRedemptionBinding
    private var rewardProvider: String? = null
    private var rewardFromProvider: Reward? = null
    /**
     * Stays uninitialised when the account has no rewards, so onViewCreated checks isInitialized
     * before using it.
     */
    private lateinit var reward: Reward

    companion object {

        private const val TAG = "RewardRedemptionFragment"

        private const val ARG_REWARD_PROVIDER = "Reward.rewardProvider"

        private const val REQUEST_REWARD_REDEMPTION_COMPLETION_CONFIRMATION = 10

        /**
         * The provider is stored only when non-null, so a missing key reads back as null in
         * onCreate and the default reward is used.
         */
        fun newInstance(rewardProvider: String? = null): RewardRedemptionFragment {
            val args = Bundle().apply {
                rewardProvider?.let { putString(ARG_REWARD_PROVIDER, rewardProvider) }
            }
            return RewardRedemptionFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sorts the highest year first, with a null year treated as 0 so those rewards go last;
        // for example, years 5, null and 7 become 7, 5, null.
        val rewards = RewardDataController.getRewards(TimeSelfCareAccountController.currentAccount)
            .sortedByDescending { it.year ?: 0 }

        // default option is to show the latest reward
        rewards.firstOrNull()?.let {
            reward = it
        }

        // option to show reward by a specific provider
        rewardProvider = arguments?.getString(ARG_REWARD_PROVIDER)
        // Takes the first match, which is the newest reward from that provider because the list is
        // already sorted.
        rewardProvider?.let { provider ->
            rewardFromProvider = rewards.firstOrNull { it.provider == provider }
        }
        rewardFromProvider?.let {
            reward = it
        } ?: run {
            // Restarts when a provider was asked for but not found, even if a default reward
            // exists, or when the account has no rewards at all.
            if (rewardProvider != null || !::reward.isInitialized) activity?.let { restartApp(it, TAG) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardRedemptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no reward, the layout stays unfilled and the button gets no listener.
        if (::reward.isInitialized) {
            AppLog.d(TAG, "onViewCreated: ${reward.name}")
            // The reward is marked Grabbed as soon as it is shown, before the user presses redeem.
            reward.status = Reward.Status.Grabbed

            // Falls back to the raw name if the HTML conversion yields null.
            binding.nameTextView.text = reward.name?.fromHtml() ?: reward.name

            reward.image?.let {
                Glide.with(requireContext())
                    .load(it)
                    .into(binding.rewardImageView)
            }

            // Every code not starting with "http" becomes a numbered row; for example, ["A1",
            // "http…", "B2"] gives rows 1 A1 and 2 B2. The container is cleared first so a
            // recreated view does not duplicate rows, and it is hidden only when the code list
            // itself is null.
            reward.code?.filterNot { it.startsWith("http") }?.let {
                binding.apply {
                    voucherCodeView.removeAllViews()
                    it.forEachIndexed { index, code -> addVoucherCodeItem(voucherCodeView, index + 1, code) }
                    voucherCodeView.visibility = View.VISIBLE
                }
            } ?: run {
                binding.voucherCodeView.visibility = View.GONE
            }

            // Only the first code starting with "http" is loaded as an image, and any later ones
            // are ignored.
            reward.code?.find { it.startsWith("http") }?.let {
                binding.voucherCodeImageView.visibility = View.VISIBLE
                Glide.with(requireContext()).load(it).into(binding.voucherCodeImageView)
            } ?: run {
                binding.voucherCodeImageView.visibility = View.GONE
            }

            binding.actionButton.setOnClickListener {
                AppLog.setCustomKey("User Action", "$TAG: click redeem button: ${reward.name}")
                redeem(reward)
            }
        }
    }

    /**
     * Does nothing for a null parent, and if inflating or filling the row throws, the row is
     * skipped after logging.
     */
    private fun addVoucherCodeItem(parent: LinearLayout?, itemNo: Int, voucherCode: String) {
        parent?.let {
            try {
                val voucherCodeItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_rewards_voucher_code, parent, false)
                val label = voucherCodeItemView.findViewById<TextView>(R.id.voucherCodeLabel)!!
                val code = voucherCodeItemView.findViewById<TextView>(R.id.voucherCodeTextView)!!

                // itemNo is 1-based, as passed from onViewCreated.
                label.text = getString(R.string.voucher_code_no, itemNo)
                code.text = voucherCode

                parent.addView(voucherCodeItemView)
            } catch (ex: Exception) {
                ex.printStackTrace()

                AppLog.e(TAG, "addVoucherCodeItem: Exception-cause[${ex.cause}] msg[${ex.message}]")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK for the confirmation request closes the host; any other result leaves it
        // open.
        if (resultCode == Activity.RESULT_OK) {
            // Pass RESULT_OK on to the hosting Activity and close it
            when (requestCode) {
                REQUEST_REWARD_REDEMPTION_COMPLETION_CONFIRMATION -> {
                    activity?.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The progress bar is shown before the call and hidden in the callback. The isAdded check
     * keeps the callback from touching a detached fragment. An error opens a dialog, and success
     * opens the confirmation.
     */
    private fun redeem(reward: Reward) {
        showProgressBar(true)
        RewardDataController.redeemReward(requireContext(), reward, TimeSelfCareAccountController.currentAccount) { _, error ->
            if (isAdded) {
                showProgressBar(false)
                error?.run {
                    showErrorDialog(Exception(error.message))
                } ?: run {
                    // Launch Redemption Acknowledgement Message
                    val intent = CompletionConfirmationActivity.newLaunchIntent(
                        requireContext(),
                        R.string.fragment_reward_redemption_message_redemption_success,
                        R.string.button_text_view_rewards,
                        R.string.fragment_reward_redemption_title_thank_you,
                        R.drawable.ic_status_success
                    )
                    // The result returns to onActivityResult under this request code.
                    startActivityForResult(intent, REQUEST_REWARD_REDEMPTION_COMPLETION_CONFIRMATION)
                }
            }
        }
    }
}
