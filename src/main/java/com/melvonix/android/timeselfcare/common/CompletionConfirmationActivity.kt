/*
 * Starts a screen that shows a completion message built from resource ids passed as intent extras.
 * newLaunchIntent always stores the message id, and stores the button title, title and icon ids
 * only when they are given. onCreate reads them back with defaults and hands them to a
 * CompletionConfirmationFragment placed in the container.
 */
package com.melvonix.android.timeselfcare.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityCompletionConfirmationBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class CompletionConfirmationActivity : BaseActivity() {
    companion object {
        private const val EXTRA_MESSAGE_RESOURCE = "CompletionConfirmation.messageResource"
        private const val EXTRA_BUTTON_TITLE_RESOURCE = "CompletionConfirmation.buttonTitleResource"
        private const val EXTRA_TITLE_RESOURCE = "CompletionConfirmation.titleResource"
        private const val EXTRA_ICON_RESOURCE = "CompletionConfirmation.iconResource"

        /**
         * Optional ids left null are not written, so onCreate can tell an absent title from a
         * given one by checking hasExtra.
         */
        fun newLaunchIntent(context: Context, messageResource: Int, buttonTitleResource: Int? = null, titleResource: Int? = null, iconResource: Int? = null): Intent {
            val intent = Intent(context, CompletionConfirmationActivity::class.java)
                .putExtra(EXTRA_MESSAGE_RESOURCE, messageResource)

            buttonTitleResource?.let {
                intent.putExtra(EXTRA_BUTTON_TITLE_RESOURCE, it)
            }

            titleResource?.let {
                intent.putExtra(EXTRA_TITLE_RESOURCE, it)
            }

            iconResource?.let {
                intent.putExtra(EXTRA_ICON_RESOURCE, it)
            }

            return intent
        }
    }

    private lateinit var binding : ActivityCompletionConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCompletionConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // only on first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            val messageResource = intent.getIntExtra(EXTRA_MESSAGE_RESOURCE, 0)
            // A missing button title becomes 0, which the fragment treats as no button and hides
            // the dismiss button; a missing icon falls back to the success status drawable, so an
            // icon id is always passed on.
            val buttonTitleResource = intent.getIntExtra(EXTRA_BUTTON_TITLE_RESOURCE, 0)
            val iconRes = intent.getIntExtra(EXTRA_ICON_RESOURCE, R.drawable.ic_status_success)
            val titleResource = when (intent.hasExtra(EXTRA_TITLE_RESOURCE)) {
                true -> intent.getIntExtra(EXTRA_TITLE_RESOURCE, 0)
                else -> {
                    null
                }
            }

            supportFragmentManager.beginTransaction()
                .add(binding.container.id, CompletionConfirmationFragment.newInstance(messageResource, buttonTitleResource, titleResource, iconRes))
                .commit()
        }
    }
}
