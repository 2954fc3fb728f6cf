/*
 * Fetches the live chat status and routes the user: online opens the user info form or the
 * selection screen, any other status shows the offline screen, and a null status shows the chat
 * hours dialog.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.data.utils.ApiHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun showSelectionIfOnline(activity: AppCompatActivity, isShowUserInfoForm: Boolean) {
    val cloudLiveChatStatus = ApiHelper.getLiveChatStatus()

    if (cloudLiveChatStatus != null) {
        // Both fields must match exactly; any other value of either one counts as offline.
        if ((cloudLiveChatStatus.status == "success")
            && (cloudLiveChatStatus.live_chat_status == "online")
        ) {
            // Outside staging the flag picks the form or the selection, called on the caller's
            // dispatcher; on staging the flag is ignored and the selection is always launched on
            // the main thread.
            if (!ApiServer.isStaging) {
                if (isShowUserInfoForm) FreshChatHelper.showUserInfoForm(activity as FragmentActivity)
                else FreshChatHelper.showSelection(activity)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    FreshChatHelper.showSelection(activity)
                }
            }
        } else {
            FreshChatHelper.showBusinessOffline(activity as FragmentActivity)
        }
    } else {
        // The live chat status could not be fetched
        CoroutineScope(Dispatchers.Main).launch {
            // Launched in a new main-thread scope, so this function returns without waiting for
            // the dialog.
            showDialog(
                activity, "Live Chat Hours",
                "${FreshChatHelperCommon.liveChatTimings} Daily")
        }
    }
}
