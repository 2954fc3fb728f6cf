/*
 * Resets the Freshchat user for the application context held by FreshChatHelper, then logs the
 * logout.
 */
package com.melvonix.android.timeselfcare.livechat

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.freshchat.consumer.sdk.Freshchat

private suspend fun logoutFreshChat() {
    Freshchat.resetUser(FreshChatHelper.appContext)
    AppLog.d(FreshChatHelper.TAG, "logout")
}
