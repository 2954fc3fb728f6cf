package com.melvonix.android.timeselfcare.nce.devins

/**
 * Start waiting for the AP to come online.
 */
internal suspend fun InstallApVM.processStateWaitingOnline() {
    // Declared suspend, so callers must run it inside a coroutine.
    doWaitingOnline()
}
