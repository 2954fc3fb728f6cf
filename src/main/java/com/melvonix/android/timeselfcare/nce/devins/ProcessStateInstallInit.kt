/*
 * Suspending wrapper that runs vm.doInstallInit in the caller's coroutine and adds no logic.
 */
package com.melvonix.android.timeselfcare.nce.devins

internal class ProcessStateInstallInit(private val vm: InstallApVM) {
	suspend fun run() {
		vm.doInstallInit()
	}
}
