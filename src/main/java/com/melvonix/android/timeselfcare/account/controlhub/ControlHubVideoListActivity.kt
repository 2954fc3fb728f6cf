/*
 * Shows a single video-list fragment under a custom title bar, with live chat attached on start.
 * onCreate inflates the layout, sets up the loading indicator and title, then commits the fragment
 * into contentContainer right away. Both the system back key and the on-screen back button go
 * through handleBackPress, which lets the hosted fragment consume the press first. The fragment
 * changes the title through updateFakeActionBar.
 */
package com.melvonix.android.timeselfcare.account.controlhub

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityControlhubVideoListBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler

class ControlHubVideoListActivity : BaseActivity() {

    companion object {
        private const val TAG = "ControlHubVideoListActivity"

        /** Get launch Intent for [ControlHubVideoListActivity]. */
        fun newLaunchIntent(context: Context): Intent {
            val intent = Intent(context, ControlHubVideoListActivity::class.java)
            intent.action = Intent.ACTION_VIEW

            return intent
        }
    }

    private lateinit var binding: ActivityControlhubVideoListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityControlhubVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pb = this.binding.layoutLottieLoading.root
        setupProgressBar(pb)
        setupFakeActionBar()
        val fragment = ControlHubVideoListFragment.newInstance()
        // commitNow runs the transaction at once, so findFragmentById in handleBackPress can
        // already see the fragment. The state-loss variant avoids an exception if state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, fragment, "ControlHubVideoListFragment")
            .commitNowAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        FreshChatHelper.initUI(this,
            R.id.layoutLiveChat
        )
    }

    /**
     * super is not called here; handleBackPress decides whether the default back behaviour runs.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    private fun setupFakeActionBar() {
        this.binding.tvActivityTitle.text = getString(R.string.video)
        this.binding.flBackButton.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Default back runs when the container is empty, when the fragment is not an
     * IBackPressHandler, or when isHandledBackPressed returns false; only a true return suppresses
     * it. super here is BaseActivity's onBackPressed, so this does not recurse into the override
     * above.
     */
    private fun handleBackPress() {
        val fragment = supportFragmentManager.findFragmentById(R.id.contentContainer)
        if (fragment != null) {
            if (fragment is IBackPressHandler) {
                if (!fragment.isHandledBackPressed()) {
                    super.onBackPressed()
                }
            }
            else {
                super.onBackPressed()
            }
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * Called by ControlHubVideoListFragment in onStart to reset the title.
     */
    fun updateFakeActionBar(title: String) {
        this.binding.tvActivityTitle.text = title
    }
}
