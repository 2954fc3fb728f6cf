/*
 * Suspending wrapper that runs vm.doScanning in the caller's coroutine and adds no logic.
 */
package com.melvonix.android.timeselfcare.nce.devins

internal class ProcessStateScanning(private val vm: InstallApVM) {
    suspend fun run() {
        vm.doScanning()
    }
}
