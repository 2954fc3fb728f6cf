/*
 * Opens the conversation list for a logged-in user or the user-info form otherwise. It then
 * collapses the live chat button in both cases.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity

import com.google.android.material.textview.MaterialTextView

private suspend fun onSelectLiveChat(
    isLogined: Boolean,
    activity: FragmentActivity,
    bigBtn: MaterialTextView,
    smallBtn: VerticalTextView,
    allowAnimation: Boolean
) {
    if (isLogined) {
        FreshChatHelper.showConversations(activity)
    } else {
        FreshChatHelper.showUserInfoForm(activity)
    }
    FreshChatHelper.collapseLiveChatButton(bigBtn, smallBtn, allowAnimation)
}
