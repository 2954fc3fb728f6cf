/*
 * Screen that hosts the activity list for an optional profile username, account number and filter
 * string. Callers build its Intent with newLaunchIntent, and onCreate reads those extras back. It
 * then sets up the toolbar with an up button and, on first creation, places an
 * ActivityRoutingFragment carrying the same values in the content container. Leaving by the up
 * button or by back marks all remote messages read.
 */
package com.melvonix.android.timeselfcare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityActivityBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessagesController

class ActivityActivity : BaseActivity() {
    companion object {
        private val TAG = ActivityActivity::class.java.simpleName
        private val EXTRA_BELONGS_TO_PROFILE_USERNAME = "Activity.profile.username"
        private val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Activity.account.accountNo"
        private val EXTRA_BELONGS_TO_FILTER_PARAM = "Activity.filter_param"

        /**
         * A null username or account number adds no extra, while filterParam is always written and
         * defaults to an empty string. For example, passing only accountAccountNo = "A1" yields
         * just the account and filter extras.
         */
        fun newLaunchIntent(
            context: Context,
            profileUsername: String? = null,
            accountAccountNo: String? = null,
            filterParam: String = ""
        ): Intent {
            val intent = Intent(context, ActivityActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            profileUsername?.let {
                intent.putExtra(EXTRA_BELONGS_TO_PROFILE_USERNAME, it)
            }
            accountAccountNo?.let {
                intent.putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it)
            }
            intent.putExtra(EXTRA_BELONGS_TO_FILTER_PARAM, filterParam)
            return intent
        }
    }

    private lateinit var binding: ActivityActivityBinding
    private var profileUsername: String? = null
    private var accountAccountNo: String? = null

    private var filterParam: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")

        // With no extras at all, the fields keep their defaults: both ids stay null and
        // filterParam stays empty.
        intent.extras?.let {
            profileUsername = intent.extras?.getString(EXTRA_BELONGS_TO_PROFILE_USERNAME)
            accountAccountNo = intent.extras?.getString(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO)
            // filterParam is replaced only when the extra is present, so it never becomes null.
            intent.extras?.getString(EXTRA_BELONGS_TO_FILTER_PARAM)?.let {
                filterParam = it
            }
        }

        binding = ActivityActivityBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // The fragment is built on every onCreate but committed only when there is no saved state.
        // After a recreation the fragment manager restores the earlier instance, and this one is
        // discarded.
        val fragment: ActivityRoutingFragment =
            ActivityRoutingFragment.newInstance(
                profileUsername,
                accountAccountNo,
                filterParam
            )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                binding.contentContainer.id,
                fragment,
                fragment.javaClass.simpleName
            ).commit()
        }
    }

    /**
     * Up marks messages read and still defers to the base handling, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                GcmRemoteMessagesController.markAllMessagesRead(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Messages are marked read only after the default back handling has run.
        GcmRemoteMessagesController.markAllMessagesRead(this)
    }
}
