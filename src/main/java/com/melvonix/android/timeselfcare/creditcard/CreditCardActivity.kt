/*
 * Hosts the credit card auto-debit screen. A launch intent carries an optional card number,
 * account number and bank id as extras. onCreate reads them back and hands them to a
 * CreditCardRoutingFragment, which picks the child screen from the intent action. The activity
 * also acts as the CreditCardFormFragment.Listener, and when registration or removal finishes it
 * reports RESULT_OK and closes.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityCreditCardBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper

class CreditCardActivity : BaseActivity(), CreditCardFormFragment.Listener {

    companion object {
        private const val EXTRA_CREDIT_CARD_CC_NO = "CreditCard.ccNo"
        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "CreditCard.account.accountNo"
        private const val EXTRA_BELONGS_TO_BANK_BANK_ID = "CreditCard.bank.bankId"

        /**
         * A null argument is left out of the intent, so the matching field in onCreate reads back
         * as null. The action is fixed to ACTION_VIEW, which the routing fragment sends to the
         * card list; only an intent whose action is changed to ACTION_EDIT reaches the form.
         */
        fun newLaunchIntent(context: Context, creditCardCcNo: String? = null, accountAccountNo: String? = null, bankBankId: String? = null): Intent {
            return Intent(context, CreditCardActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                creditCardCcNo?.let { putExtra(EXTRA_CREDIT_CARD_CC_NO, it) }
                accountAccountNo?.let { putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it) }
                bankBankId?.let { putExtra(EXTRA_BELONGS_TO_BANK_BANK_ID, it) }
            }
        }
    }

    private lateinit var binding: ActivityCreditCardBinding

    private var creditCardCcNo: String? = null
    private var accountAccountNo: String? = null
    private var bankBankId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The values were stored as Strings, which are Serializable, so the as? String casts
        // recover them, and a missing extra yields null.
        creditCardCcNo = intent.getSerializableExtra(EXTRA_CREDIT_CARD_CC_NO) as? String
        accountAccountNo = intent.getSerializableExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
        bankBankId = intent.getSerializableExtra(EXTRA_BELONGS_TO_BANK_BANK_ID) as? String

        binding = ActivityCreditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupProgressBar(binding.layoutLottieLoading.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.toolbarTitle.text = getString(R.string.title_autodebit)

        val creditCardRoutingFragment = CreditCardRoutingFragment.newInstance(creditCardCcNo, accountAccountNo, bankBankId)
        // After a configuration change the fragment manager restores the routing fragment itself,
        // so it is added only on first creation; replacing it again would throw away the restored
        // instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(binding.contentContainer.id, creditCardRoutingFragment, creditCardRoutingFragment.javaClass.simpleName)
                    .commit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Initialize live chat
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    // CreditCardFormFragment.Listener
    override fun onAutoDebitRegistrationCompleted() {
        // Both completion callbacks return the same RESULT_OK, so a caller waiting for a result
        // cannot tell registration from removal.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAutoDebitRemoved() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
