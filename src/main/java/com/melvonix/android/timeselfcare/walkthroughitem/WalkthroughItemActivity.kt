/*
 * Hosts the walkthrough screen. onCreate inflates the layout and, on first creation only, puts the
 * routing fragment into the content container. The routing fragment then shows the list fragment
 * and passes this activity in as its listener. When the user dismisses the walkthrough, the
 * activity returns RESULT_OK to its caller and finishes.
 */
package com.melvonix.android.timeselfcare.walkthroughitem

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melvonix.android.timeselfcare.databinding.ActivityWalkthroughItemBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class WalkthroughItemActivity : BaseActivity(), WalkthroughItemsListFragment.Listener {

    //region Properties
    private lateinit var binding: ActivityWalkthroughItemBinding
    //endregion

    //region Activity Methods
    companion object {
        fun newLaunchIntent(context: Context) : Intent {
            val intent = Intent(context, WalkthroughItemActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWalkthroughItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Instantiate the routing fragment as the main entry point of the Activity
        val walkthroughItemRoutingFragment = WalkthroughItemRoutingFragment.newInstance()

        // Only add the routing fragment on first creation
        if (savedInstanceState == null) {
            // This is skipped on recreation because the fragment manager restores the existing
            // fragment. Replacing it again would throw away its restored state.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    binding.contentContainer.id,
                    walkthroughItemRoutingFragment,
                    walkthroughItemRoutingFragment.javaClass.simpleName
                )
                .commit()
        }
    }
    //endregion

    override fun onWalkthroughDismissed() {
        // RESULT_OK tells a caller that started this screen for a result that the walkthrough was
        // dismissed normally.
        setResult(RESULT_OK)
        finish()
    }


}
