/*
 * Hosts the in-app shop as a web page in a fragment, posting a login form built from the current
 * profile, account and session. onCreate checks that a profile and session exist, restarting the
 * app otherwise, then encodes the fields and adds ShopWebFragment only on first creation. Back and
 * up presses go first to whatever IWebFragment is held in webFragment. The fragment's Listener
 * callbacks, onWindowClose and onCompleted, close the activity.
 */
package com.melvonix.android.timeselfcare.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.ActivityShopWebBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.storage.AppPref
import java.net.URLEncoder

class ShopActivity : BaseActivity(), ShopWebFragment.Listener {

    private lateinit var binding: ActivityShopWebBinding

    /**
     * Public and nullable; while it is null, back presses fall straight through to the default
     * behaviour.
     */
    var webFragment: IWebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
        val token = TimeSelfCareRestClient.getToken("open_shop")
        val userProfile = TimeSelfCareAccountController.profile
        // A missing profile, user or session means the form cannot be built, so the app is
        // restarted and onCreate stops before any fragment is added.
        if(userProfile == null || AuthUser.current() == null || AuthUser.current().session == null) {
            this.restartApp(TAG)
            return
        }

        val params = arrayListOf(
            "action=${"open_shop"}",
            "username=${URLEncoder.encode("${userProfile?.username?: AppPref.getUser()}", "UTF-8")}",
            "account_no=${URLEncoder.encode("$accountNo", "UTF-8")}",
            "session_id=${URLEncoder.encode("${AuthUser.current().session.token}", "UTF-8")}",
            "token=${token}"
        )

        // The fields form one form-encoded string, e.g.
        // "action=open_shop&username=a+b&account_no=...", since URLEncoder turns a space in "a b"
        // into "+".
        val data = params.joinToString("&")

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            val baseUrl = TimeSelfCareRestClient.shared(this).baseUrl
            supportFragmentManager.beginTransaction()
                .add(binding.contentContainer.id, ShopWebFragment.newInstance(baseUrl, data.toByteArray(), this))
                .commitAllowingStateLoss()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up uses the same path as the hardware back key, so it can step back through web
                // pages before leaving.
                onBackPressed()
                true
            }
            R.id.mnu_cancel -> {
                // Cancel closes the shop at once, whatever the web history.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        AppLog.i(TAG, "onBackPressed: ")
        // Compared with true because the call yields null when no fragment is set; null or false
        // lets the activity handle back normally.
        if (webFragment?.canHandleBack() == true) {
            // do nothing
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only at creation, passing the layoutLiveChat container id.
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onWindowClose() {
        AppLog.d(TAG, "onWindowClose: no sure got used or not")
        finish()
    }

    override fun onCompleted() {
        finish()
    }

    companion object {

        private const val TAG = "ShopActivity"

        /**
         * Carries no extras; onCreate reads everything it needs from the account controller and
         * AuthUser.
         */
        fun newLaunchIntent(context: Context): Intent {
            return Intent(context, ShopActivity::class.java)
        }
    }
}
