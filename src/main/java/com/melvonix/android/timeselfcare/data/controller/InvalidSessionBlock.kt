/*
 * Notifies every registered listener that the session is invalid, while the shared listener mutex
 * is held.
 */
package com.melvonix.android.timeselfcare.data.controller

internal suspend fun invalidSessionBlock() {
    TimeSelfCareAccountController.listenerMutex.lock()
    TimeSelfCareAccountController.listeners.forEach {
        it.onInvalidSession()
    }
    TimeSelfCareAccountController.listenerMutex.unlock()
}
