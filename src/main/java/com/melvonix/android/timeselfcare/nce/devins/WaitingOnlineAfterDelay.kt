package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.delay

internal class WaitingOnlineAfterDelay(private val vm: InstallApVM) {
	suspend fun run() {
	    // delay is cancellable, so cancelling the calling coroutine during these 5 s skips the
	    // state check entirely.
	    delay(5000)

        // Only process if we are still in the Waiting_Online state after the wait
	    if (vm.installState.value == InstallApVM.InstallState.Waiting_Online) {
	    	vm.processState(InstallApVM.InstallState.Waiting_Online)
	    }
	}
}
