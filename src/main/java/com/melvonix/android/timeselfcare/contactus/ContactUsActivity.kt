/*
 * Hosts the contact-us screen: it sets up the toolbar with an up arrow and a fixed title, then
 * places ContactUsRoutingFragment in the content container, which in turn shows ContactUsFragment.
 */
package com.melvonix.android.timeselfcare.contactus

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityContactUsBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class ContactUsActivity : BaseActivity() {

    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true) // show home button
            setDisplayShowTitleEnabled(false) // not show app name
            setDisplayHomeAsUpEnabled(true) // enable to go back
        }

        // set app bar title
        binding.toolbarTitle.text = getString(R.string.title_contact_us)

        // display Contact Us fragment
        val contactUsRoutingFragment = ContactUsRoutingFragment.newInstance()
        // On recreation the fragment manager restores the existing fragment under its tag, so the
        // replace runs only on a fresh start and does not swap a new instance over the restored
        // one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.contentContainer.id,
                    contactUsRoutingFragment,
                    contactUsRoutingFragment.javaClass.simpleName)
                .commit()
        }
    }

    companion object {
        /**
         * Builds an explicit intent to this activity with ACTION_VIEW set and no extras.
         */
        fun newLaunchIntent(context: Context) : Intent {
            return Intent(context, ContactUsActivity::class.java).also {
                it.action = Intent.ACTION_VIEW
            }
        }
    }
}
