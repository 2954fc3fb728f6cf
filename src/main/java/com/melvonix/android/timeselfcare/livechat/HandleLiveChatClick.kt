/*
 * Fetches the live chat status from ApiHelper and picks what the user sees. A status of success
 * with online opens the channel selection, or a toast instead on staging servers. Any other status
 * shows the business-offline screen. A null result shows the error message.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity

import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun handleClickAsync(
    activity: FragmentActivity,
    bigBtn: MaterialTextView,
    smallBtn: VerticalTextView,
    allowAnimation: Boolean
) {
    // Check feature status
    val feature = ApiHelper.getLiveChatStatus()
    if (feature != null) {
        // Both fields must match exactly, so success with "offline" falls to the offline branch.
        if ((feature.status == "success") && (feature.live_chat_status == "online")) {  // API live chat available
            if (ApiServer.isStaging) { // if staging
                // The toast is launched on Dispatchers.Main, so it shows on the UI thread from
                // whatever dispatcher this suspend function runs on.
                CoroutineScope(Dispatchers.Main).launch {
                    Util.simpleToast(activity, "Live Chat feature not support in staging")
                }
            } else {
                FreshChatHelper.showSelection(activity, bigBtn, smallBtn, allowAnimation)
            }
        } else {
            FreshChatHelper.showBusinessOffline(activity)
        }
    } else { // if null
        // The error dialog is also forced onto the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            FreshChatHelper.showErrorMessage(activity)
        }
    }
}
