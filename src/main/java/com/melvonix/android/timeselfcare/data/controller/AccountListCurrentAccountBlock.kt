/*
 * Passes the controller's current account to every listener as a current-account change from the
 * given source, under the listener mutex.
 */
package com.melvonix.android.timeselfcare.data.controller

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.accountListCurrentAccountBlock(src: IAccountRepoListener.Source) {
    // Locks with this scope as owner, so the unlock below must pass the same owner or it throws.
    TimeSelfCareAccountController.listenerMutex.lock(this)
    TimeSelfCareAccountController.listeners.forEach {
        it.onCurrentAccountChanged(src, TimeSelfCareAccountController.currentAccount)
    }
    TimeSelfCareAccountController.listenerMutex.unlock(this)
}
