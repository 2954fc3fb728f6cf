/*
 * Handles the failed-install state by suspending on the view model's doInstallFailed.
 */
package com.melvonix.android.timeselfcare.nce.devins

internal suspend fun InstallApVM.processStateInstallFailed() {
    doInstallFailed()
}
