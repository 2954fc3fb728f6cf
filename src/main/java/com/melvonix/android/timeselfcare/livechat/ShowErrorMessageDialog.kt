/*
 * Shows the shared common dialog with an empty header and the live chat error text.
 * autoRedirectToLogin is set to true.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

private suspend fun showErrorMessageDialog(activity: FragmentActivity) {
    NewCommonDialog.show(
        activity,
        headerTxt = "",
        talkTxt = activity.getString(R.string.live_chat_error_message),
        autoRedirectToLogin = true
    )
}
