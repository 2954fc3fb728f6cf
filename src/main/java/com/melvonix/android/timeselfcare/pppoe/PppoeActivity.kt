/*
 * Hosts the PPPoE credentials screen. newLaunchIntent packs the user and password as extras, and
 * onCreate copies them into PppoeVM's user and password values before placing PppoeFragment in
 * contentContainer. The custom title bar's back button first asks that fragment, through
 * IBackPressHandler, whether it handled the press, and falls back to the default back behaviour
 * otherwise. FreshChatHelper UI is set up on every start, and the view model's saveState runs when
 * the persistable-bundle variant of onSaveInstanceState is called.
 */
package com.melvonix.android.timeselfcare.pppoe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle

import androidx.activity.viewModels

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityPppoeBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler

class PppoeActivity : BaseActivity() {

    private lateinit var binding: ActivityPppoeBinding
    /**
     * viewModels() scopes this to the activity, so its values survive configuration changes.
     */
    private val pppoeVM: PppoeVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPppoeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupFakeActionBar()
        setupProgressBar(binding.layoutLottieLoading.root)
        // Either extra is null when missing from the intent, and that null is stored as is.
        pppoeVM.user.value = intent.getStringExtra(EXTRA_USR)
        pppoeVM.password.value = intent.getStringExtra(EXTRA_PWD)
        val fragment = PppoeFragment.newInstance()
        // commitAllowingStateLoss lets the replace go through even if the state has already been
        // saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.contentContainer, fragment, "PppoeFragment"
        ).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        pppoeVM.saveState()
    }

    private fun setupFakeActionBar() {
        binding.tvActivityTitle.text = getString(R.string.pppoe_credentials)
        binding.flBackButton.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Default back runs when the container has no fragment, when the fragment is not an
     * IBackPressHandler, or when isHandledBackPressed returns false. A true result means the
     * fragment consumed the press.
     */
    private fun handleBackPress() {
        val fragment = supportFragmentManager.findFragmentById(R.id.contentContainer)
        fragment?.let {
            if (it is IBackPressHandler) {
                if (!it.isHandledBackPressed()) {
                    super.onBackPressed()
                }
            } else super.onBackPressed()
        } ?: super.onBackPressed()
    }

    companion object {
        private const val TAG = "PppoeActivity"
        private const val EXTRA_USR = "pppoe.user"
        private const val EXTRA_PWD = "pppoe.pwd"

        /**
         * Sets the two extras under the keys that onCreate reads back.
         */
        fun newLaunchIntent(context: Context, user: String, pwd: String): Intent {
            return Intent(context, PppoeActivity::class.java).apply {
                putExtra(EXTRA_USR, user)
                putExtra(EXTRA_PWD, pwd)
            }
        }
    }
}
