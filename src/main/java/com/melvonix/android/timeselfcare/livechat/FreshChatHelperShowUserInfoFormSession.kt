/*
 * Saves the SDK restore id into this email's stored session when the session has none, then fills
 * the Freshchat user from the form, adds the service number as a user property and opens the
 * conversations screen.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.freshchat.consumer.sdk.Freshchat

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun showUserInfoFormSession(
    email: String,
    serviceNumber: String?,
    name: String,
    mobileNo: String,
    activity: FragmentActivity
) {
    val currentSession = FreshChatHelper.getSessionById(email)
    // Store the Freshchat restore id if the session has none yet
    if (currentSession.restoreId == null) {
        val freshChatUser = Freshchat.getInstance(FreshChatHelper.appContext).user
        val restoreId = freshChatUser.restoreId
        // When the SDK user has no restore id yet, nothing is saved.
        if (restoreId != null) {
            FreshChatHelper.updateSession(email, restoreId)
        }
    }
    AppLog.d(FreshChatHelper.TAG, "showUserInfoForm: currentSession = $currentSession")

    // Get the freshChat instance
    val freshChat = Freshchat.getInstance(FreshChatHelper.appContext)

    // Set user details
    val freshChatUser = freshChat.user
    freshChatUser.firstName = name
    // The whole name goes into the first name, and the last name is cleared.
    freshChatUser.lastName = ""
    freshChatUser.email = email
    // The country code is always +60, and mobileNo is passed on as given.
    freshChatUser.setPhone("+60", mobileNo)
    freshChat.user = freshChatUser

    // Set service number
    if (serviceNumber != null) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["so_number"] = serviceNumber
        freshChat.setUserProperties(map)
    }

    // The conversations screen is opened on the main thread, because the form helper runs this
    // function on IO.
    CoroutineScope(Dispatchers.Main).launch {
        FreshChatHelper.showConversations(activity)
    }
}
