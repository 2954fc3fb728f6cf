package com.melvonix.android.timeselfcare.livechat

import androidx.appcompat.app.AppCompatActivity

import com.melvonix.android.timeselfcare.Util

/**
 * Live Chat is not supported in staging
 */
fun showStagingNotSupportedToast(activity: AppCompatActivity) {
    // Fixed English text, not a string resource, so it is never localized.
    Util.simpleToast(activity, "Live Chat feature not support in staging")
}
