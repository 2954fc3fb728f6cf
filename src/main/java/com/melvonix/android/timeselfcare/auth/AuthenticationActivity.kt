/*
 * Hosts the authentication screens in one container and picks the first screen from an optional
 * action extra in the launch intent. newLaunchIntent stores the AuthenticationAction as a
 * serializable extra. On a fresh start, onCreate reads the extra back and adds the sign-up,
 * update-email, change-password or, by default, login fragment. Later screens swap into the same
 * container through addFragment, which adds a back-stack entry, or replaceFragment, which does
 * not. Back and the toolbar Up button end the session when the profile still needs a password
 * change or an email update. Tapping outside a focused text field clears its focus.
 */
package com.melvonix.android.timeselfcare.auth

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.needsPasswordChange
import com.melvonix.android.timeselfcare.data.needsUpdateEmail
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.databinding.ActivityAuthenticationBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.profile.ChangePasswordFragment
import com.google.android.material.textfield.TextInputEditText

class AuthenticationActivity : BaseActivity() {
    enum class AuthenticationAction {
        LOGIN, SIGN_UP, UPDATE_EMAIL, CHANGE_PASSWORD
    }

    companion object {
        private val TAG = AuthenticationActivity::class.java.simpleName

        /**
         * Derived from the class simple name, giving "AuthenticationActivity.action".
         */
        private val EXTRA_AUTHENTICATION_ACTION = "${TAG}.action"
        /**
         * With no action, no extra is written, and onCreate then falls back to the login screen.
         */
        fun newLaunchIntent(context: Context,
                            action: AuthenticationAction? = null): Intent {
            return Intent(context, AuthenticationActivity::class.java).apply {
                action?.let {
                    putExtra(EXTRA_AUTHENTICATION_ACTION, it)
                }
            }
        }
    }

    private var authAction: AuthenticationAction? = null
    lateinit var binding: ActivityAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupProgressBar(binding.layoutLottieLoading.root)

        binding.toolbarTitle.text = getString(R.string.title_self_care).uppercase()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // The safe cast leaves authAction null when the extra is missing or has another type.
        intent.getSerializableExtra(EXTRA_AUTHENTICATION_ACTION).apply {
            (this as? AuthenticationAction)?.let { authAction = it }
        }

        // After recreation the FragmentManager restores the fragment already in the container, so
        // adding one here again would place a second fragment on top of it.
        if (savedInstanceState == null) {
            val dialog = when(authAction) {
                AuthenticationAction.SIGN_UP -> SignUpFragment.newInstance()
                AuthenticationAction.UPDATE_EMAIL -> UpdateEmailFragment.newInstance()
                AuthenticationAction.CHANGE_PASSWORD -> ChangePasswordFragment.newInstance()
                else -> LoginFragment.newInstance()
            }

            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, dialog, dialog.javaClass.simpleName)
                .commit()
        } else {
            AppLog.d(TAG, "onCreate: savedInstanceState is not null")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up is sent through onBackPressed so both paths run the same logout checks.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Clears stored sessions, the live chat session and the account controller before the
        // normal back handling pops the back stack or closes the activity.
        if (TimeSelfCareAccountController.profile?.needsPasswordChange() == true) {
            MyDb.singleton().SessionDao().removeAllSession()
            FreshChatHelper.logout()
            TimeSelfCareAccountController.logout()
        } else if (TimeSelfCareAccountController.profile?.needsUpdateEmail() == true) {
            MyDb.singleton().SessionDao().removeAllSession()
            FreshChatHelper.logout()
            TimeSelfCareAccountController.logout()
        }

        super.onBackPressed()
    }

    /**
     * Only ACTION_DOWN is examined, and every event is still passed to super, so the tap reaches
     * its target as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText || view is TextInputEditText) {
                val scrcoords = Rect()
                view.getGlobalVisibleRect(scrcoords)

                // A press outside the focused field's visible rectangle, compared using the raw
                // touch coordinates, drops its focus.
                if (!scrcoords.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Replaces the shown fragment but records the transaction under tag, so back returns to the
     * previous screen; commitAllowingStateLoss lets it run after the state is saved, and the
     * change can be lost if the activity is restored.
     */
    fun addFragment(fragment: Fragment,
                    tag: String? = null) {
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
        } catch(e: Exception) {
            AppLog.e(TAG, "addFragment: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Same swap without a back-stack entry, so back skips over the replaced screen.
     */
    fun replaceFragment(fragment: Fragment,
                    tag: String? = null) {
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss()
        } catch(e: Exception) {
            AppLog.e(TAG, "addFragment: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }
}
