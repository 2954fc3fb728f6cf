/*
 * Hosts the add-on screens and passes an optional add-on timestamp and account number from the
 * launch intent to AddOnRoutingFragment, which chooses what to show. newLaunchIntent stores each
 * value only when it is non-null, and onCreate reads them back with safe casts, so any value left
 * out arrives as null. Child fragments set the custom toolbar title through changeTitle.
 */
package com.melvonix.android.timeselfcare.addon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.databinding.ActivityAddOnBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class AddOnActivity : BaseActivity() {

    private var addOnTimestamp: Long? = null
    private var accountAccountNo: String? = null

    private lateinit var binding: ActivityAddOnBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra, or one of a different type, becomes null through the safe cast instead
        // of throwing.
        addOnTimestamp = intent.getSerializableExtra(EXTRA_ADD_ON_TIMESTAMP) as? Long
        accountAccountNo = intent.getSerializableExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String

        binding = ActivityAddOnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //setup the toolbar
        setSupportActionBar(binding.toolbar)
        // The built-in title is hidden because the layout's own toolbarTitle view shows the title,
        // filled in by changeTitle.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        val fragment = AddOnRoutingFragment.newInstance(addOnTimestamp, accountAccountNo)

        // Only on first creation: after recreation the fragment manager restores the fragment that
        // is already there, so adding another would stack a duplicate. The instance built above
        // goes unused in that case.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

    /**
     * AddOnDetailFragment calls this with the add-on's item; a null title clears the text.
     */
    fun changeTitle(title: String?) {
        binding.toolbarTitle.text = title
    }


    companion object {

        private const val EXTRA_ADD_ON_TIMESTAMP = "AddOn.timestamp"

        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "AddOn.account.accountNo"

        fun newLaunchIntent(
            context: Context,
            addOnTimestamp: Long? = null,
            accountAccountNo: String? = null
        ): Intent {
            val intent = Intent(context, AddOnActivity::class.java)
            intent.action = Intent.ACTION_VIEW

            // Omitted arguments add no extra, which is what makes onCreate read them back as null.
            addOnTimestamp?.let {
                intent.putExtra(EXTRA_ADD_ON_TIMESTAMP, it)
            }
            accountAccountNo?.let {
                intent.putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it)
            }
            return intent
        }
    }
}
