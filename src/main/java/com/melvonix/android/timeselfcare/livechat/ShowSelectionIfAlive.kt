/*
 * Shows the live chat selection dialog for an activity that is still alive, and sends the chosen
 * option to either the conversations screen or the FAQ screen. Each screen is opened in a
 * coroutine launched in the activity's lifecycle scope on the main dispatcher, so that work is
 * cancelled when the activity is destroyed. Any exception thrown while showing the dialog is
 * printed and logged, not passed on.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.melvonix.android.timeselfcare.commonlib.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Display the 2 options of FreshChat if the activity is still alive
 */
fun showSelectionOnMain(activity: AppCompatActivity) {
    try {
        // The dialog is skipped quietly for an activity that is destroyed or finishing.
        if (activity.isDestroyed || activity.isFinishing) return
        LiveChatSelectionDlg.show(activity.supportFragmentManager, object : LiveChatSelectionDlg.SelectionCallback {

            // 0 = Messages
            // 1 = FAQ
            override fun onSelect(index: Int) {
                // Only index 0 opens conversations; every other index opens the FAQ.
                if (index == 0) {
                    activity.lifecycleScope.launch(Dispatchers.Main) { FreshChatHelper.showConversations(activity) }
                } else {
                    activity.lifecycleScope.launch(Dispatchers.Main) { FreshChatHelper.showFAQ(activity) }
                }
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
        AppLog.e(FreshChatHelper.TAG, "showErrorMessage: Exception-cause[${e.cause}] msg[${e.message}]")
        AppLog.ex(FreshChatHelper.TAG, e)
    }
}
