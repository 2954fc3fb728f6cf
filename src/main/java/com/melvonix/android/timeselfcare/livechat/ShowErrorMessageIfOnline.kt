package com.melvonix.android.timeselfcare.livechat

import androidx.appcompat.app.AppCompatActivity

/**
 * Show the FreshChat error message
 */
fun showErrorMessageIfOnline(activity: AppCompatActivity) {
    // Calls showErrorMessage every time; this function checks no connectivity itself.
    FreshChatHelper.showErrorMessage(activity)
}
