/*
 * Tells each listener that service info is ready for the controller's current account, while
 * holding the listener mutex.
 */
package com.melvonix.android.timeselfcare.data.controller

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.serviceReadyBlock(src: IAccountRepoListener.Source) {
    TimeSelfCareAccountController.listenerMutex.lock(this)

    TimeSelfCareAccountController.listeners.forEach {
        // With no current account, no listener is called, but the mutex is still taken and
        // released.
        TimeSelfCareAccountController.currentAccount?.let { currentAcc ->
            it.onServiceInfoReady(src, currentAcc)
        }
    }

    TimeSelfCareAccountController.listenerMutex.unlock(this)
}
