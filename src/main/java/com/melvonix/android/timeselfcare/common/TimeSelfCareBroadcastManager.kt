/*
 * Sends app-local broadcasts under one shared action, with a BroadcastStatus stored under the
 * payload key for receivers registered for that action.
 */
package com.melvonix.android.timeselfcare.common

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class TimeSelfCareBroadcastManager {
    companion object {
        // Local Broadcast Receiver
        const val BROADCAST_ACTION = "broadcast-action"
        const val BROADCAST_STATUS_ARGS = "broadcastPayload"
        const val BROADCAST_REFRESH_TRACK_ORDER_LIST = "broadcastRefreshTrackOrderList"

        fun sendBroadcastWithStatus(context: Context, status: BroadcastStatus) {
            val intent = Intent(BROADCAST_ACTION)
            intent.putExtra(BROADCAST_STATUS_ARGS, status)
            // sendBroadcastSync runs matching receivers before this call returns, not later on the
            // main loop.
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent)
        }
    }

    /**
     * Kotlin enums are Serializable, so putExtra stores a status as a Serializable extra.
     */
    enum class BroadcastStatus {
        NO_NETWORK,
        HAVE_NETWORK,
        FORCE_UPDATE,
    }
}
