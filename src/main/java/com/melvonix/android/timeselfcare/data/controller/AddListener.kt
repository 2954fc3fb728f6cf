/*
 * Registers a listener with TimeSelfCareAccountController, then replays on the main thread the
 * notifications already sent for the current account. The controller's mutex guards the shared
 * listener list, and the replay runs only when a current account exists.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.commonlib.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun addListener(listener: TimeSelfCareAccountController.Listener) {
    // Holding listenerMutex keeps the contains-then-add check whole against other callers, so a
    // listener that is already present is never added twice.
    TimeSelfCareAccountController.listenerMutex.lock()
    if (!TimeSelfCareAccountController.listeners.contains(listener)) {
        TimeSelfCareAccountController.listeners.add(listener)
    }
    TimeSelfCareAccountController.listenerMutex.unlock()

    CoroutineScope(Dispatchers.Main).launch {
        val currentAccount = TimeSelfCareAccountController.currentAccount

        currentAccount?.let {
            AppLog.d(
                TimeSelfCareAccountController.TAG,
                "addListener: trigger new added listener"
            )

            // Each didTrigger flag gates one callback, so a listener added late receives only the
            // events that have already fired, and each is reported as coming from the server.
            if (TimeSelfCareAccountController.didTriggerAccountList)
                listener.onCurrentAccountChanged(IAccountRepoListener.Source.server, it)

            if (TimeSelfCareAccountController.didTriggerAccountInfo)
                listener.onAccountInfoReady(IAccountRepoListener.Source.server, it)

            if (TimeSelfCareAccountController.didTriggerServices)
                listener.onServiceInfoReady(IAccountRepoListener.Source.server, it)

            if (TimeSelfCareAccountController.didTriggerVoiceServices)
                listener.onVoiceServiceInfoReady(IAccountRepoListener.Source.server, it)
        }
    }
}
