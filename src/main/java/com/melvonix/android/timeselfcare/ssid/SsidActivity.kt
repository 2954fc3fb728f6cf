package com.melvonix.android.timeselfcare.ssid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.model.Ssid
import com.melvonix.android.timeselfcare.databinding.ActivitySsidBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class SsidActivity : BaseActivity(), SsidFormFragment.SsidFormFragmentListener
{
    private lateinit var binding: ActivitySsidBinding

    private var accountAccountNo: String? = null
    private var serviceServiceId: String? = null
    private var ssidInfo: Ssid? = null

    /**
     * Implement [SsidFormFragment.SsidFormFragmentListener]'s abstract
     * callback function [SsidFormFragment.SsidFormFragmentListener.onSsidUpdated].
     * Sets a successful result and closes this activity.
     */
    override fun onSsidUpdated(ssid: Ssid)
    {
        // The updated ssid is not put in the result. The caller only learns that the update
        // succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Implement [SsidFormFragment.SsidFormFragmentListener]'s abstract
     * callback function [SsidFormFragment.SsidFormFragmentListener.onSsidFormCancelled].
     * Sets a cancelled result and closes this activity.
     */
    override fun onSsidFormCancelled()
    {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Activity's activity lifecycle method which will be called by operating system
     * as this [SsidActivity] activity is newly created.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // first, retrieve any data passed to this activity via intent object
        intent.extras?.let {
            // Either extra may be missing, since the launch intent leaves out null arguments. A
            // missing key reads back as null, the same as not passing the value.
            accountAccountNo = it.getString(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO)
            serviceServiceId = it.getString(EXTRA_BELONGS_TO_SERVICE_SERVICE_ID)
        }

        // initialize data binding object
        binding = ActivitySsidBinding.inflate(layoutInflater)
        // The binding must be set before the toolbar and progress bar setup below, because both
        // take their views from it.
        setContentView(binding.root)

        // then, setup this activity's toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The title is drawn by toolbarTitle instead, so the action bar's own title is hidden to
        // avoid showing it twice.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.text = getString(R.string.title_change_ssid)

        // next, setup this activity's progress bar
        setupProgressBar(binding.layoutLottieLoading.root)

        // next, we construct SsidRoutingFragment instance, then
        // assign it to this activity's fragment container
        val ssidFragment = SsidRoutingFragment.newInstance(ssidInfo, accountAccountNo, serviceServiceId)

        // Only add the fragment on a first launch. After recreation the fragment manager restores
        // the existing fragment itself, and adding another would stack a duplicate. On that path
        // the instance built above is simply discarded.
        if (savedInstanceState == null)
        {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            fragmentTransaction
                    .replace(binding.contentContainer.id,
                             ssidFragment,
                             ssidFragment.javaClass.simpleName)
                    .commit()
        }
    }

    companion object
    {
        // These keys are private, so callers must build the intent through newLaunchIntent for the
        // extras to be read.
        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Ssid.account.accountNo"
        private const val EXTRA_BELONGS_TO_SERVICE_SERVICE_ID = "Ssid.service.serviceId"

        /**
         * Create and return an Android [Intent] object to launch this [SsidActivity]
         * activity.
         *
         * @param   context         The calling activity/fragment context.
         *
         * @return  [Intent] object that can be used to launch this activity.
         */
        fun newLaunchIntent
                (context: Context,
                 accountAccountNo: String? = null,
                 serviceServiceId: String? = null): Intent
        {
            return Intent(context, SsidActivity::class.java).apply {
                this.action = Intent.ACTION_VIEW

                // Null arguments are skipped rather than stored, so onCreate reads the same null
                // either way.
                if (accountAccountNo != null)
                    putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountAccountNo)

                if (serviceServiceId != null)
                    putExtra(EXTRA_BELONGS_TO_SERVICE_SERVICE_ID, serviceServiceId)
            }
        }
    }
}
