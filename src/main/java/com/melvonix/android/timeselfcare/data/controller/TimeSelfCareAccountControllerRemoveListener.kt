/*
 * Removes a listener from the shared list while holding listenerMutex; absent listeners leave it
 * unchanged.
 */
package com.melvonix.android.timeselfcare.data.controller

suspend fun TimeSelfCareAccountController.removeListenerSuspend(listener: TimeSelfCareAccountController.Listener) {
    listenerMutex.lock()
    if (listeners.contains(listener)) {
        listeners.remove(listener)
    }
    listenerMutex.unlock()
}
