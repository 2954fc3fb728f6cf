/*
 * Hosts the reward flow. newLaunchIntent packs the account number, redeeming flag and reward
 * provider into extras, and onCreate reads them back and passes them to a RewardRoutingFragment in
 * the content container. The toolbar and progress bar are set up from the view binding, and the
 * live chat UI is initialised each time the activity starts.
 */
package com.melvonix.android.timeselfcare.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityRewardBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper

class RewardActivity : BaseActivity() {

    companion object {
        private const val EXTRA_BELONGS_TO_ACCOUNT_NO: String = "Reward.accountNo"
        private const val EXTRA_IS_REDEEMING: String = "Reward.isRedeeming"
        private const val EXTRA_REWARD_PROVIDER: String = "Reward.rewardProvider"

        /**
         * The account number and provider are added only when non-null, so onCreate then reads
         * null for them; the redeeming flag is always written, false by default.
         */
        fun newLaunchIntent(
            context: Context,
            accountAccountNo: String? = null,
            isRedeeming: Boolean = false,
            rewardProvider: String? = null,
        ) = Intent(context, RewardActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            if (accountAccountNo != null) {
                putExtra(
                    EXTRA_BELONGS_TO_ACCOUNT_NO,
                    accountAccountNo
                )
            }
            putExtra(
                EXTRA_IS_REDEEMING,
                isRedeeming
            )
            if (rewardProvider != null) {
                putExtra(
                    EXTRA_REWARD_PROVIDER,
                    rewardProvider
                )
            }
        }
    }

    private lateinit var binding: ActivityRewardBinding
    private var accountNo: String? = null
    private var rewardProvider: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // retrieve account no.
        if (intent.extras != null) {
            // Both keys are absent when newLaunchIntent got null for them, which yields null here.
            accountNo = intent.extras?.getString(EXTRA_BELONGS_TO_ACCOUNT_NO)
            rewardProvider = intent.extras?.getString(EXTRA_REWARD_PROVIDER)
        }

        // Must run before the toolbar and progress-bar setup below, since both read views from the
        // binding.
        binding = ActivityRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set toolbar as Action Bar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Set progress bar
        setupProgressBar(binding.layoutLottieLoading.root)

        // Built on every onCreate, but committed only on first creation.
        val fragment = RewardRoutingFragment.newInstance(
            accountAccountNo = accountNo,
            isRedeeming = intent?.getBooleanExtra(
                EXTRA_IS_REDEEMING,
                false
            ) ?: false,
            rewardProvider = rewardProvider
        )

        // After recreation the fragment manager restores the earlier fragment, so replacing it
        // again would discard its state; the tag is the fragment's simple class name.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.contentContainer.id,
                    fragment,
                    fragment::class.java.simpleName
                )
                .commit()
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the chat UI is set up again each time the activity returns to
        // the foreground.
        FreshChatHelper.initUI(
            this,
            R.id.layoutLiveChat
        )
    }
}
