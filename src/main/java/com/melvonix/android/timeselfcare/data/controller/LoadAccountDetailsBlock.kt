/*
 * Switches to a selected account: listeners first hear of the change, tagged as coming from the
 * cache, and then the repo is asked to load that account's info from the server and from the
 * cache.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.data.model.Account
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAccountDetailsBlock(selAccount: Account) {
    TimeSelfCareAccountController.listenerMutex.lock(this)
    TimeSelfCareAccountController.listeners.forEach {
        it.onCurrentAccountChanged(IAccountRepoListener.Source.cache, selAccount)
    }
    // The mutex is released here, so it is not held across the repo calls below.
    TimeSelfCareAccountController.listenerMutex.unlock(this)

    TimeSelfCareAccountController.iAccountRepo.loadAccountInfoFrommServer(selAccount)

    TimeSelfCareAccountController.iAccountRepo.loadAccountInfoFromCache(selAccount)
}
