/*
 * Returns a block that waits five seconds, then always passes Install_Starting to the view model's
 * processState.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun doInstallStartingDelayedStarting(vm: InstallApVM): suspend CoroutineScope.() -> Unit {
    return {
        delay(5000)
        vm.processState(InstallApVM.InstallState.Install_Starting)
    }
}
