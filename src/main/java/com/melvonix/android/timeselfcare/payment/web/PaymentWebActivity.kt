/*
 * Hosts a payment web page. A launch intent carries a URL, a POST body and an optional title
 * string resource, and onCreate adds a PaymentWebFragment that posts the body to the URL. The
 * fragment reports back through the Listener callbacks, which set RESULT_OK on success and finish
 * the activity when the page asks to close. The caller learns the outcome from the activity
 * result.
 */
package com.melvonix.android.timeselfcare.payment.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityPaymentWebBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class PaymentWebActivity : BaseActivity(), PaymentWebFragment.Listener {
    private lateinit var binding: ActivityPaymentWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // Without a title extra the make-payment string is used; the extra must be a string
        // resource id, because it is passed to getString.
        binding.toolbarTitle.text = getString(intent.getIntExtra(EXTRA_TITLE_RESOURCE, R.string.title_make_payment))
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second one.
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(EXTRA_URL)
            val postBody = intent.getByteArrayExtra(EXTRA_POST_BODY)
            if (url != null && postBody != null) {
                supportFragmentManager
                    .beginTransaction()
                    .add(binding.contentContainer.id, PaymentWebFragment.newInstance(url, postBody, this))
                    .commit()
            } else {
                // Both extras are required; if either is missing, no fragment is added and control
                // passes to restartApp with this TAG.
                restartApp(TAG)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only success changes the result. A failure keeps the result set before, which is the
     * platform default RESULT_CANCELED unless an earlier success set RESULT_OK.
     */
    override fun onPaymentCompleted(paymentSucceeded: Boolean) {
        if (paymentSucceeded) {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onPaymentWindowClose(paymentSucceeded: Boolean) {
        if (paymentSucceeded) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    companion object {
        private const val TAG = "PaymentWebActivity"
        val EXTRA_URL = "$TAG.url"
        val EXTRA_POST_BODY = "$TAG.postBody"
        val EXTRA_TITLE_RESOURCE = "$TAG.titleResource"

        fun newLaunchIntent(context: Context, url: String, postBody: ByteArray, titleResource: Int? = null): Intent {
            val intent = Intent(context, PaymentWebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_POST_BODY, postBody)
            if (titleResource != null) {
                intent.putExtra(EXTRA_TITLE_RESOURCE, titleResource)
            }
            return intent
        }
    }
}
