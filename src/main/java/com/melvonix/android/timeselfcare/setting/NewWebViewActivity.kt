/*
 * Hosts a single web fragment under a toolbar, set up from the title, URL and navigation-flag
 * extras that newLaunchIntent writes. onCreate shows the title and adds the fragment, or reuses
 * the one restored by its tag. Back and the up button both go through handleBackPressed, which
 * steps back through the web view's history only when navigation is enabled. The close menu
 * appears only with navigation enabled and finishes the activity.
 */
package com.melvonix.android.timeselfcare.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ActivityNewWebViewBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class NewWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityNewWebViewBinding
    private var webFragment:NewWebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The built-in title is hidden, and the title extra is shown in the toolbar's own text
            // view instead.
            setDisplayShowTitleEnabled(false)
        }

        intent.apply {
            // Without extras, or with no URL extra, no fragment is added, so webFragment stays
            // null and back uses the default behaviour.
            if (extras != null) {
                val url = getStringExtra(ARG_URL)
                val title = getStringExtra(ARG_TITLE)
                val navigationEnabled = getBooleanExtra(ARG_NAVIGATION_ENABLE, false)
                title?.apply {
                    binding.toolbarTitle.text = title
                }
                url?.let {
                    // Kept so back and up can step through this fragment's web history. After a
                    // recreate the fragment that the system restored is kept instead.
                    webFragment = supportFragmentManager.findFragmentByTag("NewWebViewFragment") as? NewWebViewFragment
                    // The tag added here must match the one passed to findFragmentByTag above, or
                    // a recreate would add a second fragment.
                    if (webFragment == null) {
                        webFragment = NewWebViewFragment.newInstance(url, navigationEnabled)
                        supportFragmentManager.beginTransaction().also { transaction ->
                            transaction.add(binding.container.id, webFragment!!, "NewWebViewFragment")
                            transaction.commit()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
       handleBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Always handle back pressed event
                handleBackPressed()
            }
            R.id.menu_close -> {
                finish()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        // Every item is reported as handled, including ones passed to super.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?):Boolean{
        var result = false

        val navigationEnabled = intent.getBooleanExtra(ARG_NAVIGATION_ENABLE, false)
        // Without navigation enabled no menu is inflated and false is returned, so no options menu
        // is shown.
        if (navigationEnabled )
        {
            menuInflater.inflate(R.menu.new_web_view_menu, menu)
            result = super.onCreateOptionsMenu(menu)
        }
        return result
    }


    private fun handleBackPressed() {
        val navigationEnabled = intent.getBooleanExtra(ARG_NAVIGATION_ENABLE, false)
        // The let block returns Unit, not null, so the elvis branch runs only when webFragment is
        // null. For example, with navigation enabled and history present, back steps one page;
        // with empty history or navigation disabled, the activity handles back as usual.
        webFragment?.let {
            if (navigationEnabled) {
                if (it.webView.canGoBack()) {
                    it.webView.goBack()
                } else {
                    super.onBackPressed()
                }
            }
            else{super.onBackPressed()}
        }
        ?: super.onBackPressed()
    }

    companion object{
        const val ARG_TITLE = "NewWebViewActivity.title"
        const val ARG_URL = "NewWebViewActivity.url"
        const val ARG_NAVIGATION_ENABLE = "NewWebViewActivity.navigationEnable"

        /**
         * navigationEnabled defaults to false, which hides the close menu and makes back skip the
         * web history.
         */
        fun newLaunchIntent(context: Context, title: String, url: String, navigationEnabled:Boolean = false):Intent{
            val intent = Intent(context, NewWebViewActivity::class.java).apply {
                putExtra(ARG_TITLE, title)
                putExtra(ARG_URL, url)
                putExtra(ARG_NAVIGATION_ENABLE, navigationEnabled)
            }
            return intent
        }
    }
}
