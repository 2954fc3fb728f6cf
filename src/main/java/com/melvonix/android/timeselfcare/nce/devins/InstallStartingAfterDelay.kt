/*
 * Suspends for five seconds, then hands Install_Starting to vm.processState regardless of the
 * current state.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.delay

internal class InstallStartingAfterDelay (private val vm: InstallApVM) {
	suspend fun run() {
		delay (5000)
	    vm.processState(InstallApVM.InstallState.Install_Starting)
	}
}
