package com.melvonix.android.timeselfcare.selfdiagnostics

import android.net.wifi.SupplicantState
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import my.com.pelnemex.huaweince.nce.NCEWrapper

/**
 * It sets view visibility directly, so callers should run it on the main thread.
 */
suspend fun loadWifiStrength(activity: FragmentActivity, fragment: SelfDiagnosticFragment) {

    // Any exception from NCEWrapper or the views is logged and swallowed, and every view keeps its
    // earlier visibility.
    try {

        // Get the wifi quality from NCE
        val wifiQuality = NCEWrapper.getWifiQuality(activity)

        // Determining wifi status only after it is "Completed"
        if (wifiQuality.supplicantState == SupplicantState.COMPLETED) {

            // Final score of the wifi quality
            val finalScoreWifi = wifiQuality.getFinalScore()

            // Show the problem suggestion matching the strength level
            fragment.setImageIconAndText(finalScoreWifi).run {

                // Only levels 1, 2 and 3 are handled. Any other value leaves the suggestion text
                // and its visibility as they were.
                when (this) {

                    1 -> {
                        fragment.binding.layoutWifiStrength.tvWifiProblemDesc.setText(fragment.getText(R.string.nce_wifi_strength_weak_problem))
                        fragment.binding.layoutWifiStrength.llProblemSuggestion.visibility = View.VISIBLE
                    }

                    2 -> {
                        fragment.binding.layoutWifiStrength.tvWifiProblemDesc.setText(fragment.getString(R.string.nce_wifi_strength_fair_problem))
                        fragment.binding.layoutWifiStrength.llProblemSuggestion.visibility = View.VISIBLE
                    }

                    // The strongest level needs no suggestion, so the block is hidden.
                    3 -> fragment.binding.layoutWifiStrength.llProblemSuggestion.visibility = View.GONE

                }
            }

                // Display all View related to Wifi Strength result
                    fragment.binding.layoutWifiStrength.llNote.visibility = View.VISIBLE
                    // Shown for every completed connection, whatever its score.
                    fragment.binding.layoutWifiStrength.llWifiIconText.visibility = View.VISIBLE
                    fragment.binding.layoutWifiStrength.btnRunDiagnosticsAgain.visibility = View.VISIBLE

                // Hide all View related to No Wifi
                    fragment.binding.layoutWifiStrength.ivNoWifi.visibility = View.GONE
                    fragment.binding.layoutWifiStrength.tvNoWifiDesc.visibility = View.GONE
                    fragment.binding.layoutWifiStrength.btnNceTryWifiTurnOnAgain.visibility = View.GONE

        } else { // If WIFI status state is not COMPLETED then

                // Display all View related to NO Wifi
                    fragment.binding.layoutWifiStrength.ivNoWifi.visibility = View.VISIBLE
                    // Any supplicant state other than COMPLETED, including states partway through
                    // connecting, is shown as no Wi-Fi.
                    fragment.binding.layoutWifiStrength.tvNoWifiDesc.visibility = View.VISIBLE
                    fragment.binding.layoutWifiStrength.btnNceTryWifiTurnOnAgain.visibility = View.VISIBLE

                // Hide all View related to Wifi Strength result
                    fragment.binding.layoutWifiStrength.llProblemSuggestion.visibility = View.GONE
                    fragment.binding.layoutWifiStrength.llNote.visibility = View.GONE
                    fragment.binding.layoutWifiStrength.llWifiIconText.visibility = View.GONE
                    fragment.binding.layoutWifiStrength.btnRunDiagnosticsAgain.visibility = View.GONE
        }

    } catch (exc: Exception) {
        AppLog.e(SelfDiagnosticFragment.TAG, "updateWifiStrengthLayout: Exception-cause[${exc.cause}] msg[${exc.message}]")
        AppLog.ex(SelfDiagnosticFragment.TAG, exc)
    }
}
