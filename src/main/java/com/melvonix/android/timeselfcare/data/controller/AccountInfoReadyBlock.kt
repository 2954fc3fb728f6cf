/*
 * Tells every registered listener that an account's info is ready, while holding the controller's
 * shared listener mutex.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.data.model.Account

internal suspend fun accountInfoReadyBlock(src: IAccountRepoListener.Source, acc: Account) {
    TimeSelfCareAccountController.listenerMutex.lock()
    TimeSelfCareAccountController.listeners.forEach {
        it.onAccountInfoReady(src, acc)
    }
    TimeSelfCareAccountController.listenerMutex.unlock()
}
