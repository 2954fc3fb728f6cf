/*
 * Shows the live chat offline dialog over the given activity.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity

suspend fun showBusinessOfflineAsync(activity: FragmentActivity) {
    LiveChatOfflineDlg.show(activity)
}
