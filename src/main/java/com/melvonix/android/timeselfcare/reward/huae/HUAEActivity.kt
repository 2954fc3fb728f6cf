/*
 * Hosts HUAERoutingFragment in a full-screen activity with a toolbar, forwarding up to three
 * optional strings taken from the launching intent. Callers build that intent with
 * newLaunchIntent, and onCreate reads the same keys back before the layout is inflated. The
 * fragment is attached only on first creation.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityHuaeBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class HUAEActivity: BaseActivity() {
    private val viewMode by viewModels<HuaeVM>()
    /**
     * These three fields stay null when the matching extra is absent, and are then passed to the
     * fragment as null.
     */
    private var accountNo: String? = null
    private var responseHUAE: String? = null
    private var toOpen : String? = null

    private lateinit var binding: ActivityHuaeBinding


    companion object{
        private const val TAG = "HUAEActivity"

        private const val EXTRA_BELONGS_TO_ACCOUNT_NO = "HUAE.accountNo"
        private const val EXTRA_BELONGS_TO_RESPONSE_HUAE = "HUAE.responseHUAE"
        private const val EXTRA_BELONGS_TO_OPEN = "HUAE.toOpen"

        const val SHARE_PAGE = "SharePage"
        const val REFERRAL_STATUS_PAGE = "ReferralStatusPage"
        const val DISCOUNT_STATUS_PAGE = "DiscountStatusPage"
        /**
         * Each extra is added only when its argument is non-null, so getString in onCreate returns
         * null for any omitted value.
         */
        fun newLaunchIntent(context: Context, accountNo: String? = null, responseHUAE: String? = null, toOpen: String? = null): Intent {
            val newIntent = Intent(context, HUAEActivity::class.java)
            newIntent.action = Intent.ACTION_VIEW

            if (accountNo != null) newIntent.putExtra(EXTRA_BELONGS_TO_ACCOUNT_NO, accountNo)
            if (responseHUAE != null) newIntent.putExtra(EXTRA_BELONGS_TO_RESPONSE_HUAE, responseHUAE)
            if (toOpen != null) newIntent.putExtra(EXTRA_BELONGS_TO_OPEN, toOpen)

            return newIntent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras, all three fields keep their null defaults.
        if (intent!!.extras != null) {
            try {
                accountNo = intent!!.extras?.getString(EXTRA_BELONGS_TO_ACCOUNT_NO)
                responseHUAE = intent!!.extras?.getString(EXTRA_BELONGS_TO_RESPONSE_HUAE)
                toOpen = intent!!.extras?.getString(EXTRA_BELONGS_TO_OPEN)
            } catch (e: Exception) {
                AppLog.e(TAG, "onCreate: Exception-cause[${e.cause}] msg[${e.message}]")
            }
        }

        binding = ActivityHuaeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupProgressBar(binding.layoutLottieLoading.root)

        // The fragment receives the values read above, so a missing extra reaches it as null.
        val _fragment = HUAERoutingFragment.newInstance(accountNo, responseHUAE, toOpen)

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // committed only when there is no saved state. Its tag is its simple class name.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, _fragment, _fragment::class.java.simpleName)
                .commit()
        }
    }
}
