/*
 * Hosts the billing info screen for an optional account number that the launch intent carries as
 * an extra. onCreate reads that extra, inflates the layout and sets up the progress bar and
 * toolbar. It then places BillingInfoRoutingFragment in the content container on first creation
 * only. Each start re-initialises the live chat UI. Touch dispatch clears focus from a text field
 * when a press lands outside it.
 */
package com.melvonix.android.timeselfcare.billinginfo

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.model.BillingInfo
import com.melvonix.android.timeselfcare.databinding.ActivityBillingInfoBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.google.android.material.textfield.TextInputEditText

class BillingInfoActivity : BaseActivity() {

	companion object {
		private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO =
				"BillingInfo.account.accountNo"

		fun newLaunchIntent(
				context: Context,
				accountAccountNo: String? = null
		): Intent {
			val intent = Intent(context, BillingInfoActivity::class.java)
			intent.action = Intent.ACTION_VIEW
			// The extra is only added when an account number is given, so onCreate leaves
			// accountAccountNo null otherwise.
			accountAccountNo?.let { intent.putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it) }
			return intent
		}
	}

	private lateinit var binding: ActivityBillingInfoBinding
	private var billingInfo: BillingInfo? = null

	private var accountAccountNo: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		intent.extras?.let {
			accountAccountNo = it.getString(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO)
		}

		binding = ActivityBillingInfoBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setupProgressBar(binding.layoutLottieLoading.root)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setHomeButtonEnabled(true)
			setDisplayShowTitleEnabled(false)
			setDisplayHomeAsUpEnabled(true)
		}
		binding.toolbarTitle.text = getString(R.string.title_billing_info)

		// The fragment is built on every creation, but it is only committed below.
		val fragment = BillingInfoRoutingFragment.newInstance(billingInfo, accountAccountNo)
		// After recreation, the fragment manager restores the earlier fragment under the same tag,
		// so replacing it again is skipped.
		if (savedInstanceState == null) {
			this.supportFragmentManager
					.beginTransaction()
					.replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
					.commit()
		}

	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, including returns from other screens, against the live chat layout
		// id.
		FreshChatHelper.initUI(this, R.id.layoutLiveChat)
	}

	// Clears focus from a focused text field when the user touches outside of it
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		if (ev.action == MotionEvent.ACTION_DOWN) {
			val view = currentFocus
			if (view is EditText || view is TextInputEditText) {
				val r = Rect()
				view.getGlobalVisibleRect(r)
				val rawX = ev.rawX.toInt()
				val rawY = ev.rawY.toInt()
				// Focus is cleared only when the press falls outside the field's visible bounds;
				// the event is dispatched normally either way.
				if (!r.contains(rawX, rawY)) {
					view.clearFocus()
				}
			}
		}
		return super.dispatchTouchEvent(ev)
	}
}
