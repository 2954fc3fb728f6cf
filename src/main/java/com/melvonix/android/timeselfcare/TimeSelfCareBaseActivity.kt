/*
 * Base activity that listens on one receiver for two local broadcast actions. The receiver is
 * registered in onCreate and unregistered in onDestroy. A session-removed broadcast resets the
 * account and profile controllers. Any other broadcast carries a status payload that toggles
 * connectedToNetwork or sets requiresUpdate for subclasses to read.
 */
package com.melvonix.android.timeselfcare

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melvonix.android.timeselfcare.common.TimeSelfCareBroadcastManager
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.framework.BaseActivity

open class TimeSelfCareBaseActivity : BaseActivity() {
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    var requiresUpdate = false
    /**
     * Assumed connected until a NO_NETWORK status arrives.
     */
    var connectedToNetwork = true

    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "sessionRemovedAction") {
                prepareAppForNewSession(intent)
            } else {
                // The safe cast below ignores a missing extra or one of another type.
                val serializable = intent?.getSerializableExtra("broadcastPayload")

                (serializable as? TimeSelfCareBroadcastManager.BroadcastStatus)?.let {
                    // Any status other than these three is ignored.
                    when (it) {
                        TimeSelfCareBroadcastManager.BroadcastStatus.NO_NETWORK -> connectedToNetwork = false
                        TimeSelfCareBroadcastManager.BroadcastStatus.HAVE_NETWORK -> connectedToNetwork = true
                        TimeSelfCareBroadcastManager.BroadcastStatus.FORCE_UPDATE -> requiresUpdate = true
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("broadcast-action")
        )

        // The same receiver is registered for both actions; unregistering it once in onDestroy
        // removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("sessionRemovedAction")
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onStart() {
        super.onStart()

        navigateToInvalidStateActivityIfNeeded()
    }

    private fun prepareAppForNewSession(intent: Intent?) {
        resetAllControllers()
    }

    /**
     * Account state is reset before profile state.
     */
    private fun resetAllControllers() {
        TimeSelfCareAccountController.resetController()
        ProfileDataController.resetController()
    }

    private fun navigateToInvalidStateActivityIfNeeded() {
    }
}
