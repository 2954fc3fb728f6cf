/*
 * Waits five seconds, then processes Scanning again only if vm is still in Scanning; if the state
 * changed during the wait, it only logs an abort.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.delay

internal class ScanningAbortAfterDelay (private val vm: InstallApVM) {
	suspend fun run() {
		delay (5000)

	    if(vm.installState.value == InstallApVM.InstallState.Scanning)
		    vm.processState(InstallApVM.InstallState.Scanning)
	    else
		    vm.addLog ("Scanning Abort", "State changed to " + vm.installState.value + " -> abort")
	}
}
