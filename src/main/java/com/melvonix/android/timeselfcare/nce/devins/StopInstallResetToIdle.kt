/*
 * Stops the install by delegating straight to the view model's resetToIdle.
 */
package com.melvonix.android.timeselfcare.nce.devins

internal fun InstallApVM.stopInstallResetToIdle() {
    resetToIdle()
}
