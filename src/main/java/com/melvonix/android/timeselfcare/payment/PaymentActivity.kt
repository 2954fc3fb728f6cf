/*
 * Shows the payment screen: it inflates the view binding, sets up the toolbar with an up button
 * and a resource title, and adds PaymentFormFragment to the content container on first creation.
 * When rebuilt from saved state, the fragment manager restores the fragment itself, so the
 * activity only checks that an account is still loaded and finishes if not. onStart attaches the
 * live chat UI each time the screen becomes visible.
 */
package com.melvonix.android.timeselfcare.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.ActivityPaymentBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper

class PaymentActivity : BaseActivity() {

  private lateinit var binding: ActivityPaymentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPaymentBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // add toolbar
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)
    // The built-in title is hidden because the title goes into toolbarTitle below.
    supportActionBar?.setDisplayShowTitleEnabled(false)

    // set title
    binding.toolbarTitle.text = getString(R.string.title_make_payment)

    // Adding only on a fresh start avoids stacking a second form over the restored one.
    if (savedInstanceState == null) {
      val fragmentManager = supportFragmentManager
      val transaction = fragmentManager.beginTransaction()
      // This commit does not throw if state was already saved, though the add may then be lost.
      transaction.add(binding.contentContainer.id, PaymentFormFragment.newInstance())
        .commitAllowingStateLoss()
    } else {
      // restored state: the activity cannot work without a current account
      if (TimeSelfCareAccountController.currentAccount == null) {
        // force close activity
        AppLog.e(TAG, "onCreate: currentAccount is null -> force close activity")
        finish()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    FreshChatHelper.initUI(this, R.id.layoutLiveChat)
  }

  companion object {
    private const val TAG = "PaymentActivity"
    /**
     * The intent carries no extras.
     */
    fun newLaunchIntent(context: Context): Intent {
      return Intent(context, PaymentActivity::class.java)
    }
  }
}
