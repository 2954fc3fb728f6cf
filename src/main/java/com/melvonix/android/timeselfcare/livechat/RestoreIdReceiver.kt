/*
 * Answers a broadcast by reading the current Freshchat user's externalId and restoreId and passing
 * both to FreshChatHelper.updateSession.
 */
package com.melvonix.android.timeselfcare.livechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RestoreIdReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "RestoreIdReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppLog.d(TAG,"onReceive : from RestoreIdReceiver")
        // The SDK instance comes from FreshChatHelper.appContext, not from the context handed to
        // onReceive.
        val fc: Freshchat = Freshchat.getInstance(FreshChatHelper.appContext)
        val user: FreshchatUser = fc.user
        val restoreId = user.restoreId
        val externalId = user.externalId
        AppLog.d(TAG,"onReceive : update session for externalId=$externalId and restoreId=$restoreId")

        // The update runs on the IO dispatcher in GlobalScope, so onReceive returns at once, and
        // the work is not cancelled when the receiver finishes.
        GlobalScope.launch(Dispatchers.IO) {
            FreshChatHelper.updateSession(externalId,restoreId)
        }

    }
}
