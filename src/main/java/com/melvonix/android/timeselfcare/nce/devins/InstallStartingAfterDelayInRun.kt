/*
 * Suspends for five seconds, then passes Install_Starting to vm.processState without checking the
 * current state.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.delay

internal class InstallStartingAfterDelayInRun (private val vm: InstallApVM) {
	suspend fun run() {
		delay (5000)
	    vm.processState(InstallApVM.InstallState.Install_Starting)
	}
}
