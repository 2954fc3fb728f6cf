/*
 * Shows a maintenance screen that blocks normal use of the app. If Notice.show is set and a
 * message exists, it also shows a notice banner, and tapping the text opens a detail dialog. A
 * hidden tap sequence on the switch area opens a password dialog. The typed password is hashed and
 * compared with the hash passed in the launch intent, and a match starts LaunchActivity and closes
 * this screen. Start it through newLaunchIntent, because otherwise hashed stays null.
 */
package com.melvonix.android.timeselfcare.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.announcement.AnnounceDetailDialog
import com.melvonix.android.timeselfcare.data.model.Notice
import com.melvonix.android.timeselfcare.data.model.NoticeTextViewHelper
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.databinding.ActivityMaintenanceBinding
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaintenanceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMaintenanceBinding
    /**
     * This is the expected password hash from the "hashed" extra, or null when the extra is
     * absent.
     */
    private var hashed: String? = null
    /**
     * Counts taps on flSwitch. It is reset in onStart, so taps made before leaving the screen do
     * not carry over.
     */
    private var switchHit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hashed = this.intent.getStringExtra("hashed")

        //set status bar color to the maintenance top color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.maintenance_top_color)

        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.flSwitch.setOnClickListener {
            onSwitchClicked()
        }

        //check if any message
        if (Notice.show) {
            // When show is true but message is null, clNotice keeps whatever visibility the layout
            // gives it.
            if (null != Notice.message) {
                binding.clNotice.visibility = View.VISIBLE

                NoticeTextViewHelper().bindTextView(binding.tvNoticeMessage) { txtMsg ->
                    //show the notice content in a dialog
                    AnnounceDetailDialog.show(this, txtMsg)
                }
            }
        } else {
            binding.clNotice.visibility = View.GONE
        }

    }

    override fun onStart() {
        super.onStart()
        switchHit = 0
    }

    private fun onSwitchClicked() {
        // Taps one to five only count up. The sixth tap finds switchHit at 5, resets it and opens
        // the prompt, so a seventh tap starts a new count.
        if (switchHit < 5) {
            switchHit += 1
        } else {
            switchHit = 0
            // The override flag is set when the prompt opens, before any password is checked.
            AppPref.setMaintenanceOverrided(true)
            showPasswordPrompt()
        }
    }

    private fun showPasswordPrompt() {
        MaintenancePasswordDialog.show(this) { dialog, password ->
            AppPref.setMaintenancePassword(password)
            // A mismatch leaves the dialog open with an error, so the user can try again.
            if (ApiHelper.hashMaintenancePassword(pwd = password) == hashed) {
                lifecycleScope.launch(Dispatchers.Main) {
                    dialog.dismiss()
                    // Starting LaunchActivity and then finishing removes the maintenance screen
                    // from the back stack.
                    startActivity(LaunchActivity.newLaunchIntent(this@MaintenanceActivity))
                    finish()
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    dialog.showError("wrong password")
                }
            }

        }
    }

    companion object {
        /**
         * This stores the hash under the same "hashed" key that onCreate reads.
         */
        fun newLaunchIntent(context: Context, hashed: String): Intent {
            val intent = Intent(context, MaintenanceActivity::class.java)
            intent.putExtra("hashed", hashed)
            return intent
        }
    }
}
