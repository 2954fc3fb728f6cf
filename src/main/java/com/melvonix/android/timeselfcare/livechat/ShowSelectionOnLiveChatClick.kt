/*
 * Handles a live chat click by showing the selection dialog and recording each user action as a
 * custom log key. Choosing index 0 opens conversations, and any other index opens the FAQ. In both
 * cases one coroutine in the activity's lifecycle scope opens the screen first and then collapses
 * the big and small live chat buttons, so the collapse waits until the show call completes. A
 * finishing activity gets an error log instead of the dialog, and exceptions are printed and
 * logged, not passed on.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.launch

/**
 * Display 2 options for live chat
 */
fun showSelectionOnMain(activity: FragmentActivity, bigBtn: MaterialTextView, smallBtn: VerticalTextView, allowAnimation: Boolean) {
    try {
        // Only the finishing flag is checked here, while the AppCompatActivity overload also
        // checks isDestroyed.
        if (activity.isFinishing.not()) {
            AppLog.setCustomKey("User Action", "FreshChatHelper: click Live Chat")

            LiveChatSelectionDlg.show(activity.supportFragmentManager, object : LiveChatSelectionDlg.SelectionCallback {
                // 0 = Messages
                // 1 = FAQ
                override fun onSelect(index: Int) {
                    if (index == 0) {
                        // userLogin only feeds the debug log below and does not change which
                        // screen opens.
                        val userLogin = TimeSelfCareAccountController.currentAccount != null // null = not login, non-null = has login
                        AppLog.d(FreshChatHelper.TAG, "handleClick: userLogin ? $userLogin")
                        AppLog.setCustomKey("User Action", "FreshChatHelper: select Conversations")
                        // No dispatcher is given, so the coroutine uses lifecycleScope's
                        // main-thread default, which the button views need.
                        activity.lifecycleScope.launch {
                            FreshChatHelper.showConversations(activity)
                            FreshChatHelper.collapseLiveChatButton(bigBtn, smallBtn, allowAnimation)
                        }
                    } else {
                        AppLog.setCustomKey("User Action", "FreshChatHelper: select FAQ")
                        activity.lifecycleScope.launch {
                            FreshChatHelper.showFAQ(activity)
                            FreshChatHelper.collapseLiveChatButton(bigBtn, smallBtn, allowAnimation)
                        }
                    }
                }
            })
        } else {
            AppLog.e(FreshChatHelper.TAG, "handleClick: activity already die!!!")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AppLog.ex(FreshChatHelper.TAG, e)
    }
}
