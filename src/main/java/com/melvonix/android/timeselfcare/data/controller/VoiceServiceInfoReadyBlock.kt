/*
 * Forwards a voice-service-ready event, with its source and account, to every registered listener
 * while holding the shared listener mutex.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.data.model.Account
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.voiceServiceInfoReadyBlock(src: IAccountRepoListener.Source, account: Account) {
    // Uses the same owner-tagged lock and unlock pairing as the other blocks that take a scope.
    TimeSelfCareAccountController.listenerMutex.lock(this)
    TimeSelfCareAccountController.listeners.forEach {
        it.onVoiceServiceInfoReady(src, account)
    }
    TimeSelfCareAccountController.listenerMutex.unlock(this)
}
