/*
 * Hosts the order-tracking walk-through and picks one of two flows once, in onCreate. When
 * readinessLevel75 returns false, it shows the self-contained TrackOrderWalkThroughMain fragment.
 * Otherwise it observes curPage on the shared TrackOrderWalkThroughVM and swaps fragments into
 * fragmentContainer by page number. Values -1 and 999 end the activity with RESULT_OK, and 999
 * also opens ChangePasswordActivity. The system bar colours are set before the content view is
 * inflated, and readinessLevel90 controls whether the extra header is shown.
 */
package com.melvonix.android.timeselfcare.track_order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.databinding.ActivityTrackOrderWalkThroughBinding
import com.melvonix.android.timeselfcare.profile.ChangePasswordActivity

class TrackOrderWalkThroughActivity: AppCompatActivity() {

    companion object {
        private const val TAG = "TrackOrderWalkThroughActivity"

        /**
         * The explicit intent carries ACTION_VIEW, and every finishing path in this activity sets
         * RESULT_OK.
         */
        fun newLaunchIntent(context: Context): Intent {
            return Intent(context, TrackOrderWalkThroughActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            }
        }
    }

    /**
     * This view model is scoped to the activity, so TrackOrderWalkThroughMain gets this same
     * instance through activityViewModels.
     */
    private val viewModel by viewModels<TrackOrderWalkThroughVM>()

    lateinit var binding: ActivityTrackOrderWalkThroughBinding

    /**
     * Computed once in onCreate from readinessLevel75. When true, the main fragment is used and
     * curPage is never observed.
     */
    private var isMainWalkThrough = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMainWalkThrough = !TimeSelfCareAccountController.readinessLevel75()

        // The translucent-status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
        // that the statusBarColor and navigationBarColor assignments below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = ContextCompat.getColor(this, R.color.walk_through_black_transparent)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.walk_through_black_transparent)

        binding = ActivityTrackOrderWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(TimeSelfCareAccountController.readinessLevel90()) binding.llHeaderReadiness90.visibility = View.VISIBLE
        else binding.llHeaderReadiness90.visibility = View.GONE

        // Only one branch runs. In main mode no observer is registered, so changes to curPage have
        // no effect on this screen.
        if(isMainWalkThrough) showMainFragment()
        else viewModel.curPage.observe(this) {
            onCurPageChange(it)
        }
    }

    /**
     * Only 1, 3, -1 and 999 act. Any other value, including null, 2 and 4, leaves the current
     * fragment in place. For example, curPage 3 replaces the container with
     * TrackOrderWalkThroughPg3and4.
     */
    private fun onCurPageChange(pageNo: Int?) {
        when(pageNo) {
            1 -> showFirstFragment()
            3 -> showSecondFragment()
            -1 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // ChangePasswordActivity is started before finish, so it is on top once this activity
            // closes.
            999 -> {
                startActivity(ChangePasswordActivity.newLaunchIntent(this))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * replace keeps a single walk-through fragment in the container. An exception from commit is
     * logged rather than thrown, and then nothing is shown.
     */
    private fun showMainFragment() {
        try {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.replace(binding.fragmentContainer.id, TrackOrderWalkThroughMain.newInstance())
            transaction.commit()
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }

    private fun showFirstFragment() {
        try {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.replace(binding.fragmentContainer.id, TrackOrderWalkThroughPg1and2.newInstance())
            transaction.commit()
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }

    private fun showSecondFragment() {
        try {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.replace(binding.fragmentContainer.id, TrackOrderWalkThroughPg3and4.newInstance())
            transaction.commit()
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }
}
