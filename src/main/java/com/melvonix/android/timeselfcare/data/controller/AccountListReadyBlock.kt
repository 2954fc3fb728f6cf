/*
 * Tells every listener that the account list is ready, but only for updates that come from the
 * server.
 */
package com.melvonix.android.timeselfcare.data.controller

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.accountListReadyBlock(src: IAccountRepoListener.Source) {
    // Updates from any other source return here without taking the mutex or notifying anyone.
    if (src != IAccountRepoListener.Source.server) {
        return
    }

    TimeSelfCareAccountController.listenerMutex.lock(this)
    TimeSelfCareAccountController.listeners.forEach {
        it.onAccountReadinessReady()
    }
    TimeSelfCareAccountController.listenerMutex.unlock(this)
}
