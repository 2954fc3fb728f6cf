/*
 * Suspending wrapper that runs vm.doInstallStarting in the caller's coroutine and adds no logic.
 */
package com.melvonix.android.timeselfcare.nce.devins

internal class ProcessStateInstallStarting(private val vm: InstallApVM) {
	suspend fun run() {
		vm.doInstallStarting()
	}
}
