/*
 * Runs the self-diagnostic flow in one activity. It reads an optional account number from the
 * launch intent, sets up the toolbar and loading view, and on first creation puts the routing
 * fragment in the content container. The public methods either push the troubleshooting fragment
 * onto the back stack or start the appointment screen with issue data from the view model. When
 * the appointment screen returns, this activity passes its result on to its own caller with a
 * SET_APPOINTMENT action and closes.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.appointment.AppointmentActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivitySelfDiagnosticsBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class SelfDiagnosticActivity : BaseActivity() {

    /**
     * The view model is scoped to this activity. openAppointmentActivity reads selfDiagnostic from
     * it, and if that or its data is null, the issue and the description are passed on as null.
     */
    private val selfDiagnosticVM: SelfDiagnosticVM by viewModels()

    private lateinit var binding: ActivitySelfDiagnosticsBinding
    private var accountAccountNo: String? = null

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The account number stays null when there are no extras or no such key, and the routing
        // fragment then receives null.
        intent.extras?.let { bundle ->
            accountAccountNo = bundle.getString(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO)
        }

        binding = ActivitySelfDiagnosticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        setupProgressBar(binding.layoutLottieLoading.root)

        val selfDiagnosticRoutingFragment = SelfDiagnosticRoutingFragment
            .newInstance(accountAccountNo)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so the instance built above goes unused and no duplicate
        // is added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.contentContainer.id,
                    selfDiagnosticRoutingFragment,
                    selfDiagnosticRoutingFragment.javaClass.simpleName
                )
                .commit()
        }
    }
    // endregion

    //region openTroubleshootingFragment
    fun openTroubleshootingFragment() {

        val troubleshootingFragment = TroubleshootingFragment.newInstance()

        // The timestamp gives each back stack entry its own name. Pressing back pops this entry
        // and shows the previous fragment with the fade_in and slide_out animations.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.slide_out
            )
            .replace(
                R.id.contentContainer, troubleshootingFragment, "TroubleshootingFragment"
            )
            .addToBackStack(System.currentTimeMillis().toString())
            .commit()
    }
    //endregion

    //region ActivityResultLauncher class member
    private val appointmentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            AppLog.d(
                TAG,
                "appointmentResultLauncher: result"
            )
            // Both branches attach the same SET_APPOINTMENT action, and in both the caller gets
            // the appointment screen's own result code. For example, RESULT_CANCELED is forwarded
            // unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                AppLog.d(
                    TAG,
                    "appointmentResultLauncher: RESULT_OK -> appointment changed -> check appointment"
                )

                // add the action to the return intent
                val returnIntent =
                    Intent(this@SelfDiagnosticActivity, SelfDiagnosticActivity::class.java)
                returnIntent.action = SelfDiagnosticFragment.SET_APPOINTMENT
                setResult(Activity.RESULT_OK, returnIntent)
            }
            else {
                AppLog.d(
                    TAG,
                    "appointmentResultLauncher: NOT RESULT_OK"
                )

                // add the action to the return intent
                val returnIntent =
                    Intent(this@SelfDiagnosticActivity, SelfDiagnosticActivity::class.java)
                returnIntent.action = SelfDiagnosticFragment.SET_APPOINTMENT
                setResult(result.resultCode, returnIntent)
            }
            // The activity finishes after any appointment outcome, so control always returns to
            // the activity that launched self-diagnostics.
            finish()
        }
    //endregion

    fun openAppointmentActivity() {
        val issue = selfDiagnosticVM.selfDiagnostic?.data?.issue
        val issue_desc = selfDiagnosticVM.selfDiagnostic?.data?.issue_desc
        // The intent is launched through the registered launcher, so its result reaches the
        // callback above and not the caller.
        val intent = AppointmentActivity.newLaunchIntent(
            this, "set_appointment"
            , "Diagnostic", null, issue, issue_desc)
        AppLog.d(TAG, "openAppointmentActivity: appointmentResultLauncher launch")
        appointmentResultLauncher.launch(intent)
    }

    companion object {

        private const val TAG = "SelfDiagnosticActivity"

        private const val EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "SelfDiagnostics.account.accountNo"

        fun newLaunchIntent(
            context: Context,
            accountAccountNo: String? = null

        ): Intent {
            val intent = Intent(context, SelfDiagnosticActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            }
            // The extra is written only when an account number is given. Without it, getString in
            // onCreate returns null.
            if (accountAccountNo != null) {
                intent.putExtra(EXTRA_BELONGS_TO_ACCOUNT_ACCOUNT_NO, accountAccountNo)
            }
            return intent
        }
    }
}
