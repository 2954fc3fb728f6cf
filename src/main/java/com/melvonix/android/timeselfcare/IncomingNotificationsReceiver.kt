package com.melvonix.android.timeselfcare

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A broadcast receiver for incoming notifications, that animates the activity log button
 */
internal class IncomingNotificationsReceiver(private val activity: SelfCareActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // runOnUiThread makes sure the button animation always touches its views on the UI thread.
        activity.runOnUiThread { activity.animateActivityLogButton() }
    }
}
