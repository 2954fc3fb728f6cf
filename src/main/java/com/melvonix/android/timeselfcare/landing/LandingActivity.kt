/*
 * Hosts the landing screen. onCreate inflates the binding, then sets up the toolbar as the action
 * bar. It starts loading any chat session on the IO dispatcher, then places a
 * LandingRoutingFragment in the content container. The companion builds a plain launch intent, and
 * also a result intent that carries one Action under EXTRA_SELECTED_ACTION.
 */
package com.melvonix.android.timeselfcare.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityLandingBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LandingActivity : BaseActivity() {

    /**
     * Kotlin enums are Serializable, so dataIntentForResult stores the value as a Serializable
     * extra, and a reader must fetch it the same way.
     */
    enum class Action {
        SIGN_UP_PLANS,
        CHECK_COVERAGE,
        APPLICATION_STATUS,
        QUICK_PAY,
        CONTACT_US,
        SELF_CARE
    }

    companion object {
        private const val TAG = "LandingActivity"

        const val EXTRA_SELECTED_ACTION = "LandingActivity.selectedAction"

        fun newLaunchIntent(context: Context): Intent {
            return Intent(context, LandingActivity::class.java)
        }

        fun dataIntentForResult(action: Action): Intent {
            val intent = Intent()
            intent.putExtra(EXTRA_SELECTED_ACTION, action)
            return intent
        }
    }

    private lateinit var binding: ActivityLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")

        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The toolbar is installed and then hidden straight away, so the home-up settings only
        // matter if something shows it later.
        supportActionBar?.hide()

        // Load existing session for chatbot (if there's any).
        lifecycleScope.launch(Dispatchers.IO) {
            // The coroutine belongs to the activity's lifecycleScope and is cancelled when the
            // activity is destroyed.
            FreshChatHelper.loadSession()
        }

        val landingRoutingFragment = LandingRoutingFragment.newInstance()

        // After recreation the FragmentManager restores the fragment itself, so a second replace
        // would swap out the restored instance; the new fragment above is built either way.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, landingRoutingFragment, landingRoutingFragment.javaClass.simpleName)
                .commit()
        }
    }
}
