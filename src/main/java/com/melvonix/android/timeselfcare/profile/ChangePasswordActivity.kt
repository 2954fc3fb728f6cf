/*
 * Hosts ChangePasswordFragment under a toolbar that shows the up button and whose title text comes
 * from a string resource rather than the action bar's own title.
 */
package com.melvonix.android.timeselfcare.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityChangePasswordBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class ChangePasswordActivity : BaseActivity() {

    lateinit var binding: ActivityChangePasswordBinding

    companion object {
        private const val TAG = "ChangePasswordActivity"
        fun newLaunchIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java).apply {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The root view of the included Lottie loading layout is handed to BaseActivity's
        // setupProgressBar.
        setupProgressBar(binding.layoutLottieLoading.root)
        // The !! throws if no action bar is set; setSupportActionBar just above supplies one.
        val actionBar = supportActionBar!!
        actionBar.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // Built-in title display is off, so only toolbarTitle, set below, shows a title.
            setDisplayShowTitleEnabled(false)
        }

        binding.toolbarTitle.text = getString(R.string.title_change_password)

        // Runs on the first create only; on recreation the fragment manager restores the
        // existing ChangePasswordFragment instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(binding.fragmentContainer.id, ChangePasswordFragment.newInstance())
            }.commit()
        }
    }
}
