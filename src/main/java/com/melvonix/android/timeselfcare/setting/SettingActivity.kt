/*
 * Shows the settings screen under a custom title bar and swaps fragments in one container:
 * SettingFragment first, then ChangePasswordFragment on the back stack when asked. Back presses,
 * from the system or from the bar's back button, reach the fragment in the container before the
 * default handling. Fragments call back into the activity to set the title or to open the
 * notification screen.
 */
package com.melvonix.android.timeselfcare.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.ActivitySettingBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.notificationsetting.NotificationSettingActivity
import com.melvonix.android.timeselfcare.profile.ChangePasswordFragment

class SettingActivity : BaseActivity() {

    companion object {
        private const val TAG = "SettingActivity"

        fun newLaunchIntent(context: Context) : Intent {
            return Intent(context, SettingActivity::class.java).also {
                it.action = Intent.ACTION_VIEW
            }
        }
    }

    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.setupProgressBar(binding.layoutLottieLoading.root)

        setupFakeActionBar()

        // The commit is synchronous, so the settings fragment is already in place when onCreate
        // returns. On recreation, the restored fragments stay.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, SettingFragment.newInstance(), "SettingFragment")
                .commitNowAllowingStateLoss()


    }

    override fun onStart() {
        super.onStart()

        FreshChatHelper.initUI(this, R.id.layoutLiveChat)

    }

    /**
     * Routes the system back press through the same fragment check as the title bar's back button.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    private fun setupFakeActionBar() {
        binding.tvActivityTitle.text = getString(R.string.setting)
        binding.flBackButton.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * The default back action runs when the container is empty, when it holds a fragment without
     * IBackPressHandler, or when isHandledBackPressed returns false; it pops the change-password
     * entry or finishes the activity.
     */
    private fun handleBackPress() {
        supportFragmentManager.findFragmentById(R.id.contentContainer)?.let { fm ->
            if (fm is IBackPressHandler) {
                val handled = fm.isHandledBackPressed()
                if (!handled) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    /**
     * SettingFragment calls this on each start to reset the title.
     */
    fun updateFakeActionBar(title: String) {
        binding.tvActivityTitle.text = title
    }

    fun openNotificationSetting() {
        val currentAccount = TimeSelfCareAccountController.currentAccount
        val accountNo = currentAccount?.accountNo
        // Both the account and its number must be present; otherwise a toast asks the user to
        // select an account and nothing opens.
        if (currentAccount != null && accountNo != null) {
            startActivity(NotificationSettingActivity.newLaunchIntent(this, accountNo))
        } else {
            Util.simpleToast(this, "Account Number missing, please select account")
        }
    }

    fun openChangePassword() {
        // Each entry gets a timestamp name, so repeated opens add distinct entries, and this
        // commit runs asynchronously, unlike the first one in onCreate.
        supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, ChangePasswordFragment.newInstance(), "ChangePasswordFragment")
                .addToBackStack(System.currentTimeMillis().toString())
                .commit()
    }

}
