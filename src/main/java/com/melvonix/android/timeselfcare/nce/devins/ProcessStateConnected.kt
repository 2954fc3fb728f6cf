package com.melvonix.android.timeselfcare.nce.devins

/**
 * Mark install as connected.
 */
internal fun InstallApVM.processStateConnected() {
    // Not suspend, unlike the other state handlers, so any thread may call it.
    doConnected()
}
