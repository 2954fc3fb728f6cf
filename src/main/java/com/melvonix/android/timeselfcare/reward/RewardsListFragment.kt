/*
 * Shows one reward for the current account inside a dialog fragment, with a year tab for switching
 * between 2022 and 2023 rewards when both exist. refreshFromServer asks RewardDataController to
 * reload the rewards on start, on swipe, after a grab and after a successful redeem. When the load
 * succeeds, updateDataSet reads the controller's list and rebinds every view. The year field is
 * shared state: 0 means "choose automatically", and the tab clicks only change it and rebind.
 * Three accordion sections toggle through expandDetail and collapseDetail, and all three are
 * collapsed after each successful reload.
 */
package com.melvonix.android.timeselfcare.reward

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.RewardDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Reward
import com.melvonix.android.timeselfcare.databinding.FragmentRewardsListBinding
import com.melvonix.android.timeselfcare.databinding.ViewRewardDetailItemBinding
import com.melvonix.android.timeselfcare.databinding.ViewRewardDetailItemHeaderBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.bumptech.glide.Glide

/**
 * Every method after onCreateView uses binding, so none of them may run before the view has been
 * inflated.
 */
class RewardsListFragment : FragmentDialog() {

    private lateinit var binding: FragmentRewardsListBinding
    /**
     * A value of 0 lets updateDataSet pick the year. A caller may set 2022 or 2023 before the view
     * is created to preselect that tab.
     */
    var year: Int = 0
    /**
     * These fields hold the first reward of each year whose status is not NotAvailable. They are
     * recomputed on every updateDataSet, which also uses them to decide whether the year tab is
     * shown.
     */
    var reward2022: Reward? = null
    var reward2023: Reward? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardsListBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, so the reload runs without that indicator.
            binding.swipeRefreshLayout.isRefreshing = false
            refreshFromServer()
        }

        // Each header decides between expanding and collapsing from its content container's
        // current visibility, so the arrow rotation always follows that visibility.
        binding.howToRedeemHeader.setOnClickListener {
            if (binding.howToRedeemContentContainer.visibility == View.VISIBLE) {
                AppLog.setCustomKey("User Action", "RewardsListFragment: collapse how to redeem detail")
                collapseDetail(binding.howToRedeemContentContainer, binding.howToRedeemTitleTextView, binding.howToRedeemArrowIndicator)
            } else {
                AppLog.setCustomKey("User Action", "RewardsListFragment: expend how to redeem detail")
                expandDetail(binding.howToRedeemContentContainer, binding.howToRedeemTitleTextView, binding.howToRedeemArrowIndicator)
            }
        }

        binding.outletsHeader.setOnClickListener {
            if (binding.outletsContentContainer.visibility == View.VISIBLE) {
                AppLog.setCustomKey("User Action", "RewardsListFragment: collapse outlets detail")
                collapseDetail(binding.outletsContentContainer, binding.outletsTitleTextView, binding.outletsArrowIndicator)
            } else {
                AppLog.setCustomKey("User Action", "RewardsListFragment: expand outlet detail")
                expandDetail(binding.outletsContentContainer, binding.outletsTitleTextView, binding.outletsArrowIndicator)
            }
        }

        binding.termsAndConditionsHeader.setOnClickListener {
            if (binding.termsAndConditionsContentContainer.visibility == View.VISIBLE) {
                AppLog.setCustomKey("User Action", "RewardsListFragment: collapse terms and conditions detail")
                collapseDetail(binding.termsAndConditionsContentContainer, binding.termsAndConditionsTitleTextView, binding.termsAndConditionsArrowIndicator)
            } else {
                AppLog.setCustomKey("User Action", "RewardsListFragment: expand terms and conditions detail")
                expandDetail(binding.termsAndConditionsContentContainer, binding.termsAndConditionsTitleTextView, binding.termsAndConditionsArrowIndicator)
            }
        }

        binding.yr2023.setOnClickListener {
            onYearChange(it)
        }

        binding.yr2022.setOnClickListener {
            onYearChange(it)
        }

        // When year is still 0, the else branch marks 2022 here, and updateDataSet may then switch
        // the selection to 2023 if a 2023 reward exists.
        if (year == 2023) {
            binding.yr2023.setSelected(true)
            binding.yr2022.setSelected(false)
        } else {
            binding.yr2022.setSelected(true)
            binding.yr2023.setSelected(false)
        }
        updateDataSet()
    }

    private fun onYearChange(v: View) {
        // The clicked view is compared by identity with the two tabs. Any other view leaves year
        // unchanged but still causes a rebind.
        if (v === binding.yr2022) {
            year = 2022
            binding.yr2022.setSelected(true)
            binding.yr2023.setSelected(false)
        } else if (v === binding.yr2023) {
            year = 2023
            binding.yr2023.setSelected(true)
            binding.yr2022.setSelected(false)
        }
        updateDataSet()
    }

    override fun onStart() {
        super.onStart()
        // The reload runs every time the fragment starts, so coming back to it also refreshes the
        // data.
        refreshFromServer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is matched against the redeem launch, so only a successful return from
        // RewardActivity triggers a reload.
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == REQUEST_CODE_REDEEM) {
            refreshFromServer()
        }
    }

    private fun updateDataSet() {
        var selectedReward: Reward? = null
        // No network request is made here; the method only reads the rewards RewardDataController
        // already holds.
        val rewards = RewardDataController.getRewards(TimeSelfCareAccountController.currentAccount)
        // firstOrNull means that if several rewards share a year, only the first one in list order
        // is ever shown.
        reward2022 = rewards.firstOrNull {it.year == 2022 && it.status != Reward.Status.NotAvailable}
        reward2023 = rewards.firstOrNull {it.year == 2023 && it.status != Reward.Status.NotAvailable}

        // Example: with year 0 and rewards for both years, 2023 wins. With only 2022, year becomes
        // 2022. With neither, year stays 0 and the method returns below.
        if (year == 0) {
            if (reward2023 != null) {
                selectedReward = reward2023
                binding.yr2023.setSelected(true)
                binding.yr2022.setSelected(false)
                year = 2023
            }
            else if(reward2022 != null) {
                selectedReward = reward2022
                binding.yr2022.setSelected(true)
                binding.yr2023.setSelected(false)
                year = 2022
            }
        }
        else if (year == 2023) selectedReward = reward2023
        else if (year == 2022) selectedReward = reward2022

        // When the selected year has no reward, the views keep whatever an earlier binding put in
        // them.
        val reward = selectedReward ?: return

        // A listener is set only for Available and Grabbed. Any earlier listener stays attached
        // for other statuses, but actionEnabled below disables the button for them.
        when (reward.status) {
            Reward.Status.Available -> binding.actionButton.setOnClickListener {
                AppLog.setCustomKey("User Action", "RewardsListFragment: click grab reward")
                promptGrabRewardConfirmation(reward)
            }
            Reward.Status.Grabbed -> binding.actionButton.setOnClickListener {
                AppLog.setCustomKey("User Action", "RewardsListFragment: click redeem reward")
                redeem(reward)
            }
            else -> {}
        }

        binding.nameTextView.text = reward.name?.fromHtml()

        reward.image?.let { imageUrl ->
            Glide.with(requireContext()).load(imageUrl).into(binding.imageView)
        }

        // The same validityPeriod feeds both rows, and only one row is visible: the redemption row
        // for Grabbed, the plain row otherwise.
        binding.validityPeriodTextView.text = reward.validityPeriod
        binding.redemptionValidityPeriodTextView.text = reward.validityPeriod
        binding.redemptionValidityPeriodView.visibility =
            if (reward.status == Reward.Status.Grabbed) View.VISIBLE else View.GONE
        binding.validityPeriodView.visibility =
            if (binding.redemptionValidityPeriodView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Entries that start with "http" are left out of the displayed text, and the rest go one
        // per line. For example, "A1", a link entry and "B2" give "A1\nB2". A null code list gives
        // null, which hides the view.
        val voucherCode = reward.code?.filter { code -> !code.startsWith("http") }?.joinToString("\n")
        reward.code?.forEachIndexed {i, code ->
            AppLog.d(TAG, "updateDataSet: reward code[$i]: $code")
        }
        AppLog.d(TAG, "updateDataSet: voucherCode= $voucherCode, status=${reward.status}")
        binding.voucherCodeTextView.text = voucherCode
        // For Expired, the container stays visible when there is a code, but the code text itself
        // is hidden below.
        binding.voucherCodeView.visibility = if (voucherCode.isNullOrBlank() ||
                reward.status == Reward.Status.Redeemed) View.GONE else View.VISIBLE

        if (reward.status == Reward.Status.Expired) binding.voucherCodeTextView.visibility = View.GONE
        else binding.voucherCodeTextView.visibility = View.VISIBLE

        // Each section container is emptied before rows are inflated, so repeated rebinds do not
        // stack duplicate rows.
        binding.howToRedeemContentContainer.removeAllViews()
        val howToRedeem = reward.howToRedeem ?: emptyList()
        howToRedeem.forEach { howToRedeemItem ->
            ViewRewardDetailItemBinding.inflate(layoutInflater, binding.howToRedeemContentContainer, false).apply {
                detailTextView.text = howToRedeemItem.fromHtml()
                // LinkMovementMethod makes links inside the HTML text tappable.
                detailTextView.movementMethod = LinkMovementMethod.getInstance()
                indexTextView.text = "\u2022"
                binding.howToRedeemContentContainer.addView(this.root)
            }
        }
        binding.howToRedeemView.visibility = if (howToRedeem.isEmpty()) View.GONE else View.VISIBLE

        binding.outletsContentContainer.removeAllViews()
        // Groups are listed in sortedOutletGroups order. The "UNGROUPED" group gets no header, but
        // its outlets are still listed. A group with no entry in outlets adds only its header.
        reward.sortedOutletGroups?.forEach { group ->
            if (group != "UNGROUPED") {
                ViewRewardDetailItemHeaderBinding.inflate(layoutInflater, binding.outletsContentContainer, false).apply {
                    detailTextView.text = group
                    binding.outletsContentContainer.addView(this.root)
                }
            }
            reward.outlets?.get(group)?.forEach { outlet ->
                val inflater = LayoutInflater.from(this.requireContext())
                ViewRewardDetailItemBinding.inflate(inflater, binding.outletsContentContainer, false).apply {
                    detailTextView.text = outlet.fromHtml()
                    detailTextView.movementMethod = LinkMovementMethod.getInstance()
                    indexTextView.visibility = View.GONE
                    indexImageView.visibility = View.VISIBLE
                    indexImageView.setImageResource(R.drawable.ic_location)
                    binding.outletsContentContainer.addView(this.root)
                }
            }
        }

        binding.termsAndConditionsContentContainer.removeAllViews()
        val termsAndConditions = reward.termsAndConditions ?: emptyList()
        termsAndConditions.forEachIndexed { i, tac ->
            val inflater = LayoutInflater.from(this.requireContext())
            ViewRewardDetailItemBinding.inflate(inflater, binding.termsAndConditionsContentContainer, false).apply {
                detailTextView.text = tac.fromHtml()
                detailTextView.movementMethod = LinkMovementMethod.getInstance()
                // Terms are numbered from 1, so the third item reads "3.".
                indexTextView.text = "${i + 1}."
                binding.termsAndConditionsContentContainer.addView(this.root)
            }
        }

        binding.actionButton.setText(reward.status?.buttonTitle)
        // The button is enabled for Available, and for Grabbed only when canRedeem is exactly
        // true. Grabbed with a null canRedeem leaves it disabled.
        val actionEnabled = (reward.status == Reward.Status.Available) ||
                (reward.status == Reward.Status.Grabbed && reward.canRedeem == true)
        binding.actionButton.isEnabled = actionEnabled

        binding.footerTextView.text = reward.status?.footerText

        if (reward.status == Reward.Status.Grabbed)
            binding.footerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_pink))
        else
            binding.footerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.timeSelfCareGrey))
        binding.footerTextView.visibility = if (reward.status?.footerText == null) View.GONE else View.VISIBLE
        // The whole action area is hidden only when the reward is Grabbed and canRedeem is exactly
        // false. A null canRedeem keeps it visible with the button disabled.
        binding.actionContainer.visibility = if (reward.status == Reward.Status.Grabbed && reward.canRedeem == false)
            View.GONE else View.VISIBLE
        binding.grabbedRewardCongratulatoryView.visibility =
            if (reward.status == Reward.Status.Grabbed) View.VISIBLE else View.GONE
        // The year tab appears only when both years have a shown reward.
        if (reward2022 != null && reward2023 != null) binding.yearTab.visibility = View.VISIBLE
        else binding.yearTab.visibility = View.GONE

    }

    private fun refreshFromServer() {
        RewardDataController.loadRewards(
            requireContext(),
            TimeSelfCareAccountController.currentAccount,
            object : TimeSelfCareRestClient.LoadListListener<Reward> {
                override fun onComplete(list: List<Reward>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    // A response that arrives after the fragment stops being visible is dropped
                    // before it can touch the binding or show a dialog.
                    if (!isVisible) return
                    if (error != null) {
                        // On error, the old content stays on screen and the sections keep their
                        // current expanded state.
                        showErrorDialog(Exception(error.message))
                        return
                    }
                    updateDataSet()

                    // After new data is bound, all sections start collapsed and the scroll resets
                    // to the top, so the layout does not keep the previous reward's state.
                    collapseDetail(binding.howToRedeemContentContainer, binding.howToRedeemTitleTextView, binding.howToRedeemArrowIndicator)
                    collapseDetail(binding.outletsContentContainer, binding.outletsTitleTextView, binding.outletsArrowIndicator)
                    collapseDetail(binding.termsAndConditionsContentContainer, binding.termsAndConditionsTitleTextView, binding.termsAndConditionsArrowIndicator)

                    binding.scrollView.scrollTo(0, 0)
                }
            }
        )
    }

    private fun expandDetail(detailContentView: View, titleView: TextView, accordionIndicator: ImageView) {
        // Rotating the arrow 180 degrees over 200 ms flips it to point the other way, and
        // collapseDetail rotates it back to 0.
        accordionIndicator.animate().rotation(180f).setDuration(200).start()
        detailContentView.visibility = View.VISIBLE
    }

    private fun collapseDetail(detailContentView: View, titleView: TextView, accordionIndicator: ImageView) {
        accordionIndicator.animate().rotation(0f).setDuration(200).start()
        detailContentView.visibility = View.GONE
    }

    private fun promptGrabRewardConfirmation(reward: Reward) {
        val title = "Confirmation"
        val message = "Are you sure you want to grab this reward?"
        // The reward is grabbed only when the positive button is tapped. Dismissing the dialog
        // does nothing.
        NewCommonDialog.show(
            this.activity,
            title = title,
            message = message,
            positiveText = "Grab",
            positiveListener = {
                grab(reward)
            },
        )
    }

    private fun grab(reward: Reward) {
        // The progress bar stays up until the callback runs, unless the fragment has been detached
        // by then.
        showProgressBar(true)

        // The list is reloaded after the callback even when the grab failed, so the error dialog
        // and the refresh can both happen.
        RewardDataController.grabReward(requireContext(), reward, TimeSelfCareAccountController.currentAccount) { reward, error ->
            if (!isAdded) return@grabReward
            showProgressBar(false)
            if (error != null) {
                showErrorDialog(java.lang.Exception(error.message))
            }
            refreshFromServer()
        }
    }

    private fun redeem(reward: Reward) {
        // The redeem screen is launched for a result, passing the reward's account number, the
        // flag true and the provider. onActivityResult reloads when it returns RESULT_OK.
        startActivityForResult(RewardActivity.newLaunchIntent(requireContext(), reward.accountAccountNo, true, reward.provider), REQUEST_CODE_REDEEM)
    }

    companion object {
        /**
         * This code links the redeem launch to its result check in onActivityResult.
         */
        private const val REQUEST_CODE_REDEEM = 10
        private const val TAG = "RewardsListFragment"
    }
}
