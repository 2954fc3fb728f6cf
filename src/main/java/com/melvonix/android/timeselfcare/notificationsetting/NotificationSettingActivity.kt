/*
 * Hosts the notification setting screen and reports its outcome to whoever launched it. onCreate
 * reads an optional account number from the launch intent, sets up the layout, loading indicator
 * and toolbar, and then places a routing fragment that receives that account number. The routing
 * fragment eventually shows a form, and the form calls back through the listener methods here.
 * Those methods set RESULT_OK or RESULT_CANCELED and finish, so a caller that launched this for a
 * result learns only whether the setting was saved.
 */
package com.melvonix.android.timeselfcare.notificationsetting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import com.melvonix.android.timeselfcare.databinding.ActivityNotificationSettingBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class NotificationSettingActivity : BaseActivity(), NotificationSettingFormFragment.NotificationSettingFormFragmentListener {

    companion object {
        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "NotificationSetting.account.accountNo"

        fun newLaunchIntent(context: Context, accountAccountNo: String? = null): Intent =
            Intent(context, NotificationSettingActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                // The extra is added only when an account number is given, so onCreate reads null
                // when it is absent.
                accountAccountNo?.let { putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it) }
            }
    }

    private lateinit var binding: ActivityNotificationSettingBinding
    private var notificationSetting: NotificationSetting? = null
    private var accountAccountNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent may carry no extras at all, in which case accountAccountNo stays null.
        intent.extras?.let {
            accountAccountNo = it.getString(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO)
        }

        binding = ActivityNotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupProgressBar(binding.layoutLottieLoading.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        val routingFragment = NotificationSettingRoutingFragment.newInstance(
            notificationSetting = notificationSetting,
            accountAccountNo = accountAccountNo
        )
        // This runs only on first creation; after recreation the fragment manager restores the
        // existing routing fragment, so it keeps its state instead of being replaced by a fresh
        // one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, routingFragment, routingFragment::class.java.simpleName)
                .commit()
        }
    }

    // NotificationSettingFormFragmentListener

    override fun onNotificationSettingUpdated(notificationSetting: NotificationSetting) {
        // Only the result code is returned; the updated setting itself is not put into the result
        // intent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onNotificationSettingFormCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
